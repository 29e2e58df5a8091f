package cn.dalsatia.ordertocook.registry;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.minecraft.class_7923;

public final class ModCriteria {
    /** Granted when a washing table is upgraded into a dishwasher. */
    public static final DishwasherUpgradeCriterion DISHWASHER_UPGRADE = class_2378.method_10230(class_7923.field_47496,
            class_2960.method_60655("ordertocook", "dishwasher_upgrade"), new DishwasherUpgradeCriterion());

    private ModCriteria() {
    }

    /** Loading the class registers the criterion. */
    public static void register() {
    }

    public static final class DishwasherUpgradeCriterion extends class_4558<DishwasherUpgradeCriterion.Conditions> {
        /** The conditions have no fields, so any advancement using this criterion matches. */
        private static final Codec<Conditions> CODEC = Codec.unit(new Conditions());

        @Override
        public Codec<Conditions> method_54937() {
            return CODEC;
        }

        public void trigger(class_3222 player) {
            method_22510(player, conditions -> true);
        }

        public static final class Conditions implements class_4558.class_8788 {
            @Override
            public Optional<class_5258> comp_2029() {
                return Optional.empty();
            }
        }
    }
}

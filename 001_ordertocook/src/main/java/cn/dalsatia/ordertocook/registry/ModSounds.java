/*
 * Registers five sound events under ordertocook when the class loads.
 */
package cn.dalsatia.ordertocook.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSounds {
    public static final class_3414 PLATE_PLACE = add("plate_place");
    public static final class_3414 DISHWASHER_IN = add("dishwasher_in");
    public static final class_3414 DISHWASHER_OUT = add("dishwasher_out");
    public static final class_3414 DISHWASHER_WASHING = add("dishwasher_washing");
    public static final class_3414 DISHWASHER_CLEAR_OUT = add("dishwasher_clear_out");

    private ModSounds() {
    }

    /** Loading the class registers the sound events. */
    public static void register() {
    }

    private static class_3414 add(String id) {
        class_2960 key = class_2960.method_60655("ordertocook", id);
        // The same key names both the registry entry and the event, so a sound's registry id and
        // its event id never differ.
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }
}

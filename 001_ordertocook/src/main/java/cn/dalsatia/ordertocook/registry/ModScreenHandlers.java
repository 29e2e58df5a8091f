/*
 * Registers five menu types under ordertocook:<id> when the class loads. Each pairs an id with the
 * client factory that builds the client copy of the menu. Every type is built with the same second
 * constructor argument.
 */
package cn.dalsatia.ordertocook.registry;

import cn.dalsatia.ordertocook.screen.OrderMachineScreenHandler;
import cn.dalsatia.ordertocook.screen.RefrigeratorScreenHandler;
import cn.dalsatia.ordertocook.screen.StoveScreenHandler;
import cn.dalsatia.ordertocook.screen.TakeoutBoxScreenHandler;

import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Each type's factory builds the client copy of its menu.
 */
public final class ModScreenHandlers {
    public static final class_3917<StoveScreenHandler> STOVE = add("stove", StoveScreenHandler::new);
    /**
     * The same handler class backs two types, refrigerator_upper and refrigerator_lower. Which
     * client factory runs depends on which of the two types was opened.
     */
    public static final class_3917<RefrigeratorScreenHandler> REFRIGERATOR_UPPER = add("refrigerator_upper", RefrigeratorScreenHandler::clientUpper);
    public static final class_3917<RefrigeratorScreenHandler> REFRIGERATOR_LOWER = add("refrigerator_lower", RefrigeratorScreenHandler::clientLower);
    public static final class_3917<OrderMachineScreenHandler> ORDER_MACHINE_SCREEN_HANDLER = add("order_machine", OrderMachineScreenHandler::new);
    public static final class_3917<TakeoutBoxScreenHandler> TAKEOUT_BOX_SCREEN_HANDLER = add("takeout_box", TakeoutBoxScreenHandler::new);

    private ModScreenHandlers() {
    }

    /** Loading the class registers the menu types. */
    public static void register() {
    }

    private static <T extends class_1703> class_3917<T> add(String id, class_3917.class_3918<T> factory) {
        // The registered type is returned so that each field holds the registered object.
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("ordertocook", id), new class_3917<>(factory, class_7701.field_40182));
    }
}

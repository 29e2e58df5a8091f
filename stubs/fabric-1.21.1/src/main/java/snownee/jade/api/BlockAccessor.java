// Plain stand-in for Jade's BlockAccessor: the block under the crosshair.
package snownee.jade.api;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public interface BlockAccessor {
    class_2680 getBlockState();

    class_2586 getBlockEntity();

    class_1937 getLevel();

    class_2338 getPosition();
}

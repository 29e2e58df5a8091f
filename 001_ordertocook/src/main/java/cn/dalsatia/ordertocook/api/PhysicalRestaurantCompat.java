/*
 * Contract for a pluggable integration that maps a level position to a world position and to
 * structure ids; the maintenance hook does nothing unless overridden.
 */
package cn.dalsatia.ordertocook.api;

import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_1937;

public interface PhysicalRestaurantCompat {
    boolean isAvailable();

    class_2338 toWorldPosition(class_1937 level, class_2338 pos);

    @Nullable
    UUID getStructureId(class_1937 level, class_2338 pos);

    Set<UUID> getConnectedStructureIds(class_1937 level, class_2338 pos);

    default void runOrderMachineMaintenance(class_3218 level) {
    }
}

// Plain stand-in for Jade's ITooltip: only what the parts call.
package snownee.jade.api;

import net.minecraft.class_2561;

public interface ITooltip {
    void add(class_2561 line);
}

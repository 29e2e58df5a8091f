// Plain stand-in for Jade's WailaPlugin annotation (plugins are found through the jade entrypoint).
package snownee.jade.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin {
}

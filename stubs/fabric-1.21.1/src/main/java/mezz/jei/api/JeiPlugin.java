// Plain stand-in for JEI's JeiPlugin annotation (plugins are found through the jei_mod_plugin entrypoint).
package mezz.jei.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}

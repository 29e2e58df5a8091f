// Plain stand-in for JEI's IJeiRuntime: the parts use none of its members.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
}

// Plain stand-in for Jade's IWailaPlugin: only what the parts call.
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {
    }
}

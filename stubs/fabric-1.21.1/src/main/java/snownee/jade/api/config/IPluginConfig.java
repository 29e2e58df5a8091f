// Plain stand-in for Jade's IPluginConfig: the parts read no option from it.
package snownee.jade.api.config;

public interface IPluginConfig {
}

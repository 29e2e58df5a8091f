// Plain stand-in for Brigadier's CommandDispatcher: the parts register no commands on it.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}

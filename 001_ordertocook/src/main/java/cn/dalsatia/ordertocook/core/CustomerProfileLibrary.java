package cn.dalsatia.ordertocook.core;

import java.util.List;

import net.minecraft.class_5819;

/**
 * The customers orders are written for. An easter-egg customer is always served by the mod's own
 * customer entity.
 */
public final class CustomerProfileLibrary {
    public record CustomerProfile(String name, boolean easterEgg) {}

    private static final List<CustomerProfile> PROFILES = List.of(
            new CustomerProfile("Alice", false),
            new CustomerProfile("Bruno", false),
            new CustomerProfile("Chen", false),
            new CustomerProfile("Dana", false),
            new CustomerProfile("Emil", false),
            new CustomerProfile("Fatima", false),
            new CustomerProfile("Mystery Critic", true));

    private CustomerProfileLibrary() {
    }

    public static CustomerProfile random(class_5819 random) {
        return PROFILES.get(random.method_43048(PROFILES.size()));
    }

    /** Null when no profile has that name. */
    public static CustomerProfile byName(String name) {
        for (CustomerProfile profile : PROFILES) {
            if (profile.name().equals(name)) return profile;
        }
        return null;
    }
}

package com.elvovex.lib.gear.ware.data;

/**
 * A flag is a result of a simple boolean flag.
 */
public final class Flag implements Record {

    /**
     * A record that holds a single boolean.
     */
    private final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

}

package com.elvovex.lib.boot.identity;

/**
 * Category of the platform such as BROWSER, DESKTOP or MOVABLE
 */
public enum PlatformCategory {

    // unknown category when selection of category is not possible
    UNKNOWN("Unknown", "Unknown"),

    // web-browser environments
    BROWSER("Browser", "Browser"),

    // desktop environments
    DESKTOP("Desktop", "Desktop"),

    // supported mobile environments/devices
    MOVABLE("Movable", "Movable"),

    // supported console environments
    CONSOLE("Console", "Console");

    private final String name;
    private final String displayName;
    /**
     * Unlike Platform, this keeps name for display only; no lookup by name is shown here.
     */
    private static final PlatformCategory[] values = values();

    private PlatformCategory(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    //

    @Override
    public String toString() {
        return displayName;
    }

}

package com.elvovex.lib.ui.control;

/**
 * A button can be in three basic states normal, rollover and pressed.
 */
public enum ToggleState {

    NORMAL,
    ROLLOVER,
    PRESSED;

    /**
     * Cached once because values() builds a new array on every call; callers must not modify the
     * shared array.
     */
    private static final ToggleState[] VALUES = ToggleState.values();

    /**
     * Optimized version to values, which once used reduces the generation of too many objects.
     * @see ToggleState#values()
     */
    public static ToggleState[] getValues() {
        return VALUES;
    }

}

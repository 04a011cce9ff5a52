package com.elvovex.lib.ui.control;

/**
 * Possible states of a drop-down box/combo box.
 * 
 */
public enum TabState {

    /** Normal state (the default). */
    NORMAL,
    /** Rollover state. */
    ROLLOVER,
    /** Pressed state (mouse was pressed and is not released yet). */
    PRESSED,
    /** Poped up state (combo box was clicked and is waiting for option selection). */
    POPUPED;

    /**
     * A cached copy of values(), which avoids allocating a new array on every call.
     */
    private static final TabState[] VALUES = values();
    
}

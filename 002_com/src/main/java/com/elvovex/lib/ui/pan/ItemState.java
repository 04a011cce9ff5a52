/*
 * Lists the three interaction states a selectable item moves between.
 */
package com.elvovex.lib.ui.pan;

public enum ItemState {

    NORMAL, ROLLOVER, PRESSED;

    private static final ItemState[] VALUES = values();

}

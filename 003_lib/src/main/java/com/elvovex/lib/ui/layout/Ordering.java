/*
 * Result of comparing two children; ChildComparator maps it to -1, 1 or 0.
 */
package com.elvovex.lib.ui.layout;

public enum Ordering {
    
    A_BEFORE_B,
    B_BEFORE_A,
    EQUAL;

    private static final Ordering[] VALUES = values();
    
}

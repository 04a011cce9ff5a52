package com.elvovex.lib.boot.io.base;

/**
 * Various priorities used in the boot framework.
 */
public enum Priority {

    /**
     * Declaration order matters: the ordinal gives the ranking, with MAX highest.
     */
    MIN, STD, MAX

}

package com.elvovex.lib.boot.io.base;

/**
 * Something that can report whether it has been cancelled.
 */
public interface Cancelable {

    /**
     * @return True if cancelled.
     */
    boolean isCancelled();

}

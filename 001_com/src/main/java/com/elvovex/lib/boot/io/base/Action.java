/*
 * Single no-argument operation; DelayedAction calls run once its delay has passed.
 */
package com.elvovex.lib.boot.io.base;

public interface Action {

    void run();

}

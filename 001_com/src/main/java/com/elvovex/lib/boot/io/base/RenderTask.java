/*
 * RenderPool's reusable slot: worker, first-tick timestamp and the delay it last returned.
 */
package com.elvovex.lib.boot.io.base;

final class RenderTask {

    Worker worker;
    long lastRun;
    long delay;

}

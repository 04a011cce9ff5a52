package com.elvovex.lib.boot.io.base;

/**
 * The callback that does absolutely nothing.
 */
final class NoopSimpleCallback extends SimpleCallback {

    public void onDone() {
    }

}

/*
 * Hands the BufferedSource it was built with to the wrapped callback, in place of whichever source
 * invokes it.
 */
package com.elvovex.lib.codec.binary;

class SourceCallback implements Callback {

    final BufferedSource source;
    final Callback callback;

    SourceCallback(BufferedSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    public void forward(ValueSource source) {
        // send this, not source!
        callback.accept(this.source);
    }

    @Override
    public void accept(Object source) {
        forward((ValueSource) source); // forward
    }

}

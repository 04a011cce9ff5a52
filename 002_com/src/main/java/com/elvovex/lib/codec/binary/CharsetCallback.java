/*
 * Wraps a processor so that, whenever the underlying source calls back, the processor receives the
 * CharsetReader itself.
 */
package com.elvovex.lib.codec.binary;

class CharsetCallback implements Callback {

    final CharsetReader reader;
    final Callback callback;

    CharsetCallback(CharsetReader reader, Callback callback) {
        this.reader = reader;
        this.callback = callback;
    }

    public void forward(ValueSource source) {
        // send this, not source!
        callback.accept(reader);
    }
    
    @Override
    public void accept(Object source) {
        forward((ValueSource) source); // forward
    }

}

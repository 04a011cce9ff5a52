/*
 * Wraps a processor so that, when the underlying source calls back, the processor gets the
 * BinaryDataReader with its typed read methods.
 */
package com.elvovex.lib.codec.binary;

class DataReaderCallback implements Callback {
    
    final BinaryDataReader reader;
    final Callback callback;
    
    DataReaderCallback(BinaryDataReader reader, Callback callback) {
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

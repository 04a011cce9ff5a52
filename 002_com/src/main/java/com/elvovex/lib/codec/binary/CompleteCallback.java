package com.elvovex.lib.codec.binary;

class CompleteCallback implements Callback {

    final CompleteReader reader;
    final Callback callback;
    
    CompleteCallback(CompleteReader reader, Callback callback) {
        this.reader = reader;
        this.callback = callback;
    }
    
    /**
     * Calls that arrive while the source is still open are dropped with no signal. The processor
     * runs only once the whole input is present.
     */
    public void forwardIfClosed(ValueSource source) {
        // only send if we know we got all data!
        if (source.isClosed()) {
            // send this, not source!
            callback.accept(reader);
        }
    }

    @Override
    public void accept(Object source) {
        forwardIfClosed((ValueSource) source); // forward if we know we have all data
    }

}

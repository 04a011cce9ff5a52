/*
 * Reads a finished byte source in full and passes the bytes to a callback. Any throwable during
 * the read is passed on instead, as a LocalizedException that names the resource.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.host.resource.Resource;
import com.elvovex.lib.boot.host.util.schedule.Callback;
import com.elvovex.lib.codec.binary.CompleteReader;
import com.elvovex.lib.core.codec.binary.ReadCallback;

/**
 * Listener for basic loading byte data.
 * 
 */
final class ByteLoadListener implements ReadCallback {

    final Callback listener;
    final Resource request;

    ByteLoadListener(final Callback listener, final Resource request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void accept(Object value) {
        // A value that is not a CompleteReader throws ClassCastException here, outside the try
        // block, so the listener never hears of it.
        this.onLoaded((CompleteReader) value);
    }

    public void onLoaded(final CompleteReader source) {
        // The failure branch passes a LocalizedException, so overload resolution picks
        // accept(LocalizedException) rather than accept(Object).
        try {
            // read complete data
            byte[] bytes = source.readBytes(source.available());

            // success!
            listener.accept(bytes);
        } catch (Throwable e) {
            // failure!
            listener.accept(new LocalizedException(e, "Error loading " + request));
        }
    }

}

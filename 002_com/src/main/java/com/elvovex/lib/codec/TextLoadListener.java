/*
 * Reads all characters from a finished CharsetReader and passes them to a callback as a String.
 * Any throwable goes through LocalizedException.wrap, which returns an existing LocalizedException
 * as is and otherwise adds a message naming the resource.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.host.resource.Resource;
import com.elvovex.lib.boot.host.util.schedule.Callback;
import com.elvovex.lib.codec.binary.CharsetReader;
import com.elvovex.lib.core.codec.binary.ReadCallback;

/**
 * Listener for basic loading text data.
 * 
 */
final class TextLoadListener implements ReadCallback {

    final Callback listener;
    final Resource request;

    TextLoadListener(final Callback listener, final Resource request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void accept(Object value) {
        // A value that is not a CharsetReader throws ClassCastException here, outside the try
        // block, so the listener is not told.
        this.onLoaded((CharsetReader)value);
    }

    public void onLoaded(final CharsetReader source) {
        try {
            // read complete data
            String text = source.readChars().toString();

            // success!
            listener.accept(text);
        } catch (Throwable e) {
            // failure!
            listener.accept(LocalizedException.wrap(e, "Error loading " + request));
        }
    }

}

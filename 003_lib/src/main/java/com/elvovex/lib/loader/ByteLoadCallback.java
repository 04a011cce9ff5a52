/*
 * Receives the reader opened by Loader.loadBytes and reads r.length() bytes into an array. It
 * hands that array to the result holder and then to the callback. Any failure reaches the callback
 * as an IoException naming the handle.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.Listener;

class ByteLoadCallback implements Listener {
    
    final ResultHolder target;
    final Callback handler;
    final Handle file;

    ByteLoadCallback(ResultHolder target, Callback handler, Handle file) {
        this.target = target;
        this.handler = handler;
        this.file = file;
    }

    public void handleBytes(FilteredReader r) {
        try {
            byte[] bytes = r.readBytes(r.length());
            // Stored before succeed, so the holder already holds the bytes when the callback runs.
            target.value = bytes;
            handler.succeed(bytes);
        } catch (Exception ex) {
            handler.fail(new IoException(ex, "Error loading " + file));
        }
    }

    @Override
    public void accept(Object value) {
        handleBytes((FilteredReader) value);
    }
    
}

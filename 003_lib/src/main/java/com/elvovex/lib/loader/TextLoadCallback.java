/*
 * Receives the charset reader opened by Loader.loadText and reads its full text as a String. The
 * text goes to the result holder and then to the callback. Any failure reaches the callback as an
 * IoException naming the handle.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.Listener;

class TextLoadCallback implements Listener {
    
    final ResultHolder target;
    final Callback handler;
    final Handle file;

    TextLoadCallback(ResultHolder target, Callback handler, Handle file) {
        this.target = target;
        this.handler = handler;
        this.file = file;
    }

    public void handleText(CharsetReader r) {
        try {
            String text = r.readString().toString();
            // Stored before succeed, so the holder is filled when the callback runs.
            target.value = text;
            handler.succeed(text);
        } catch (Exception ex) {
            handler.fail(new IoException(ex, "Error loading " + file));
        }
    }

    @Override
    public void accept(Object value) {
        handleText((CharsetReader) value);
    }
    
}

/*
 * Runs once an asynchronous load has finished. It takes the decoded reader, reads all of its text
 * and parses it into TypedProperties, then stores the result in the shared ResultHolder and calls
 * succeed on the callback. Any exception from reading or parsing becomes an IoException that names
 * the handle and goes to fail.
 */
package com.elvovex.lib.collection;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.Listener;

class PropertiesLoadCallback implements Listener {
    
    PropertiesLoadCallback(ResultHolder result, Callback handler, Handle handle) {
        this.result = result;
        this.handler = handler;
        this.file = handle;       
    }
    
    public void onLoaded(CharsetReader reader) {
        try {
            String content = reader.readString().toString();
            
            // parse properties
            result.value = TypedProperties.parse(content);
            // The holder is filled before succeed runs, so the handler sees the same result either
            // way.
            handler.succeed((TypedProperties) result.value);
        } catch (Exception x) {
            handler.fail(new IoException(x, "Error loading " + file));
        }
    }

    @Override
    public void accept(Object value) {
        // Listener hands over an untyped value, so it is cast to the reader before parsing.
        onLoaded((CharsetReader) value);
    }
    
    final ResultHolder result;
    final Callback handler;
    final Handle file;
    
}

package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Reply handler for updateItem. It reads the same format as VoidHandler.
 */
class ChangeHandler implements PageCallback {

    // associated client
    final WareClient owner;
    final VoidCallback callback;
    
    ChangeHandler(WareClient owner, VoidCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int requestId) throws IoException {
        // True means success with no payload. False means a SerializableException follows.
        if (reader.readBoolean()) {
            // read result
            // nothing to consume, no result...
            callback.succeed();
        } else {
            // read error
            var error = SerializableException.fullSerializer.read(reader);
            callback.fail((Exception)error);
        }        
    }

    @Override
    public void fail(Exception error) {
        // request failed
        callback.fail(error);        
    }

}

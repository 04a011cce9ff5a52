/*
 * Turns a reply into a call on a VoidCallback: a leading true means success, otherwise a
 * serialized exception follows and is passed to fail. A failure reported through fail is forwarded
 * unchanged.
 */
package com.elvovex.lib.gear.ware.client;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class AckCallback implements PageCallback {
    /**
     * Kept from the constructor; process and fail use only callback.
     */
    final WareClientImpl owner;
    final VoidCallback callback;

    AckCallback(WareClientImpl owner, VoidCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int version) throws IoException {
        // read success or fail
        if (reader.readBoolean() == true){
            // read success
            callback.succeed();
        } else {
            // read fail
            callback.fail((Exception)SerializableException.fullSerializer.read(reader));
        }
    }

    @Override
    public void fail(Exception failed){
        callback.fail(failed);
    }
}

/*
 * Decodes a list reply: after a true status it reads a long entry count and that many PackLocator
 * records into a KeyList passed to succeed; after a false status it reads a serialized exception
 * and passes it to fail.
 */
package com.elvovex.lib.gear.ware.client;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.gear.ware.download.PackLocator;

class ListCallback implements PageCallback {
    final WareClientImpl owner;
    final Callback callback;

    ListCallback(WareClientImpl owner, Callback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int version) throws IoException {
        // read success or fail
        if (reader.readBoolean() == true){
            // read the number of entries
            long count = reader.readLong();
            // A negative count throws an IoException out of process instead of reaching either
            // callback method.
            if (count < 0) {
                throw new IoException("Invalid entry count: " + count);
            }
            // Capacity is capped at 1024, so a count of 100000 starts at 1024 and the list grows
            // while reading.
            KeyList result = new KeyList(Math.min(count, 1024L));

            for (long i=0; i<count; i++){
                result.add((PackLocator)PackLocator.serializer.read(reader));
            }

            // read success
            callback.succeed(result);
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

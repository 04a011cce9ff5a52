package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.base.ids.key.KeyList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Reads the fetchItems response into a KeyList of PackLocator entries.
 */
class ListHandler implements PageCallback {

    // associated client
    final WareClient owner;
    final Callback callback;

    ListHandler(WareClient owner, Callback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int requestId) throws IoException {
        if (reader.readBoolean()) {
            // The count is a long, and a count of 0 yields an empty list. Entries are read in
            // order, so a short stream fails partway through.
            long count = reader.readLong();
            KeyList result = new KeyList(count);
            for (long i = 0; i < count; i++) {
                // Each PackLocator is cast to Key so it can be added to the KeyList.
                result.add((Key) PackLocator.serializer.read(reader));
            }
            callback.succeed(result);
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

package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.ids.Key;
import com.elvovex.lib.base.ids.key.KeyList;
import com.elvovex.lib.base.lang.io.BinaryReader;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.gear.ware.download.PackFilePair;

/**
 * Reads the fetchItems response into a KeyList of PackFilePair entries.
 */
class ListHandler implements ResponseHandler {

    // associated client
    final WareClient owner;
    final Callback callback;

    ListHandler(WareClient owner, Callback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(BinaryReader reader, int requestId) {
        if (reader.readBoolean()) {
            // The count is a long, and a count of 0 yields an empty list. Entries are read in
            // order, so a short stream fails partway through.
            long count = reader.readLong();
            KeyList result = new KeyList(count);
            for (long i = 0; i < count; i++) {
                // Each PackFilePair is cast to Key so it can be added to the KeyList.
                result.add((Key) PackFilePair.serializer.read(reader));
            }
            callback.onResult(result);
        } else {
            // read error
            var error = TypedException.serializer.read(reader);
            callback.onError((Exception)error);
        }        
    }

    @Override
    public void onFailure(Exception error) {
        // request failed
        callback.onError(error);        
    }

}

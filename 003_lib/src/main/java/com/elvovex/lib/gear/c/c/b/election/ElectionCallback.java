/*
 * Decodes the reply to an election request. A leading boolean chooses between a counted list of
 * rating entries, which goes back to the service for delivery, and a serialized exception, which
 * fails the caller's callback. ElectionServiceImpl.elect creates one instance per request,
 * carrying that call's callback and test flag.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.io.OpReader;

class ElectionCallback implements PageCallback {
    
        final Callback callback;
        final boolean isTest;
        final ElectionServiceImpl owner;

        ElectionCallback(ElectionServiceImpl owner, Callback callback, boolean isTest) {
            this.owner = owner;
            this.callback = callback;
            this.isTest = isTest;
        }

        @Override
        public void process(OpReader input, int protocolVersion) throws IoException {
            // True means a count follows, then that many entries; false means one serialized
            // exception follows.
            boolean result = input.readBoolean(); 
            if (result) {
                long size = input.readLong();
                KeyedList list = new KeyedList(size);
                for (long i = 0; i < size; i++) {
                    RatingEntry entry = (RatingEntry) owner.getReader().read(input);
                    list.add((RatingEntry) owner.wrapResult(entry));
                }

                // isTest is the flag sent with the request, passed through unchanged.
                owner.deliverList(callback, list, isTest); 
            } else {
                Exception exception = (Exception) SerializableException.fullSerializer.read(input);
                callback.fail(exception);
            }
        }

        @Override
        public void fail(Exception exception) {
            callback.fail(exception);
        }
        
}

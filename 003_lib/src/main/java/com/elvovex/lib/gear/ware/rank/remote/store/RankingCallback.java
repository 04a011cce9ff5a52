/*
 * Decodes the reply to a batch ranking request. The reply starts with a success flag, followed
 * either by a count and that many RankData entries or by a serialized exception. Each entry is
 * read with the store's reader, passed through wrapResult, and the whole list is delivered through
 * the store together with the ranked flag from the request. Both an error in the reply and a
 * transport failure end in listener.fail.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.rank.RankData;

class RankingCallback implements PageCallback {

    final RankingStore store;
    final Callback listener;
    /**
     * Copied from the request and handed back to deliverList with the results.
     */
    final boolean ranked;

    RankingCallback(RankingStore store, Callback listener, boolean ranked) {
        this.store = store;
        this.listener = listener;
        this.ranked = ranked;
    }

    @Override
    public void process(OpReader op, int pageSize) throws IoException {
        // read code
        boolean success = op.readBoolean();

        if (success) {
            // read data entries
            long size = op.readLong();
            // The initial capacity is clamped to 0..pageSize, so a size of 500 with pageSize 100
            // gives 100 and a negative size gives 0, but the loop still reads exactly size
            // entries.
            KeyedList datas = new KeyedList(Math.max(0L, Math.min(size, (long) pageSize)));
            for (long i = 0 ; i < size; i++) {
                // read entry
                RankData rankData = (RankData) store.getReader().read(op);
                // wrap it
                rankData = (RankData) store.wrapResult(rankData);
                // and add to list
                datas.add(rankData);
            }

            // success
            store.deliverList(listener, datas, ranked);
        }
        else {
            // Failure: read exception after error code
            Exception exception = (Exception) SerializableException.fullSerializer.read(op);
            listener.fail(exception);
        }
    }

    @Override
    public void fail(Exception e) {
        listener.fail(e);
    }
}

/*
 * Completes a shared picture load started by PackCache.loadPict. On success the picture is cached
 * and each callback waiting in the owner's pending list for that key receives it; on an error or a
 * null result each waiter gets an error instead. The pending entry is removed under the pictCache
 * lock, and the waiters are called outside it.
 */
package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.ware.download.PackProp;
import com.elvovex.lib.gear.ware.download.WareInfo;

class PictLoadCallback extends Callback
{
    final PackProp key;
    final PackCache owner;

    PictLoadCallback(PackCache packCache, PackProp key) {
        super();

        this.owner = packCache;
        this.key = key;
    }

    public void onPictLoaded(WareInfo pack) {
        if (pack != null) {
            synchronized(owner.pictCache) {
                owner.pictCache.put(pack.getKey(), pack.getPicture());
            }
        }

        final List2 list;
        synchronized(owner.pictCache) {
           // The pending entry is looked up by the returned pack's key, falling back to the
           // requested key when the result is null.
           list = (List2)owner.pending.remove( pack != null ? pack.getKey() : key );
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Callback callback = (Callback)list.get(i);
                if (pack != null) {
                    callback.onResult(pack.getPicture());
                } else {
                    callback.onError(new IoException("Pict could not be loaded (pack sheet is 'null')."));
                }
            }
        }
    }

    @Override
    public void onError(Exception error) {
        final List2 list;

        synchronized(owner.pictCache) {
            list = (List2)owner.pending.remove(key);
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Callback callback = (Callback)list.get(i);
                callback.onError(error);
            }
        }
    }

    @Override
    public void onResult(Object result) {
        onPictLoaded((WareInfo)result);
    }
}

/*
 * Wraps a DigestSource for one file and entry ID as a picture proxy, and gives back that file's
 * share of the DigestSource cache. It lowers the per-file reader count while holding the shared
 * lock, and when the count reaches zero it drops both the cached pack and the count.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.handle.Handle;

final class CachedDigest extends ProxyPict {
    final private Handle file;
    CachedDigest(PackStore store, Handle file, ByteValue packId) {
        super(new DigestSource(store, file, packId));
        this.file = file;
    }
    @Override protected void onStart() {
        onStop();
    }
    @Override protected void onStop() {
        synchronized (DigestSource.LOCK) {
            Integer count = (Integer)DigestSource.digestCounts.get(file);
            if (count != null) {
                int newCount = count - 1;
                // Example: with two readers the count is 2; the first stop leaves 1, and the
                // second removes the entry so the next read loads the file again.
                if (newCount == 0) {
                    DigestSource.digestResults.remove(file);
                    DigestSource.digestCounts.remove(file);
                } else {
                    DigestSource.digestCounts.put(file, newCount);
                }
            }
        }
    }
}

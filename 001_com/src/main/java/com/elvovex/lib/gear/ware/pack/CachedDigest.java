package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.base.media.PictureSource;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.boot.core.file.Executor;

/**
 * Releasing lowers the shared reader count for this file; clearing counts as a release.
 */
final class CachedDigest extends PictureSource {
    final private Executor file;
    CachedDigest(PackStore store, Executor file, Octet packId) {
        super(new DigestSource(store, file, packId));
        this.file = file;
    }
    @Override protected void onClear() {
        onRelease();
    }
    @Override protected void onRelease() {
        synchronized (DigestSource.LOCK) {
            Integer count = (Integer)DigestSource.digestCounts.get(file);
            if (count != null) {
                int newCount = count - 1;
                // At zero the cached pack and its count are dropped, so the next read loads the
                // file again.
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

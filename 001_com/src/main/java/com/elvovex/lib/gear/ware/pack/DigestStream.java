package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.core.file.AsyncInput;
import com.elvovex.lib.boot.core.file.DataSink;
import com.elvovex.lib.gear.endeavor.DigestCompletion;
import com.elvovex.lib.gear.ware.packinfo.Pack;

class DigestStream extends AsyncInput {
    final DigestSource source;
    DigestStream(DigestSource source) {
        super();
        this.source = source;
    }
    /**
     * Decides under the lock whether to use the cached pack, join a pending load, or start one;
     * the I/O runs outside the lock.
     */
    @Override public void read(DataSink output) {
        Pack startLoadPack;
        boolean startLoad;
        synchronized (DigestSource.LOCK) {
            startLoadPack = (Pack)DigestSource.digestResults.get(source.file);
            if (startLoadPack != null) {
                // already loaded:
                startLoad = false;
                // Each reader raises the count, which CachedDigest lowers on release; the cache
                // entry goes when it reaches zero.
                DigestSource.digestCounts.put(source.file, (Integer)DigestSource.digestCounts.get(source.file) + 1);
            } else {
                // not loaded yet:
                ObjectList pendingDigests = (ObjectList)DigestSource.pendingLoads.get(source.file);
                if (pendingDigests == null) {
                    // first request starts the load:
                    startLoad = true;
                    pendingDigests = new ObjectList(16);
                    DigestSource.pendingLoads.put(source.file, pendingDigests);
                    DigestSource.digestCounts.put(source.file, 1);
                } else {
                    // load already pending:
                    startLoad = false;
                    DigestSource.digestCounts.put(source.file, (Integer)DigestSource.digestCounts.get(source.file) + 1);
                }
                pendingDigests.add(new DigestReceiver(DigestStream.this, output));
            }
        }

        if(startLoadPack != null) {
            output.write(source.readDigest(startLoadPack));
            output.close();
        }

        if(startLoad) {
            // Loaded with secured true, so the pack is read from the second part when signed.
            source.store.fetchFileSource(new DigestCompletion(this), source.file, true);
        }
    }
}

/*
 * Serves one read of a digest by joining the shared per-file load in DigestSource. While holding
 * the lock it finds a cached pack, joins a load that is already pending, or registers as the first
 * reader and starts the load; each of these paths raises the file's reader count. Output for a
 * cached pack and the start of a new load both happen after the lock is released.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.handle.AbstractByteInput;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.gear.ware.packinfo.Pack;

class DigestStream extends AbstractByteInput {
    final DigestSource source;
    DigestStream(DigestSource source) {
        super();
        this.source = source;
    }
    @Override public void consume(ByteInputCallback output) {
        Pack startLoadPack;
        boolean startLoad;
        synchronized (DigestSource.LOCK) {
            startLoadPack = (Pack)DigestSource.digestResults.get(source.file);
            if (startLoadPack != null) {
                // already loaded:
                startLoad = false;
                // A cached result exists only while its count does, so the count is present here.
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
                // The receiver is queued before the load starts, so DigestLoadListener finds it
                // even if the load finishes right away.
                pendingDigests.add(new DigestReceiver(DigestStream.this, output));
            }
        }

        if(startLoadPack != null) {
            output.onData(source.readDigest(startLoadPack));
            output.onEnd();
        }

        if(startLoad) {
            // Passing true makes PartLoader skip the first object and take the pack from the
            // second part.
            source.store.fetchFileSource(new DigestLoadListener(this), source.file, true);
        }
    }
}

/*
 * Holds the static cache that DigestStream, DigestLoadListener and CachedDigest share, keyed by
 * file handle. For each file it keeps the parsed pack, the number of active readers, and the
 * receivers waiting on a load that is still running. Those three classes touch these maps only
 * while holding LOCK.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackDetails;
import com.elvovex.lib.gear.ware.packinfo.PackSummary;

/**
 * Reads the digest of one entry of a pack file. Loaded packs are shared
 * per file, so a file is only loaded once for all readers.
 *
 */
final class DigestSource implements Handle {

    /**
     * Guards the three maps below, because a file's count, result and pending list must change
     * together.
     */
    final static Object LOCK = new Object();
    final static OrderedMap digestResults = new OrderedMap(16);
    /**
     * Readers per file; a result is stored only while this entry exists.
     */
    final static OrderedMap digestCounts = new OrderedMap(16);
    /**
     * Lists of DigestReceiver waiting for a file; an entry exists only while a load is in
     * progress.
     */
    final static OrderedMap pendingLoads = new OrderedMap(16);

    final PackStore store;
    final Handle file;
    private final ByteValue packId;

    DigestSource(PackStore store, Handle file, ByteValue packId) {
        this.store = store;
        this.file = file;
        this.packId = packId;
    }

    @Override
    public ByteInput getInput() {
        return getInput(0);
    }

    @Override
    public ByteInput getInput(int offset) {
        // The offset is ignored, and each call returns a new stream that reads through the shared
        // cache.
        return new DigestStream(this);
    }

    /**
     * Chooses the date bytes for this source's ID: the details date for PackDetails.NONE, the
     * summary date for the summary type, and otherwise the modified time of the matching entry. A
     * null pack or a missing date gives empty bytes.
     */
    byte[] readDigest(Pack pack) {
        if (pack == null) {
            return ArrayUtil.EMPTY_BYTES;
        } else if (PackDetails.NONE == packId) {
            return (pack.getDetails().getDate() != null) ? pack.getDetails().getDate().getBytes() : ArrayUtil.EMPTY_BYTES;
        } else if (PackSummary.TYPE_PACK.equals(packId) && pack.hasSummary()) {
            return (pack.getSummary().getDate() != null) ? pack.getSummary().getDate().getBytes() : ArrayUtil.EMPTY_BYTES;
        } else if (pack.findEntry(packId) != null) {
            return (pack.findEntry(packId).getModified() != null) ? pack.findEntry(packId).getModified().getBytes() : ArrayUtil.EMPTY_BYTES;
        } else {
            // An ID with no matching entry is logged, and the reader still gets empty bytes.
            Log.error("No entry for pack digest \"" + pack + "\" and ID " + packId + ".");
            return ArrayUtil.EMPTY_BYTES;
        }
    }
}

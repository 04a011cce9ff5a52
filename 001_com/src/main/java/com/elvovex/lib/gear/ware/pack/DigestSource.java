package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.base.data.bytes.DataUtil;
import com.elvovex.lib.base.data.util.Map2;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.boot.core.file.Executor;
import com.elvovex.lib.boot.core.file.InputSource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.packinfo.Pack;

/**
 * Reads the digest of one entry of a pack file. Loaded packs are shared
 * per file, so a file is only loaded once for all readers.
 *
 */
final class DigestSource implements Executor {

    /**
     * Guards all three maps; each is keyed by the pack file.
     */
    final static Object LOCK = new Object();
    /**
     * digestResults holds the loaded pack, digestCounts the number of readers, and pendingLoads
     * the waiting receivers of a load in progress.
     */
    final static Map2 digestResults = new Map2(16);
    final static Map2 digestCounts = new Map2(16);
    final static Map2 pendingLoads = new Map2(16);

    final PackStore store;
    final Executor file;
    private final Octet packId;

    DigestSource(PackStore store, Executor file, Octet packId) {
        this.store = store;
        this.file = file;
        this.packId = packId;
    }

    @Override
    public InputSource open() {
        return open(0);
    }

    /**
     * The offset is ignored; every open streams the whole digest.
     */
    @Override
    public InputSource open(int offset) {
        return new DigestStream(this);
    }

    /**
     * Metadata is checked first, then summary, then entries; a missing picture gives empty bytes,
     * not null.
     */
    byte[] readDigest(Pack pack) {
        if (pack == null) {
            return DataUtil.EMPTY_BYTES;
        } else if (DataUtil.equal(PackSettings.stamp, packId)) {
            return (pack.getSummary().getSettings() != null) ? pack.getSummary().getSettings().toBytes() : DataUtil.EMPTY_BYTES;
        } else if (PackSource.SUMMARY.equals(packId) && pack.hasSummary()) {
            return (pack.getSummary().getSource() != null) ? pack.getSummary().getSource().toBytes() : DataUtil.EMPTY_BYTES;
        } else if (pack.findEntry(packId) != null) {
            return (pack.findEntry(packId).getSource() != null) ? pack.findEntry(packId).getSource().toBytes() : DataUtil.EMPTY_BYTES;
        } else {
            Log.error("No entry for pack digest \"" + pack + "\" and ID " + packId + ".");
            return DataUtil.EMPTY_BYTES;
        }
    }
}

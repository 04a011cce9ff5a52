/*
 * Pairs a parsed pack with the stored file it came from. At construction it attaches a
 * CachedDigest to the details, to the summary if present, and to each sheet, so their digests are
 * read from that file. Equality, hash and string form all depend on the file alone, so two handles
 * for the same file are equal even when their packs differ.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.packinfo.Pack;

public final class PackHandle {

    private final StoredResource root;
    private final Pack pack;

    public PackHandle(final PackStore store, StoredResource root, Pack pack) {
        this.root = root;
        this.pack = pack;

        // attach a cached digest source to the metadata, the summary and every entry
        pack.getDetails().setListener(new CachedDigest(store, root, PackSettings.stamp));
        // The summary is optional; when there is none, no digest source is set for it.
        if (pack.hasSummary()) {
            pack.getSummary().setSink(new CachedDigest(store, root, PackSource.SUMMARY));
        }
        for (int i = 0; i < pack.getSheetCount(); i++) {
            PackItem asset = pack.getSheet(i);
            asset.setSink(new CachedDigest(store, root, asset.getType()));
        }
    }

    public StoredResource getStoreFile() {
        return root;
    }

    public Pack getPack() {
        return pack;
    }

    @Override
    public int hashCode() {
        return root.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // null?
        if (obj == null) {
            return false;
        }

        // check if same type
        if (obj instanceof PackHandle) {
            // check if same file
            PackHandle other = (PackHandle)obj;
            // Matches hashCode, which also uses only root.
            return this.root.equals(other.root);
        } else {
            // no, can't be equal
            return false;
        }
    }

    @Override
    public final String toString() {
        return root.toString();
    }

}

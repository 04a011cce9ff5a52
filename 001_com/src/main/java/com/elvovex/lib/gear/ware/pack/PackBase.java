package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.Pack;

public abstract class PackBase implements Pack {

    protected PackBase() {
        // nothing
    }

    /**
     * Fixed to getPack() so the id and the key (via getKey) always agree with the pack property.
     */
    @Override
    public final PackId getKey16() {
        return this.getPack();
    }

    /**
     * The file name is the metadata path, which also becomes the localized label in toString.
     */
    @Override
    public final String getFileName() {
        return this.getSummary().getPath();
    }

    @Override
    public final boolean hasSummary() {
        return (this.getSummary() != null);
    }

    /**
     * A null type matches only an entry whose type is null; the first match in entry order wins.
     */
    @Override
    public final PackItem findEntry(Octet type) {
        // look for asset of type:
        for (int i = 0; i < this.getSheetCount(); i++) {
            PackItem asset = this.getSheet(i);
            if ((type == null && asset.getType() == null) || (type != null && type.equals(asset.getType()))) {
                return asset;
            }
        }
        return null; // not found
    }

    /**
     * Walks all entries and counts down pos on each visible one, so pos 1 with visibility [no,
     * yes, yes] gives the third entry.
     */
    @Override
    public final PackItem getThumbnail(int pos) {
        for (int i = 0; i < this.getSheetCount(); i++) {
            PackItem entry = this.getSheet(i);
            if (entry.isVisible()) {
                if (pos == 0) {
                    return entry;
                } else {
                    pos = pos - 1;
                }
            }
        }

        // not found
        return null;
    }

    /**
     * Counted on every call by a full scan; nothing is cached.
     */
    @Override
    public final int getPageCount() {
        int count = 0;
        for (int i = 0; i < this.getSheetCount(); i++) {
            PackItem entry = this.getSheet(i);
            if (entry.isVisible()) {
                count++;
            }
        }
        return count;
    }

    public final String formatLabel(Locale locale) {
        return Messages.translateIn(locale, this.getFileName());
    }

    /**
     * Uses the default locale, so the text depends on the running environment.
     */
    @Override
    public final String toString() {
        return this.formatLabel(Locale.getDefault());
    }

    @Override
    public Key getKey() {
        return this.getKey16();
    }

}

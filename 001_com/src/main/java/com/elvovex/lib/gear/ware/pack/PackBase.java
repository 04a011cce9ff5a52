package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.gear.ware.download.PackProp;

public abstract class PackBase implements Pack {

    protected PackBase() {
        // nothing
    }

    /**
     * Fixed to getPack() so the id and the key (via getKey) always agree with the pack property.
     */
    @Override
    public final PackProp getId() {
        return this.getPack();
    }

    /**
     * The file name is the metadata path, which also becomes the localized label in toString.
     */
    @Override
    public final String getFileName() {
        return this.getMetadata().getPath();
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
        for (int i = 0; i < this.getEntryCount(); i++) {
            PackItem asset = this.getEntry(i);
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
    public final PackItem getVisibleEntry(int pos) {
        for (int i = 0; i < this.getEntryCount(); i++) {
            PackItem entry = this.getEntry(i);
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
    public final int getVisibleCount() {
        int count = 0;
        for (int i = 0; i < this.getEntryCount(); i++) {
            PackItem entry = this.getEntry(i);
            if (entry.isVisible()) {
                count++;
            }
        }
        return count;
    }

    public final String formatLabel(Locale locale) {
        return Localizer.localize(locale, this.getFileName());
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
        return this.getId();
    }

}

/*
 * Gives pack implementations the derived members, built only from the abstract accessors for pack
 * ID, details, summary and sheets. Sheet lookups are linear scans up to getSheetCount. The string
 * form is the details path translated into the default locale.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;

public abstract class PackBase implements Pack {

    protected PackBase() {
        // nothing
    }

    @Override
    public final PackId getKey16() {
        return this.getPack();
    }

    /**
     * The name is the details (metadata) path, which also becomes the localized label in toString.
     */
    @Override
    public final String getName() {
        // The path is used as a message key by formatLabel.
        return this.getDetails().getPath();
    }

    @Override
    public final boolean hasSummary() {
        return (this.getSummary() != null);
    }

    @Override
    public final PackSheet findEntry(ByteValue type) {
        // look for asset of type:
        for (int i = 0; i < this.getSheetCount(); i++) {
            PackSheet asset = this.getSheet(i);
            // A null type matches only a sheet with a null source; otherwise equals decides, so a
            // non-null type never matches a null source.
            if ((type == null && asset.getSource() == null) || (type != null && type.equals(asset.getSource()))) {
                return asset;
            }
        }
        return null; // not found
    }

    @Override
    public final PackSheet getThumbnail(int pos) {
        // pos counts only sheets that are not hidden: with sheets [shown, hidden, shown], pos 1
        // returns the third sheet. A negative pos, or one past the last shown sheet, gives null.
        for (int i = 0; i < this.getSheetCount(); i++) {
            PackSheet entry = this.getSheet(i);
            if (!entry.isHidden()) {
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

    @Override
    public final int getPageCount() {
        // Counts the same sheets that getThumbnail can return, so valid positions run from 0 to
        // this count minus one.
        int count = 0;
        for (int i = 0; i < this.getSheetCount(); i++) {
            PackSheet entry = this.getSheet(i);
            if (!entry.isHidden()) {
                count++;
            }
        }
        return count;
    }

    public final String formatLabel(Locale locale) {
        return Messages.translateIn(locale, this.getName());
    }

    @Override
    public final String toString() {
        return this.formatLabel(Locale.getDefault());
    }

    @Override
    public Key getKey() {
        // Returns the same object as getKey16, which is getPack().
        return this.getKey16();
    }

}

package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.pack.PackSizePoller;

/**
 * Sync Callback for the local download sheets (updated and available counts).
 *
 */
class SheetPollCallback extends ThreadSafeCallback
{
    final KeyList oldSheets;
    final KeyList newSheets;
    final Long size;
    final PackSizePoller parent;

    SheetPollCallback(PackSizePoller parent, KeyList oldSheets, KeyList newSheets, Long size) {
        super();
        this.parent = parent;

        this.oldSheets = oldSheets;
        this.newSheets = newSheets;
        this.size = size;
    }

    /**
     * Derives the badge counts. Example: 10 toolbar entries, 2 loaded sheets not in the toolbar, 1
     * toolbar pair not loaded: updated 2, available 10-1-2 = 7.
     */
    public void onSheetsLoaded(KeyedList loaded) {
        // count the loaded sheets that are not part of the toolbar entries
        long updated = 0;
        for (long i = 0; i < loaded.size(); i++) {
            InstalledPack pict = (InstalledPack)loaded.get(i);

            if (pict != null) {
                // now compare the loaded pict to the origin entries
                if (!oldSheets.contains( pict.toLocator() )) {
                    updated++;
                }
            }
        }

        // now we got what we need; start counting the missing
        long notAvailable = 0;
        for (long j = 0; j < oldSheets.size(); j++) {
            if (loaded.contains((PackLocator)oldSheets.get(j))) {
                // has a file
            } else {
                notAvailable++;
            }
        }

        // now write the info (badge)
        parent.owner.updatedCount = updated;
        // Can go negative when many sheets are updated; the check below turns that into a null
        // badge.
        parent.owner.availableCount = newSheets.size() - notAvailable - updated;
        if (parent.owner.totalSize < 0 || parent.owner.availableCount < 0 || parent.owner.updatedCount < 0) {
            parent.owner.badge = null; // unknown values -> set to null
        } else {
            // pack is properly loaded -> access counts...
            if (parent.owner.updatedCount != 0) {
                // we have updated content (waiting to be downloaded)
                parent.owner.badge = "\u21BB" + "\u2009" + parent.owner.updatedCount;
            } else {
                // nothing to update -> we let the user know about the missing count if we can
                if (size - parent.owner.availableCount - parent.owner.updatedCount > 0) {
                    parent.owner.badge = String.valueOf(size - parent.owner.availableCount - parent.owner.updatedCount);
                } else {
                    parent.owner.badge = null; // we have all content -> null
                }
            }
        }

        // we have loaded the user toolbar and these pict requests
        // -> now schedule the next time for toolbar pull (in half an hour)
        parent.owner.nextPollTime = CalendarTime.now() + 1800000L; // 30 min
    }

    @Override
    public void onFail(Exception error) {
        Log.debug("Error polling pack sheets (updated).", error);

        // if we could successfully pull once take it real easy in case we can't reach the servers!
        parent.owner.nextPollTime = CalendarTime.now() + ((parent.owner.updatedCount < 0) ? 60000L : 300000L); // 1 or 5 min
    }

    @Override
    public void onSucceed(Object result) {
        onSheetsLoaded((KeyedList)result);
    }
}

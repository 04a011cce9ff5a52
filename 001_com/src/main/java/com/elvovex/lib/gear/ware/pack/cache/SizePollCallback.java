package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.common.data.ids.EntryList;
import com.elvovex.lib.common.time.clock.Time;
import com.elvovex.lib.gear.api.session.toolbar.Toolbar;
import com.elvovex.lib.gear.ware.download.PackFilePair;

/**
 * Sync Callback for toolbar content (total download size).
 *
 */
class SizePollCallback extends MainThreadCallback
{
    final Toolbar source;
    final PackCache owner;

    SizePollCallback(PackCache packCache, Toolbar source) {
        super();

        this.owner = packCache;
        this.source = source;
    }

    /**
     * Runs on the main thread; stores the total, then maps each toolbar pair to its pack and looks
     * those sheets up.
     */
    public void onSizeLoaded(Long size) {
        owner.totalSize = size;

        if (source != null) {
            // now we can continue with loading the actual sheets...
            EntryList oldSheets = source.getEntries();

            EntryList newSheets;
            {
                newSheets = new EntryList(oldSheets.size());

                // Entries are assumed to be PackFilePair; another type fails with
                // ClassCastException.
                for (long i = 0; i < oldSheets.size(); i++) {
                    PackFilePair pair = (PackFilePair)oldSheets.get(i);
                    newSheets.add( pair.getPack() );
                }
            }

            Callback callback = new SheetPollCallback(this, oldSheets, newSheets, size);
            owner.requestSheets(callback, newSheets);
        } else {
            // if there isn't even a source "toolbar" of downloads then user didn't login
            // -> try again later...
            owner.nextPollTime = Time.now() + 1800000L; // 30 min
        }
    }

    @Override
    public void doError(Exception error) {
        Log.debug("Error polling pack size (total).", error);
        // if we could successfully pull once take it real easy in case we can't reach the servers!
        owner.nextPollTime = Time.now() + ((owner.totalSize < 0) ? 60000L : 300000L); // 1 or 5 min
    }

    @Override
    public void doResult(Object result) {
        onSizeLoaded((Long)result);
    }
}

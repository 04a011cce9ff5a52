/*
 * Turns the sheet lookup for the installed layout into the owner's update statistics and badge,
 * then schedules the next poll. PackSizePoller builds it with the layout locators, their pack ids
 * and the total pack count, and PackCache.subscribeSheets delivers the fetched sheets here.
 * Setting nextUpdate at the end reopens the gate that pollSize closed with Long.MAX_VALUE.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.PackLocator;

/** 
 * Response handler for a pack sheet calculated (updated sheets).
 */
class PackSheetPoller extends ThreadSafeCallback {
  final KeyList sheets;
  final KeyList sheetCopy;
  final Long totalSize;
  final PackSizePoller outer;
  
  PackSheetPoller(PackSizePoller outer, KeyList sheets, KeyList sheetCopy, Long totalSize) {
    this.outer = outer;
    this.sheets = sheets;
    this.sheetCopy = sheetCopy;
    this.totalSize = totalSize;
  }
  
  public void onSheets(KeyedList sheets) {
    long updated = 0; 
    // A returned sheet counts as updated when its locator matches no layout locator; null entries
    // are skipped.
    for (long i=0; i<sheets.size(); i++) {
      InstalledPack sheet = (InstalledPack) sheets.get(i);
      if ((sheet != null) && !this.sheets.contains(sheet.toLocator())) {
        updated++;
      }
    }
    
    // get sheets that are no longer available
    long toBeRemoved = 0;
    // Layout locators absent from the reply count as removed.
    for (long i=0; i<this.sheets.size(); i++) {
      if (!sheets.contains((PackLocator) this.sheets.get(i))) {
        toBeRemoved++;
      } 
    }
    
    // get stats
    outer.owner.updatedCount = updated;
    // Example: 5 layout entries, one returned sheet with an unknown locator and one layout entry
    // not returned give updated 1, toBeRemoved 1 and sheetCount 3.
    outer.owner.sheetCount = sheetCopy.size() - toBeRemoved - updated;
    
    // update badge
    if ((outer.owner.totalSize >= 0) && (outer.owner.sheetCount >= 0) && (outer.owner.updatedCount >= 0)) {
      // A non-zero updated count takes priority; otherwise a total of 8 with sheetCount 3 shows
      // "5". Any negative statistic clears the badge.
      if (outer.owner.updatedCount != 0) {
        outer.owner.badge = "\u21BB\u2009" + outer.owner.updatedCount;
        
      } else if (totalSize - outer.owner.sheetCount - outer.owner.updatedCount > 0) {
        outer.owner.badge = String.valueOf(totalSize - outer.owner.sheetCount - outer.owner.updatedCount);
        
      } else {
        outer.owner.badge = null;
      }
      
    } else {
      outer.owner.badge = null;
    }
    
    // set update time (30 minutes)
    outer.owner.nextUpdate = CalendarTime.now() + 1800000L;
  }
  
  @Override
  public void onFail(Exception e) {
    // Retries after 1 minute while no updated count has been computed yet (still -1), otherwise
    // after 5 minutes.
    Log.error(e, "Error polling pack sheets (updated).");
    // try again in 1 or 5 minutes
    outer.owner.nextUpdate = CalendarTime.now() + ((outer.owner.updatedCount < 0) ? 60000L : 300000L);
  }

  @Override
  public void onSucceed(Object arg) {
    onSheets((KeyedList) arg);
  }

}

package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.ware.download.PackLocator;

/**
 * Response handler for the pack size (total packages).
 */
class PackSizePoller extends ThreadSafeCallback {
  final AppHost source;
  final PackCache owner;
  
  PackSizePoller(PackCache owner, AppHost source) {
    this.owner = owner;
    this.source = source;
  }

  public void onSize(Long size) {
    // update total size
    owner.totalSize = size;
    
    // layout available?
    if (source != null) {
      // get layout and collect the pack keys
      KeyList/*<PackLocator>*/ layout = source.getLayout();
      // Pack ids are collected in layout order, one per locator, so the list size matches the
      // layout.
      KeyList/*<PackId>*/ hearthlocks = new KeyList(layout.size());
      for (long i=0; i<layout.size(); i++) {
        PackLocator flintLock = (PackLocator) layout.get(i);
        hearthlocks.add(flintLock.getPack());
      }
      
      // get count of updated sheets
      owner.subscribeSheets(new PackSheetPoller(this, layout, hearthlocks, size), hearthlocks);
        
    } else {
      // no layout info available, try again in 30 minutes
      owner.nextUpdate = CalendarTime.now() + 1800000L;
    }
  }
  
  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error polling pack size (total).");
    // try again in 1 or 5 minutes
    owner.nextUpdate = CalendarTime.now() + ((owner.totalSize < 0) ? 60000L : 300000L);
  }

  @Override
  public void onSucceed(Object arg) {
    onSize((Long) arg);
  }

}

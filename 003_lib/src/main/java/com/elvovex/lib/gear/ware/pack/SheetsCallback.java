/*
 * Chains a pack-key list reply into a sheet fetch: the keys go to sheetStore.fetchItemsChecked
 * with the caller's callback, which thus receives the sheets, while a list failure is passed
 * straight to it.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyList;

class SheetsCallback extends Callback {
  final Callback target;
  final PackCache owner;
  
  SheetsCallback(PackCache owner, Callback target) {
    this.owner = owner;
    this.target = target;
  }

  public void onSheets(KeyList sheets) {
    owner.sheetStore.fetchItemsChecked(target, sheets, false);
  }

  @Override
  public void fail(Exception e) {
    target.fail(e);
  }

  @Override
  public void succeed(Object arg) {
    onSheets((KeyList) arg);
  }

}

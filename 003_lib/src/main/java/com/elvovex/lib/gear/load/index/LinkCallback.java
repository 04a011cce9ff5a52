/*
 * Handles one batch of link records requested by GearLoader.loadEntries. It adds the records to
 * the graph, then calls loadEntries again at offset plus LINK_BATCH_SIZE. That repeats until the
 * offset passes the id list, and then loadItems takes over.
 */
package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Graph;

class LinkCallback extends Callback {

  final Callback callback;
  final long offset;
  final UserId[] items;
  final Graph gear;
  final Session context;

  LinkCallback(final Callback callback, final long offset, final UserId[] items, final Graph gear, final Session context){
    this.callback = callback;
    this.offset = offset;
    this.items = items;
    this.gear = gear;
    this.context = context;
  }

  public void onLinksLoaded(final KeyedList batch){
    // Progress spans 0.55 to 0.70; for example, offset 100 of 400 ids gives 0.5875.
    callback.update(0.55f + 0.15f*((float)offset/(float)items.length));

    // assign batch
    gear.addRecords(batch);

    // and continue with the next batch
    GearLoader.loadEntries(callback, context, gear, offset+GearLoader.LINK_BATCH_SIZE, items);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object data) {
    onLinksLoaded((KeyedList)data);
  }

}

/*
 * Handles one batch from the flag request in GearLoader.loadItems. It adds the entries to the
 * graph as team members and calls loadItems at offset plus ACCOUNT_BATCH_SIZE. That call requests
 * the next batch or, past the last id, starts the filter stage in finish.
 */
package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Graph;

class MergeCallback extends Callback {

  final Callback callback;
  final long offset;
  final UserId[] items;
  final Graph gear;
  final Session context;

  MergeCallback(final Callback callback, final long offset, final UserId[] items, final Graph gear, final Session context){
    this.callback = callback;
    this.offset = offset;
    this.items = items;
    this.gear = gear;
    this.context = context;
  }

  public void onMergeLoaded(final KeyedList batch){
    // Progress runs from 0.70 to 0.85, directly after the link stage ends.
    callback.update(0.55f + 0.15f + 0.15f*((float)offset/(float)items.length));

    // assign batch
    gear.addTeamMembers(batch);

    // and continue with the next batch
    GearLoader.loadItems(callback, context, gear, offset+GearLoader.ACCOUNT_BATCH_SIZE, items);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object data) {
    onMergeLoaded((KeyedList)data);
  }

}

/*
 * Handles one batch of relation data submitted by GearLoader.indexRelations. It adds the batch to
 * the graph as members and calls indexRelations at offset plus RELATION_BATCH_SIZE. Past the last
 * profile id, indexRelations links evidence weighted at least RELATION_WEIGTH and gathers the
 * related ids for the link stage.
 */
package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Graph;

class RelationCallback extends Callback {

  final Callback callback;
  final long offset;
  final UserId[] items;
  final Graph gear;
  final Session context;

  RelationCallback(final Callback callback, final long offset, final UserId[] items, final Graph gear, final Session context){
    this.callback = callback;
    this.offset = offset;
    this.items = items;
    this.gear = gear;
    this.context = context;
  }

  public void onRelationsLoaded(final KeyedList batch){
    // Progress spans 0.30 to 0.55, between location indexing and links.
    callback.update(0.30f + 0.25f*((float)offset/(float)items.length));

    // assign batch
    gear.addMembers(batch);

    // and continue with the next batch
    GearLoader.indexRelations(callback, context, gear, offset+GearLoader.RELATION_BATCH_SIZE, items);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object data) {
    onRelationsLoaded((KeyedList)data);
  }

}

/*
 * Handles one range of stored accounts for GearLoader.indexLocations. It adds the batch to the
 * graph and re-enters indexLocations at position plus LOCATION_BATCH_SIZE, so ranges are requested
 * one at a time. Once position reaches total, indexLocations builds the location and address
 * relations.
 */
package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Graph;

class LocationCallback extends Callback {

  final Callback callback;
  final long position;
  final long total;
  final Graph gear;
  final Session context;

  LocationCallback(final Callback callback, final long position, final long total, final Graph gear, final Session context){
    this.callback = callback;
    this.position = position;
    this.total = total;
    this.gear = gear;
    this.context = context;
  }

  public void onBatchLoaded(final KeyedList batch){
    // This first stage covers progress from 0 to 0.3, measured against the highest id rather than
    // an account count.
    callback.update(0f + 0.3f*((float)position/(float)total));

    // assign batch
    gear.addItems(batch);

    // and continue with the next batch
    GearLoader.indexLocations(callback, context, gear, position+GearLoader.LOCATION_BATCH_SIZE, total);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object data) {
    onBatchLoaded((KeyedList)data);
  }

}

/*
 * Handles the filter result for one batch of up to ACCOUNT_BATCH_SIZE user ids. It unblocks each
 * user whose flag is true, then calls GearLoader.finish at the next offset. That call either
 * requests the next batch or sorts the relations and reports the graph. A failure goes to the
 * outer callback unchanged.
 */
package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Graph;
import com.elvovex.lib.math.MathUtil;

class FilterCallback extends Callback {
  
  final Callback callback;
  final long offset;
  final UserId[] items;
  final Graph gear;
  final Session context;

  FilterCallback(final Callback callback, final long offset, final UserId[] items, final Graph gear, final Session context){
    this.callback = callback;
    this.offset = offset;
    this.items = items;
    this.gear = gear;
    this.context = context;
  }
  
  public void onFlagsLoaded(final Boolean[] batch){
    // Progress runs from 0.85 to 1.0, the last stage of the load.
    callback.update(0.85f + 0.15f*((float)offset/(float)items.length));

    // unblock the flagged items
    for (long i = offset; i < MathUtil.min(offset+GearLoader.ACCOUNT_BATCH_SIZE,  items.length); i++) {
      // For example, with 250 items and offset 200, i runs from 200 to 249 and position from 0 to
      // 49, so batch needs one flag for each id in that range.
      int position = (int) (i - offset); // index within the loaded batch
      if (batch[position]) {
        gear.unblock(items[(int)i]);
      }
    }
    
    // and continue with the next batch
    GearLoader.finish(callback, context, gear, offset+GearLoader.ACCOUNT_BATCH_SIZE, items);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object data) {
    onFlagsLoaded((Boolean[])data);
  }

}

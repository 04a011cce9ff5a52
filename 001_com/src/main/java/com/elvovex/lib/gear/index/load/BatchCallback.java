package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.relation.Relations;

/**
 * Applies one batch of blocked flags. status[k] belongs to items[offset + k].
 */
final class BatchCallback extends Callback {

	final Callback callback;
  final long offset;
  final GearConfig[] items;
  final Relations graph;
  final Session context;

	BatchCallback(Callback callback, long offset, GearConfig[] items, Relations graph, Session context) {
		this.callback = callback;
		this.offset = offset;
		this.items = items;
		this.graph = graph;
		this.context = context;
	}

	public void onBatchLoaded(Boolean[] result) {
  	Boolean[] status = (Boolean[]) result;
  	
    // This final step covers progress 0.85 to 1.0. The 1.0 itself is never reported here, only
    // reached when onResult is delivered.
    callback.onProgress(0.85F + (0.15F * ((float) offset / (float) items.length)));

    // set blocked relations
    for (long i = offset; i < MathUtil.min(offset + 100, items.length); i++) {
    	// Each flag is unboxed, so a null entry would throw here.
    	if (status[(int) (i - offset)]) {
    		graph.block(items[(int) i]);
    	}
    }
  					
    // continue
    GraphLoader.finish(callback, context, graph, offset + 100, items);
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}

	@Override
	public void onResult(Object result) {
		Boolean[] table = (Boolean[]) result;
		onBatchLoaded(table);
	}

}

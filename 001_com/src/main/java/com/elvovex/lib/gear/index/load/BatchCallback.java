/*
 * Handles one reply from the block service in the last loading stage: it reports progress, calls
 * block on the graph for each user in the current window whose flag is true, then asks
 * GraphLoader.finish for the next window.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.relation.Relations;

final class BatchCallback extends Callback {

	final Callback callback;
  final long offset;
  final UserId[] items;
  final Relations graph;
  final Session context;

	BatchCallback(Callback callback, long offset, UserId[] items, Relations graph, Session context) {
		this.callback = callback;
		this.offset = offset;
		this.items = items;
		this.graph = graph;
		this.context = context;
	}

	public void onBatchLoaded(Boolean[] result) {
  	Boolean[] status = (Boolean[]) result;
  	
    // Block flags fill the last 15% of progress: offset 200 of 400 items gives 0.85 + 0.15 * 0.5 =
    // 0.925.
    callback.update(0.85F + (0.15F * ((float) offset / (float) items.length)));

    // set blocked relations
    for (long i = offset; i < MathUtil.min(offset + 100, items.length); i++) {
    	// Flags are indexed from the window start, so the reply needs one non-null Boolean per
    	// requested user, because each one is unboxed here.
    	if (status[(int) (i - offset)]) {
    		graph.block(items[(int) i]);
    	}
    }
  					
    // continue
    GraphLoader.finish(callback, context, graph, offset + 100, items);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		Boolean[] table = (Boolean[]) result;
		onBatchLoaded(table);
	}

}

package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.relation.Relations;

/**
 * Handles one chunk of routes and re-enters the route step until all items have been requested.
 */
final class RouteChunkCallback extends Callback {

	final Callback callback;
	final long offset;
  final GearConfig[] items;
  final Relations graph;
  final Session context;

	RouteChunkCallback(Callback callback, long offset, GearConfig[] items, Relations graph, Session context) {
		this.callback = callback;
		this.offset = offset;
		this.items = items;
		this.graph = graph;
		this.context = context;
	}

	public void onRoutesLoaded(EntryTable table) {
    // This step covers progress 0.70 to 0.85. 0.70000005F is the float sum of 0.55F and 0.15F,
    // which keeps it continuous with the tag step.
    callback.onProgress(0.70000005F + (0.15F * ((float) offset / (float) items.length)));
  		
    // put into graph...
    graph.addRelations(table);
  					
    // continue
    GraphLoader.indexRoutes(callback, context, graph, offset + 100, items);
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}

	@Override
	public void onResult(Object result) {
    EntryTable table = (EntryTable) result;
    onRoutesLoaded(table);
	}

}

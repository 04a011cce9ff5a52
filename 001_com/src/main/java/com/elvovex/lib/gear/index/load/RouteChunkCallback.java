/*
 * Handles one slice of route data for the relation ids: it reports progress, adds the reply to the
 * graph with addRelations and asks GraphLoader for the next slice at offset + 100.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.relation.Relations;

final class RouteChunkCallback extends Callback {

	final Callback callback;
	final long offset;
  final UserId[] items;
  final Relations graph;
  final Session context;

	RouteChunkCallback(Callback callback, long offset, UserId[] items, Relations graph, Session context) {
		this.callback = callback;
		this.offset = offset;
		this.items = items;
		this.graph = graph;
		this.context = context;
	}

	public void onRoutesLoaded(KeyedList table) {
    // Routes cover progress from about 0.70 to 0.85: offset 200 of 400 gives 0.70 + 0.15 * 0.5 =
    // 0.775.
    callback.update(0.70000005F + (0.15F * ((float) offset / (float) items.length)));
  		
    // put into graph...
    graph.addRelations(table);
  					
    // continue
    GraphLoader.indexRoutes(callback, context, graph, offset + 100, items);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
    KeyedList table = (KeyedList) result;
    onRoutesLoaded(table);
	}

}

/*
 * Handles one slice of locations: it reports progress, adds the reply as contacts to the graph and
 * asks GraphLoader for the next slice at start + 100.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Relations;

final class LocationChunkCallback extends Callback {

	final Callback callback;
	final long start;
  final long total;
  final Relations graph;
  final Session context;

	LocationChunkCallback(Callback callback, long start, long total, Relations graph, Session context) {
		this.callback = callback;
		this.start = start;
		this.total = total;
		this.graph = graph;
		this.context = context;
	}

	public void onChunkLoaded(KeyedList table) {
    // Locations fill the first 30% of progress: start 300 of 1000 gives 0.30 * 0.3 = 0.09. Total
    // is above start here, so it is never zero.
    callback.update(0 + (0.30F * ((float) start / (float) total)));

    // add contacts
    graph.addContacts(table);
  					
    // continue
    GraphLoader.indexLocations(callback, context, graph, start + 100, total);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
    KeyedList table = (KeyedList) result;
		onChunkLoaded(table);
	}

};

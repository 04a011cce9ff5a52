/*
 * Receives the account count, creates the graph from it and starts location loading; failures pass
 * straight to the caller's callback.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Relations;

final class GraphStartCallback extends Callback {

	final Callback callback;
  final Session context;

	GraphStartCallback(Callback callback, Session context) {
		this.callback = callback;
		this.context = context;
	}

	public void loadGraph(Long total) {
		// create new graph
		final Relations graph = Relations.create(total);
		GraphLoader.indexLocations(callback, context, graph, 0, total);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		// A null count would fail when unboxed for indexLocations.
		Long total = (Long) result;
		loadGraph(total);
	}

};

/*
 * Handles one slice of tag data for the relation ids: it reports progress, adds the reply with
 * addContactLists and asks GraphLoader for the next slice at offset + 100.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.relation.Relations;

final class TagChunkCallback extends Callback {

	final Callback callback;
  final long offset;
  final UserId[] items;
  final Relations graph;
  final Session context;

	TagChunkCallback(Callback callback, long offset, UserId[] items, Relations graph, Session context) {
		this.callback = callback;
		this.offset = offset;
		this.items = items;
		this.graph = graph;
		this.context = context;
	}

	public void onTagsLoaded(KeyedList table) {
    // Tags cover progress 0.55 to 0.70: offset 300 of 600 gives 0.55 + 0.15 * 0.5 = 0.625.
    callback.update(0.55F + (0.15F * ((float) offset / (float) items.length)));

    // put into graph...
    graph.addContactLists(table);
  					
    // continue
    GraphLoader.indexTags(callback, context, graph, offset + 100, items);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		KeyedList table = (KeyedList) result;
		onTagsLoaded(table);
	}
	
}

/*
 * Handles one slice of relation data for the profile ids: it reports progress, adds the reply as
 * nodes and asks GraphLoader for the next slice at offset + 100, until all ids are done.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.relation.Relations;

final class RelationChunkCallback extends Callback {

  final Callback callback;
  final long offset;
  final UserId[] items;
  final Relations graph;
  final Session context;

  RelationChunkCallback(Callback callback, long offset, UserId[] items, Relations graph, Session context) {
    this.callback = callback;
    this.offset = offset;
    this.items = items;
    this.graph = graph;
    this.context = context;
  }

  public void onRelationsLoaded(KeyedList table) {
    // Relations cover progress 0.30 to 0.55: offset 100 of 400 gives 0.30 + 0.25 * 0.25 = 0.3625.
    callback.update(0.30F + (0.25F * ((float) offset / (float) items.length)));

    // put into graph...
    graph.addNodes(table);

    // continue
    GraphLoader.indexRelations(callback, context, graph, offset + 100, items);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object result) {
    KeyedList table = (KeyedList) result;
    onRelationsLoaded(table);
  }

}

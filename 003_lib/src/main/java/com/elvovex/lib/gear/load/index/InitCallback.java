/*
 * Starts the pipeline once the loader returns the highest account id. It creates an empty graph
 * from that id and begins location indexing at position 0. A failure goes to the outer callback
 * unchanged.
 */
package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Graph;

class InitCallback extends Callback {
  
  final Callback callback;
  final Session context;
  
  InitCallback(final Callback callback, final Session context){
    this.callback = callback;
    this.context = context;
  }
  
  public void loadGearFromId(Long maxId){
    // create an empty gear
    Graph graph = Graph.create(maxId);
    
    // continue with next step
    GearLoader.indexLocations(callback, context, graph, 0, maxId);
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

  @Override
  public void succeed(Object data) {
    loadGearFromId((Long)data);
  }

}

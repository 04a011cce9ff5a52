/*
 * Factory reached through InsertFramesToolType that builds an InsertFramesEditor for a view cache;
 * its key comes from InsertFramesToolTypeBase, and create simply returns createTool's result.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class InsertFramesToolFactory extends InsertFramesToolTypeBase {
  
  final InsertFramesToolType owner;
  
  InsertFramesToolFactory(InsertFramesToolType owner) {
    super();
    this.owner = owner;
  }
  
  public InsertFramesTool createTool(ViewCache cache) {
    return new InsertFramesEditor(cache);
  }
  
  @Override
  public ViewHandle create(ViewCache cache) {
    return createTool(cache);
  }

}

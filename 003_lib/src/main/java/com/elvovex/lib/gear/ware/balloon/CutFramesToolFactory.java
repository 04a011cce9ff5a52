/*
 * Factory reached through CutFramesToolType that builds a CutFramesEditor for a view cache; create
 * returns the same object as createTool, typed as a ViewHandle.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class CutFramesToolFactory extends ToolItem {
  
  final CutFramesToolType owner;
  
  CutFramesToolFactory(CutFramesToolType owner) {
    super();
    this.owner = owner;
  }
  
  public CutFramesTool createTool(ViewCache cache) {
    return new CutFramesEditor(cache);
  }
  
  @Override
  public ViewHandle create(ViewCache cache) {
    return createTool(cache);
  }

}

package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory under the EditorToolBase key that builds an OptimizeWare for a given view cache; create
 * only delegates to createTool.
 */
class EditorToolFactory2 extends EditorToolTypeBase {
  
  final EditorToolType owner;
  
  EditorToolFactory2(EditorToolType owner) {
    super();
    this.owner = owner;
  }
  
  public EditorToolBase createTool(ViewCache cache) {
    return new OptimizeWare(cache);
  }
  
  @Override
  public ViewHandle create(ViewCache cache) {
    return createTool(cache);
  }

}

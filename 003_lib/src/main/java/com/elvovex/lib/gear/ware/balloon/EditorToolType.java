package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose controller builds OptimizeWare tools.
 */
class EditorToolType extends ViewType {
  
  EditorToolType() {
    // do nothing
  }
  
  public EditorToolTypeBase createEditor() {
    return new EditorToolFactory2(this);
  }
  
  @Override
  public ViewFactory createController() {
    return createEditor();
  }
  
}

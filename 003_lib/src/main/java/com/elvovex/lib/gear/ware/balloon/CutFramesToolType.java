package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose controller builds CutFramesEditor instances.
 */
class CutFramesToolType extends ViewType {
  
  CutFramesToolType() {
    // do nothing
  }
  
  public ToolItem createTool() {
    return new CutFramesToolFactory(this);
  }
  
  @Override
  public ViewFactory createController() {
    return createTool();
  }
  
}

package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose controller builds InsertFramesEditor instances.
 */
class InsertFramesToolType extends ViewType {
  
  InsertFramesToolType() {
    // do nothing
  }
  
  public InsertFramesToolTypeBase createTool() {
    return new InsertFramesToolFactory(this);
  }
  
  @Override
  public ViewFactory createController() {
    return createTool();
  }
  
}

/*
 * View key for the cut-frames tool; each createFactory call returns a new CutFramesToolFactory
 * that points back to this key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class CutFramesToolType extends ViewKey {
  
  CutFramesToolType() {
    // do nothing
  }
  
  public ToolItem createTool() {
    return new CutFramesToolFactory(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return createTool();
  }
  
}

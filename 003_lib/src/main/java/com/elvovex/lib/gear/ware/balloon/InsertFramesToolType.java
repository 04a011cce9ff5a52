/*
 * View key for the insert-frames tool; createFactory returns a fresh InsertFramesToolFactory on
 * every call, each holding this key as owner.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class InsertFramesToolType extends ViewKey {
  
  InsertFramesToolType() {
    // do nothing
  }
  
  public InsertFramesToolTypeBase createTool() {
    return new InsertFramesToolFactory(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return createTool();
  }
  
}

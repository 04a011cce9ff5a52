package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key whose createFactory returns a new EditorToolFactory2 on each call, each factory holding
 * a reference back to this key.
 */
class EditorToolType extends ViewKey {
  
  EditorToolType() {
    // do nothing
  }
  
  public EditorToolTypeBase createEditor() {
    return new EditorToolFactory2(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return createEditor();
  }
  
}

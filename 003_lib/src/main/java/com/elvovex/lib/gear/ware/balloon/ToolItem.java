package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory base whose key is fixed to the cut tool type.
 */
public abstract class ToolItem implements ViewFactory {
  
  @Override
  public final ViewKey getKey() {
    return CutFramesTool.TYPE;
  }
  
}

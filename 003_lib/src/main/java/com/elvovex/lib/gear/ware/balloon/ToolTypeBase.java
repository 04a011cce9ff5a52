/*
 * Base factory whose key is fixed to BoardPanel.factory; getKey is final.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ToolTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return BoardPanel.factory;
  }

}

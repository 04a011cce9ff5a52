/*
 * ViewKey whose createFactory returns a new AIProviderAdapter wrapping this key on each call.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class BoardPainterFactory extends ViewKey {
  
  public AbstractProvider createPainter() {
    return new AIProviderAdapter(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createPainter();
  }

}

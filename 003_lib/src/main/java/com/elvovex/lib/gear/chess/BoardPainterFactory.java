package com.elvovex.lib.gear.chess;

import com.elvovex.lib.core.gui.view.ViewCreator;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Creates a fresh adapter around this factory on every call.
 */
class BoardPainterFactory extends ViewCreator {
  
  public AbstractProvider createPainter() {
    return new AIProviderAdapter(this);
  }

  @Override
  public ViewFactory create() {
    return createPainter();
  }

}

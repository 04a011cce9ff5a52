/*
 * Key object that, when asked for a factory, hands out a fresh canvas builder holding this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class CanvasPanelFactory extends ViewKey {
  public CanvasPanelBuilderBase createBuilder() {
    return new CanvasPanelBuilder(this);
  }
  @Override public ViewFactory createFactory() { return createBuilder(); }
}

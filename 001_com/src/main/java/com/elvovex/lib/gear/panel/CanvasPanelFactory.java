package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentBuilder;
import com.elvovex.lib.ui.layout.view.ComponentFactory;

/**
 * Hands out builders for canvas panels; every builder it creates refers back to this factory.
 */
final class CanvasPanelFactory extends ComponentFactory {
  public CanvasPanelBuilderBase createBuilder() {
    return new CanvasPanelBuilder(this);
  }
  @Override public ComponentBuilder newBuilder() { return createBuilder(); }
}

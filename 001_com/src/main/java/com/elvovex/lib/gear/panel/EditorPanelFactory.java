package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentBuilder;
import com.elvovex.lib.ui.layout.view.ComponentFactory;

/**
 * Hands out builders for editor panels, each bound to this factory.
 */
final class EditorPanelFactory extends ComponentFactory {
  public EditorPanelBuilderBase createBuilder() {
    return new EditorPanelBuilder(this);
  }
  @Override public ComponentBuilder newBuilder() { return createBuilder(); }
}

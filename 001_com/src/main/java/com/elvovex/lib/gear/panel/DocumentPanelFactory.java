package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentBuilder;
import com.elvovex.lib.ui.layout.view.ComponentFactory;

/**
 * Hands out builders for document panels, each bound to this factory.
 */
final class DocumentPanelFactory extends ComponentFactory {
  public DocumentPanelBuilderBase createBuilder() {
    return new DocumentPanelBuilder(this);
  }
  @Override public ComponentBuilder newBuilder() { return createBuilder(); }
}

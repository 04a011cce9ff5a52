package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.Component;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Builder whose product is a DocumentPanel.
 */
class DocumentPanelBuilder extends DocumentPanelBuilderBase {
  final DocumentPanelFactory factory;

  DocumentPanelBuilder(DocumentPanelFactory factory) {
    this.factory = factory;
  }

  public DocumentPanelBase createDocumentPanel(ViewCache context) {
    return new DocumentPanel(context);
  }

  @Override public Component build(ViewCache context) { return createDocumentPanel(context); }
}

package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.Component;
import com.elvovex.lib.ui.layout.view.ViewContext;

/**
 * Builder whose product is a DocumentPanel.
 */
class DocumentPanelBuilder extends DocumentPanelBuilderBase {
  final DocumentPanelFactory factory;

  DocumentPanelBuilder(DocumentPanelFactory factory) {
    this.factory = factory;
  }

  public DocumentPanelBase createDocumentPanel(ViewContext context) {
    return new DocumentPanel(context);
  }

  @Override public Component build(ViewContext context) { return createDocumentPanel(context); }
}

/*
 * Builder behind the document key: each create call constructs a new DocumentPanel for the given
 * context and returns it as the base type.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class DocumentPanelBuilder extends DocumentPanelBuilderBase {
  final DocumentPanelFactory factory;

  DocumentPanelBuilder(DocumentPanelFactory factory) {
    this.factory = factory;
  }

  public DocumentPanelBase createDocumentPanel(ViewCache context) {
    return new DocumentPanel(context);
  }

  @Override public ViewHandle create(ViewCache context) { return createDocumentPanel(context); }
}

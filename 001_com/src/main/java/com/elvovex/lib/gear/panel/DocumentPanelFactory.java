/*
 * Key object that, when asked for a factory, hands out a fresh document builder holding this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class DocumentPanelFactory extends ViewKey {
  public DocumentPanelBuilderBase createBuilder() {
    return new DocumentPanelBuilder(this);
  }
  @Override public ViewFactory createFactory() { return createBuilder(); }
}

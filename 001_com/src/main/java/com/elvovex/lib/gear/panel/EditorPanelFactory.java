/*
 * Key object that, when asked for a factory, hands out a fresh editor builder holding this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class EditorPanelFactory extends ViewKey {
  public EditorPanelBuilderBase createBuilder() {
    return new EditorPanelBuilder(this);
  }
  @Override public ViewFactory createFactory() { return createBuilder(); }
}

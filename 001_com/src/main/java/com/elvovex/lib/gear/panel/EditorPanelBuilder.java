/*
 * Builder behind the editor key: each create call makes a new ColorPanel for the given context and
 * returns it as the editor base type.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class EditorPanelBuilder extends EditorPanelBuilderBase {
  final EditorPanelFactory factory;

  EditorPanelBuilder(EditorPanelFactory factory) {
    this.factory = factory;
  }

  public EditorPanelBase createEditorPanel(ViewCache context) {
    return new ColorPanel(context);
  }

  @Override public ViewHandle create(ViewCache context) { return createEditorPanel(context); }
}

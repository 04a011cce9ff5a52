/*
 * Builder behind the canvas key: each create call makes a new FormPanel for the given context and
 * returns it as the canvas base type.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class CanvasPanelBuilder extends CanvasPanelBuilderBase {
  final CanvasPanelFactory factory;

  CanvasPanelBuilder(CanvasPanelFactory factory) {
    this.factory = factory;
  }

  public CanvasPanelBase createCanvasPanel(ViewCache context) {
    return new FormPanel(context);
  }

  @Override public ViewHandle create(ViewCache context) { return createCanvasPanel(context); }
}

package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gui.container.Callback;

/**
 * A change of the size spinner triggers the view's ready listener.
 */
class CloseListener implements Callback {

  final ProductEditorView view;

  CloseListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void run() {
    view.listener.onReady();
  }

}

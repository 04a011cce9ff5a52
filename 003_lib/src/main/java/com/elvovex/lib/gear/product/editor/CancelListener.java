package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Each key action in the info field triggers the view's ready listener.
 */
class CancelListener extends KeyActionAdapter {

  final ProductEditorView view;

  CancelListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }

}

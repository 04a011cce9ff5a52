package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Each key action in the special ID field triggers the view's ready listener.
 */
class ReturnListener extends KeyActionAdapter {

  final ProductEditorView view;

  ReturnListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }

}

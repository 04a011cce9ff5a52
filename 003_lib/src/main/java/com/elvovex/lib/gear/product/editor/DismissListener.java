package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Each key action in the link field triggers the view's ready listener.
 */
class DismissListener extends KeyActionAdapter {

  final ProductEditorView view;

  DismissListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }

}

package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Each key action in the name field triggers the view's ready listener.
 */
class StatusMessageAction extends KeyActionAdapter {

  final ProductEditorView view;

  StatusMessageAction(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }

}

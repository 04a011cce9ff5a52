package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * A new choice in the cost dropdown triggers the view's ready listener.
 */
class ExitListener implements SelectionListener {

  final ProductEditorView view;

  ExitListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onSelect() {
    view.listener.onReady();
  }

}

package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * A new choice in the deal dropdown triggers the view's ready listener.
 */
class ResetListener implements SelectionListener {

  final ProductEditorView view;

  ResetListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onSelect() {
    view.listener.onReady();
  }

}

package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.ValueChangeListener2;

/**
 * A new tint colour triggers the view's ready listener.
 */
class SelectionListener implements ValueChangeListener2 {

  final ProductEditorView view;

  SelectionListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onValue(int color) {
    view.listener.onReady();
  }

}

/*
 * Reports a trigger on the bill field to the view's ready listener as onReady.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class BillChangeListener extends KeyActionAdapter {

  final ProductEditorView view;

  BillChangeListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }

}

/*
 * Reports a trigger on the mini bill field to the view's ready listener as onReady.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class MiniBillChangeListener extends KeyActionAdapter {

  final ProductEditorView view;

  MiniBillChangeListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }
  
}

/*
 * Reports a trigger on the ID field to the view's ready listener as onReady.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class IdChangeListener extends KeyActionAdapter {

  final ProductEditorView view;

  IdChangeListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onTrigger() {
    view.listener.onReady();
  }
  
}

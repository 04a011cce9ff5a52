/*
 * Reports the release of the live toggle to the view's ready listener as onReady.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class LiveToggleListener extends ToggleAdapter {

  final ProductEditorView view;

  LiveToggleListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onRelease() {
    view.listener.onReady();
  }
  
}

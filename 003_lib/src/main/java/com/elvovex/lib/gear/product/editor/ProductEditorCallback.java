/*
 * Bridges the model's ready signal to the editor: onReady runs the editor's Action only when one
 * is set, and otherwise does nothing.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.room.editor.ReadyListener;

class ProductEditorCallback implements ReadyListener {
  
  final ProductEditor editor;

  ProductEditorCallback(ProductEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void onReady() {
    if (editor.listener != null) {
      // notify our listener we are ready
      editor.listener.execute();
    }
  }

}

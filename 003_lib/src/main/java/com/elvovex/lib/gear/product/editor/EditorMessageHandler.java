/*
 * Treats any action command, whatever its text, as a cancel and passes it on to the panel's
 * listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

class EditorMessageHandler implements ActionListener {
  
  final ItemPurchasePanel editor; 
  
  EditorMessageHandler(ItemPurchasePanel editor) {
    this.editor = editor;
  }
  
  @Override
  public void onAction(String command) {
    editor.listener.onCancel();
  }
  
}

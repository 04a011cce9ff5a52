/*
 * Callbacks a product editor uses to report confirm or cancel.
 */
package com.elvovex.lib.gear.product.editor;

public interface ProductEditorListener {
  
  public void onConfirm();
  
  public void onCancel();
  
}

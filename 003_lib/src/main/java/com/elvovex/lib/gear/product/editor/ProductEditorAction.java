package com.elvovex.lib.gear.product.editor;

/**
 * Told by the store item form each time the user changes a field.
 */
public interface ProductEditorAction {

  public void perform();

}

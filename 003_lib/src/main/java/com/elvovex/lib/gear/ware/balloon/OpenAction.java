/*
 * On change, it opens the layer dialog for the panel's layers and current layer.
 */
package com.elvovex.lib.gear.ware.balloon;

class OpenAction implements ActionListener2 {

  final LayerPanel editor;
  
  OpenAction(LayerPanel editor) {
    this.editor = editor;
  }
  
  @Override
  public void onChange() {
    LayerDialog.show(editor.layers, editor.currentLayer);
  }
  
}

/*
 * On change, it queues on editor.layers a move command that shifts the panel's current layer one
 * index lower.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.MoveLayerCommand;

class PreviousLayerAction implements ActionListener2 {
  
  final LayerPanel editor;
  
  PreviousLayerAction(LayerPanel editor) {
    this.editor = editor;
  }
  
  @Override
  public void onChange() {
    editor.layers.addCommand(new MoveLayerCommand(editor.currentLayer, editor.currentLayer.getIndex() - 1));
  }
  
}

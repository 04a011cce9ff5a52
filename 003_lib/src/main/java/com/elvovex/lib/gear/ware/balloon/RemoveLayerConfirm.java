/*
 * Handles the remove-layer dialog's answer: index 0, the Remove button, queues a delete command
 * for the panel's current layer as it is at answer time, while any other index or a dismissal
 * changes nothing.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.gear.ware.action.DeleteLayerCommand;

class RemoveLayerConfirm implements AlertCallback {

  final RemoveLayerAction action;
  
  RemoveLayerConfirm(RemoveLayerAction action) {
    this.action = action;
  }
  
  @Override
  public void onResult(int index) {
    if (index == 0) {
      // remove the layer
      action.editor.layers.addCommand(new DeleteLayerCommand(action.editor.currentLayer));
    }
  }

  @Override
  public void onDismiss() {
    // ignore
  }

}

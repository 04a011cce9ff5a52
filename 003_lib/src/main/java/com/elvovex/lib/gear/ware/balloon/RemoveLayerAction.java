/*
 * On change, it shows an inquiry dialog asking whether to remove the layer, and hands the answer
 * to a RemoveLayerConfirm that holds this action.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

class RemoveLayerAction implements ActionListener2 {

  final LayerPanel editor;
  
  RemoveLayerAction(LayerPanel editor) {
    this.editor = editor;
  }
  
  @Override
  public void onChange() {
    // Remove is listed first, so it becomes answer index 0, which RemoveLayerConfirm treats as the
    // confirming choice.
    Alerts.showDialog(MessageType.INQUIRY,
        Messages.translate("RemoveLayer[i18n]: Remove Layer"),
        Messages.translate("RemoveLayerConfirmETC[i18n]: Do you really want to remove the layer?"),
        new RemoveLayerConfirm(this),
        new CharSequence[] {
          Messages.translate("Remove[i18n]: Remove"),
          Messages.translate("Cancel[i18n]: Cancel")
        });
  }
  
}

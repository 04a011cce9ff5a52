/*
 * Event action that re-enables and highlights the editor's Apply item (index 0). QuickGameEditor
 * installs it as the content listener of its WareView.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.styles.Enablement;

class GameEditorEnableListener implements EventAction {

  final QuickGameEditor editor;
  
  GameEditorEnableListener(QuickGameEditor editor) {
    this.editor = editor;
  }

  @Override
  public void perform() {
    //allow saving now
    editor.view.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}

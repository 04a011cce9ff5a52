package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.scene.manage.Scene;
import com.elvovex.lib.gear.settings.ViewKind;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.gear.panel.TextEditorProviderBase;
import com.elvovex.lib.gear.chess.ViewHolder;

/**
 * Provides a TextEditor scene for the loaded helper.
 */
class HelperScene extends TextEditorProviderBase {

  final ViewHolder helper;
  final HelperLoadTask owner;
  
  HelperScene(HelperLoadTask task, ViewHolder helper) {
    owner = task;
    this.helper = helper;
  }

  @Override
  public Scene createScene(ViewKind context) {
    // Each call creates a new TextEditor over the same holder.
    return new TextEditor(helper);
  }

}

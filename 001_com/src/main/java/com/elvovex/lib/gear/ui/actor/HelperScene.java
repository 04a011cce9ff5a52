package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.scene.manage.Scene;
import com.elvovex.lib.gear.settings.ViewKind;
import com.elvovex.lib.gear.panel.TextEditor;
import com.elvovex.lib.gear.panel.TextEditorProviderBase;

/**
 * Provides a TextEditor scene for the loaded helper.
 */
class HelperScene extends TextEditorProviderBase {

  final HelperHolder helper;
  final HelperLoadTask owner;
  
  HelperScene(HelperLoadTask task, HelperHolder helper) {
    owner = task;
    this.helper = helper;
  }

  @Override
  public Scene createScene(ViewKind context) {
    // Each call creates a new TextEditor over the same holder.
    return new TextEditor(helper);
  }

}

/*
 * Text-editor provider holding the HelperHolder built by HelperLoadTask, plus that task; each
 * create call wraps the same holder in a new TextEditor.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.panel.TextEditor;
import com.elvovex.lib.gear.panel.TextEditorProviderBase;

class HelperScene extends TextEditorProviderBase {

  final HelperHolder helper;
  final HelperLoadTask owner;
  
  HelperScene(HelperLoadTask task, HelperHolder helper) {
    owner = task;
    this.helper = helper;
  }

  @Override
  public ViewHandle create(ViewCache context) {
    return new TextEditor(helper);
  }

}

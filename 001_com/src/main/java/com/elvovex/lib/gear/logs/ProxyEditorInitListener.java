package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.a.d.f.action.TweenEditorPanel;

class ProxyEditorInitListener implements ProxySettingsChangeListener {

  final TweenEditorPanel editor;
  
  /**
   * Flags the given editor's Apply option whenever the proxy settings change.
   */
  ProxyEditorInitListener(TweenEditorPanel editor) {
    this.editor = editor;
  }
  
  /**
   * Index 0 is the Apply option, per the order passed to setOptions in TweenEditorPanel.
   */
  @Override
  public void onProxyChanged() {
    // highlight the apply option
    editor.dialog.setOptionState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}

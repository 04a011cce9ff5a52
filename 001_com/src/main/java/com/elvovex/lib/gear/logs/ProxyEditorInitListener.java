package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.widget.state.ButtonState;

class ProxyEditorInitListener implements ProxySettingsChangeListener {

  final ProxyEditor editor;
  
  /**
   * Flags the given editor's Apply option whenever the proxy settings change.
   */
  ProxyEditorInitListener(ProxyEditor editor) {
    this.editor = editor;
  }
  
  /**
   * Index 0 is the Apply option, per the order passed to setOptions in ProxyEditor.
   */
  @Override
  public void onProxyChanged() {
    // highlight the apply option
    editor.dialog.setOptionState(0, ButtonState.ENABLED_HIGHLIGHTED);
  }

}

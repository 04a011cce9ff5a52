/*
 * Turns the dialog's option choices into handler calls: Apply passes the proxy panel's address on,
 * while Cancel or closing the dialog clears the servers.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.ErrorHandler;
import com.elvovex.lib.core.gui.widget.dialog.OptionListener;
import com.elvovex.lib.a.d.f.action.TweenEditorPanel;

class ProxyEditorActionListener implements OptionListener {

  final TweenEditorPanel editor;
  
  ProxyEditorActionListener(TweenEditorPanel editor) {
    this.editor = editor;
  }
  
  @Override
  public void setVolume(int which) {
    if (which == 0) {
      // apply
      try {
        editor.handler.setServers(editor.proxyPanel.getProxyAddress());
        editor.dialog.close();
      } catch(Exception e) {
        ErrorHandler.handle(e);
      }
    } else {
      // cancel
      editor.handler.clearServers();
      editor.dialog.close();
    }
  }

  @Override
  public void onClose() {
    editor.handler.clearServers();
  }

}

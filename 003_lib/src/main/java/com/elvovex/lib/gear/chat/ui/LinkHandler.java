/*
 * Handles clicked chat links: the translator settings link opens its dialog, other addresses go to
 * GameUrlLoader, and any address it does not handle is passed to the listener's showNotice.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.ui.GameUrlLoader;
import com.elvovex.lib.gear.ware.translate2.TranslateSettingsDialog;

class LinkHandler extends AbstractLogSink {
  final ChatPanel2 panel;
  
  LinkHandler(ChatPanel2 panel) {
    this.panel = panel;
  }

  @Override
  public void writeLine(String url) {
    if ("conf://translator".equals(url)) {
      TranslateSettingsDialog.show(GameClient.getGame());
    } else {
      if (!GameUrlLoader.loadUrl(url)) panel.output.showNotice(url);
    }
  }
}

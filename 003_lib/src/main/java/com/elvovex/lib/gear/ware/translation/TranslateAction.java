/*
 * Handles the translate button. When a loader is set, it requests an automatic translation of the
 * current phrase through loadWare and shows a progress dialog.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;

class TranslateAction extends HandleAdapter {
  final TranslationPanel panel;

  TranslateAction(TranslationPanel panel) {
    super();
    this.panel = panel;
  }

  @Override
  public void start() {
    // request an automatic translation
    if (panel.loader != null) {
      TextBlock dialog = Alerts.createText(Messages.translate("translating[i18n]: translating") + "...");
      panel.loader.loadWare(new TranslateCallback(this, dialog), panel.phrase);
    }
  }
}

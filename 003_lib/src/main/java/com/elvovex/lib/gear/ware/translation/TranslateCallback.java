/*
 * Completion for an automatic translation. Both outcomes refresh the dialog; on success it looks
 * the phrase up again by name in the loader and shows that entry's override value.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

class TranslateCallback extends ThreadSafeVoidCallback {
  final TextBlock dialog;
  final TranslateAction action;

  TranslateCallback(TranslateAction action, TextBlock dialog) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public void onSucceed() {
    dialog.refresh();
    String wareName = action.panel.phrase.getText();
    TranslationEntry translationEntry = action.panel.loader.getWareByName(wareName);
    action.panel.translationLabel.setText(translationEntry.getOverrideValue());
    // Follows PanelRefresher's rule, which also disables the button once an override value exists.
    action.panel.translateButton.receiveEvent(Enablement.DISABLED);
  }

  @Override
  public void onFail(Exception e) {
    dialog.refresh();
    Alerts.showError(e);
  }
}

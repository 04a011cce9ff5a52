/*
 * Completion for a submit. Both outcomes refresh the progress dialog; success posts a status
 * message and re-enables submit, and failure shows the error.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class SubmitCallback extends ThreadSafeVoidCallback {
  final TextBlock dialog;
  final SubmitAction action;

  SubmitCallback(SubmitAction action, TextBlock dialog) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public void onSucceed() {
    dialog.refresh();
    action.panel.session.getState().showStatus(Messages.translate("TranslationSubmitted[i18n]: Translation Submitted"));
    // Plain ENABLED; PanelRefresher may change it again on its next update, based on the phrase's
    // pending value.
    action.panel.submitButton.receiveEvent(Enablement.ENABLED);
  }

  @Override
  public void onFail(Exception e) {
    dialog.refresh();
    Alerts.showError(e);
  }
}

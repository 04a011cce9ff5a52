/*
 * Completes a rating adjustment. On success it hides the progress text, triggers the editor's
 * refreshable, sets a status message on the session and closes the menu. On failure it hides the
 * text and shows the error, leaving the dialog open.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class AwardRatingAdjustTask extends ThreadSafeVoidCallback {

  final TextBlock text;
  final AwardRatingApplyListener listener;
  
  AwardRatingAdjustTask(AwardRatingApplyListener listener, TextBlock text) {
    super();
    this.listener = listener;
    this.text = text;
  }
  
  @Override
  public void onSucceed() {
    text.refresh();
    listener.owner.refreshable.refresh();
    listener.owner.session.getState().setMessage(Messages.translate("AwardAdjusted[i18n]: Award Adjusted"));  // indicate that the update succeeded
    listener.owner.menu.close();
  }

  @Override
  public void onFail(Exception exception) {
    text.refresh();
    Alerts.showError(exception);
  }
  
}

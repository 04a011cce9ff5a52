/*
 * Takes the cart's load result as a Boolean and toggles the award: an existing one is stopped and
 * a missing one is started. Both paths report to a shared AwardApplyCallback. If the load fails,
 * it hides the progress text, shows the error and re-enables Apply so the user can retry.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.ware.achievement.Award;

class AwardApplyTask extends ThreadSafeCallback {

  final TextBlock text;
  final Award award;
  final AwardApplyListener listener;
  
  AwardApplyTask(AwardApplyListener listener, TextBlock text, Award award) {
    super();
    this.listener = listener;
    this.text = text;
    this.award = award;
  }
  
  public void handleResult(Boolean exists) {
    // proceed with the next step
    AwardApplyCallback callback = new AwardApplyCallback(this);

    if (exists) {
      listener.owner.session.getManager().getCart().stopWare(callback, award);
    }
    else {
      listener.owner.session.getManager().getCart().startWare(callback, award);
    }
  }

  @Override
  public void onFail(Exception exception) {
    text.refresh();
    Alerts.showError(exception);
    listener.owner.menu.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }
  
  @Override
  public void onSucceed(Object result) {
    // A null result fails when it is unboxed in handleResult.
    handleResult((Boolean)result);
  }
  
}

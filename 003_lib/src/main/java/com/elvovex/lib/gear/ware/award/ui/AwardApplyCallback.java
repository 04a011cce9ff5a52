/*
 * Finishes the apply flow once the cart has started or stopped the award. On success it reports
 * the award to the editor's callback and closes the menu; on failure it shows the error and
 * re-enables Apply.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class AwardApplyCallback extends ThreadSafeVoidCallback {

  final AwardApplyTask task;
  
  AwardApplyCallback(AwardApplyTask task) {
    super();
    this.task = task;
  }

  @Override
  public void onSucceed() {
    task.text.refresh();
    task.listener.owner.callback.onSaved(task.award);
    task.listener.owner.menu.close();
  }
  
  @Override
  public void onFail(Exception exception) {
    task.text.refresh();
    Alerts.showError(exception);
    task.listener.owner.menu.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}

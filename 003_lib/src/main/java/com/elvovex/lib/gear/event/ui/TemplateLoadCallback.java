/*
 * Completes the template creation started by TemplatePreparer. In both cases it refreshes the wait
 * dialog first. On success it then dispatches a TemplateTagged message carrying the returned table
 * reference through GameClient; on failure it shows the error.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.plan.TableRef;

/* package */ class TemplateLoadCallback extends ThreadSafeCallback {

  /* package */ final TextBlock waitDialog;
  
  private final TemplatePreparer listener;

  /* package */ TemplateLoadCallback(TemplatePreparer listener, TextBlock waitDialog) {
    this.listener = listener;
    this.waitDialog = waitDialog;
  }

  public void onTemplateReceived(TableRef templates) {
    waitDialog.refresh();
    GameClient.dispatchMessage(new TemplateTagged(this, templates));
  }

  @Override
  public void onFail(Exception e) {
    waitDialog.refresh();
    Alerts.showError(e);
  }

  @Override
  public void onSucceed(Object result) {
    onTemplateReceived((TableRef)result);
  }
}

/*
 * Second step of loading the rating changer. It receives the user's award entries, hides the
 * loading text and draws a new AwardChanger. The changer is filled with the session, the user, the
 * awards from the first step, these entries and the caller's callback. On failure it hides the
 * text and shows the error.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class AwardLoadCallback extends ThreadSafeCallback {

  final KeyedList awards;
  final AwardLoadTask task;
  
  AwardLoadCallback(AwardLoadTask task, KeyedList awards) {
    super();
    this.task = task;
    this.awards = awards;
  }
  
  public void handleEntries(KeyedList entries) {
    task.text.refresh();
    
    // create rating editor
    AwardChanger changer = new AwardChanger();
    changer.setSession(task.session);
    changer.setData(task.user, awards, entries);
    changer.setCallback(task.callback);
    
    // show rating editor
    UiFactory.getCurrent().draw(changer);
  }

  @Override
  public void onFail(Exception exception) {
    task.text.refresh();
    Alerts.showError(exception);
  }
  
  @Override
  public void onSucceed(Object result) {
    handleEntries((KeyedList)result);
  }
  
}

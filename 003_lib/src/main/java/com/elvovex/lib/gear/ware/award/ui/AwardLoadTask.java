/*
 * First step of AwardChanger.load. It receives the full award list, then asks the cart for this
 * user's entries over the same full range and passes both lists to AwardLoadCallback. It carries
 * the session, loading text, user and callback that the later step reads.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

class AwardLoadTask extends ThreadSafeCallback {

  final Session session;
  final TextBlock text;
  final UserId user;
  final AwardChangeCallback callback;
  
  AwardLoadTask(Session session, TextBlock text, UserId user, AwardChangeCallback callback) {
    super();
    this.session = session;
    this.text = text;
    this.user = user;
    this.callback = callback;
  }
  
  public void handleLoaded(KeyedList awards) {
    // proceed with the award entries
    session.getManager().getCart().loadRangeWith(new AwardLoadCallback(this, awards), 0L, Long.MAX_VALUE, this.user);
  }

  @Override
  public void onFail(Exception exception) {
    // A failure here ends the chain, so no editor is drawn.
    text.refresh();
    Alerts.showError(exception);
  }
  
  @Override
  public void onSucceed(Object result) {
    handleLoaded((KeyedList)result);
  }
  
}

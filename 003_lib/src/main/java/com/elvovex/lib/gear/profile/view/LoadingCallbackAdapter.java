/*
 * Asynchronous callback for fetching another account's contact. On success it refreshes the
 * progress text and opens a LoadingDialog filled with the contact. On failure it refreshes the
 * progress text and shows the error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountContact;

/** Internal task to load an account contact:
 *
 */
class LoadingCallbackAdapter extends ThreadSafeCallback {

  final TextBlock progress;
  final Session context;
  
  LoadingCallbackAdapter(TextBlock progress, Session context) {
    this.progress = progress;
    this.context = context;
  }

  public void onSuccess(AccountContact contact) {
    progress.refresh();
    
    LoadingDialog dialog = new LoadingDialog();
    dialog.show(context, contact);
    UiFactory.getCurrent().draw(dialog);
  }

  @Override
  public void onFail(Exception ex) {
    // close progress:
    progress.refresh();
    
    // display error:
    Alerts.showError(ex);
  }

  @Override
  public void onSucceed(Object result) {
    // The untyped result is cast to AccountContact, so any other result type fails here with a
    // ClassCastException.
    onSuccess((AccountContact) result);
  }
  
}

/*
 * Handles the duplicate purchase dialog buttons; index 1, the second button, clears the session
 * callback flag that warnDuplicates requires before it checks.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.gear.daemon.Session;

class DuplicatePurchaseListener implements AlertCallback {

  final Session session;
  
  DuplicatePurchaseListener(Session session) {
    this.session = session;
  }
  
  @Override
  public void onResult(int index) {
    // "Ignore" turns further warnings off
    if (index == 1) session.getCallback().setCompressed(false);
  }
  
  @Override
  public void onDismiss() {
    // no code
  }

}

/*
 * Handles the leave button. It disables the button against a second press, then either asks the
 * current pool for its status through a LeavePoolCallback or, with no pool, cancels at once.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.autosetup.AutoSetupPool;

/* package */ class LeavePoolListener extends HandleAdapter {

  final MatchmakingPage page;

  /* package */ LeavePoolListener(MatchmakingPage page) {
    this.page = page;
  }

  @Override
  public void start() {
    page.leaveButton.receiveEvent(Enablement.DISABLED);

    // The pool is read once into a local because other code in this package sets page.pool to null
    // or to a new pool.
    AutoSetupPool pool = page.pool;
    if (pool != null) {
      pool.requestStatus(new LeavePoolCallback(this));
    } else {
      // close this page
      page.matchmaker.onCancelled();
    }
  }
}

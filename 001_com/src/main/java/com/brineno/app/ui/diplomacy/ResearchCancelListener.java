/*
 * Abort handler for ResearchPanel's abort-research dialog: it fires the done callback, then
 * refreshes the panel so its rows match the new state.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog.AbortListener;

class ResearchCancelListener implements AbortListener {

  final ResearchDoneCallback callback;
  final ResearchPanel owner;

  ResearchCancelListener(ResearchPanel owner, ResearchDoneCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void perform() {
    callback.onDone();
    owner.refresh();
  }
}

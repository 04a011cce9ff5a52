/*
 * Completion handler for ResearchPanel's research chooser: it fires the done callback first, then
 * refreshes the panel to show the new research state.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog.ResearchListener;

class ResearchDoneListener implements ResearchListener {

  final ResearchDoneCallback callback;
  final ResearchPanel owner;
  
  ResearchDoneListener(ResearchPanel owner, ResearchDoneCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void perform() {
    callback.onDone();
    owner.refresh();
  }

}

package com.brineno.app.ui.diplomacy;

import com.brineno.app.core.ui.screen.dialog.ResearchChoiceListener;

/**
 * After a choice is made, notifies the callback and then redraws the panel.
 */
class ResearchDoneListener implements ResearchChoiceListener {

  final ResearchDoneCallback callback;
  final ResearchPanel owner;
  
  ResearchDoneListener(ResearchPanel owner, ResearchDoneCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onDone() {
    callback.onDone();
    owner.refresh();
  }

}

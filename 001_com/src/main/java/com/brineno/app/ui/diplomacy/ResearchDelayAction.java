package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.ui.layout.widget.input.handler.ClickHandler;

/**
 * Calls the listener's clear for the selected nation, then refreshes the dialog.
 */
class ResearchDelayAction extends ClickHandler {

  final ResearchActionListener listener;
  final NationInformationDialog owner;
  ResearchDelayAction(NationInformationDialog owner, ResearchActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    listener.onClear(owner.selectedNation);
    owner.refresh();
  }
}

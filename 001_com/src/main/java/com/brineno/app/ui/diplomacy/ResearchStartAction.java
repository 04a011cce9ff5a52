package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.ui.layout.widget.input.handler.ClickHandler;

/**
 * Calls the listener's select for the dialog's selected nation, then refreshes the dialog.
 */
class ResearchStartAction extends ClickHandler {

  final ResearchActionListener listener;
  final NationInformationDialog owner;
  ResearchStartAction(NationInformationDialog owner, ResearchActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    listener.onSelect(owner.selectedNation);
    owner.refresh();
  }

}

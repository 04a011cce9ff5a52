package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.ui.layout.widget.input.handler.ClickHandler;

/**
 * Calls the listener's cancel for the selected nation, then refreshes the dialog.
 */
class ResearchCancelAction extends ClickHandler {

  final ResearchActionListener listener;
  final NationInformationDialog owner;
  ResearchCancelAction(NationInformationDialog owner, ResearchActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    listener.onCancel(owner.selectedNation);
    owner.refresh();
  }
}

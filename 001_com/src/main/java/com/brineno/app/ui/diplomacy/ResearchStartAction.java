/*
 * Handler that passes the owning dialog's selected nation to the listener's onSelect, then
 * refreshes the dialog so it shows the resulting state.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ResearchStartAction extends HandleAdapter {

  final ResearchActionListener listener;
  final NationInformationDialog owner;
  ResearchStartAction(NationInformationDialog owner, ResearchActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void start() {
    listener.onSelect(owner.selectedNation);
    owner.refresh();
  }

}

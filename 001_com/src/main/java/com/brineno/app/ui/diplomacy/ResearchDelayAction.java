/*
 * Handler that passes the owning dialog's selected nation to the listener's onClear, then
 * refreshes the dialog so the shown state follows the change.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ResearchDelayAction extends HandleAdapter {

  final ResearchActionListener listener;
  final NationInformationDialog owner;
  ResearchDelayAction(NationInformationDialog owner, ResearchActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void start() {
    listener.onClear(owner.selectedNation);
    owner.refresh();
  }
}

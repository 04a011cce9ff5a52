/*
 * Handler that reports the owning dialog's selected nation to the listener's onCancel, then
 * refreshes the dialog so it reflects whatever the listener changed.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ResearchCancelAction extends HandleAdapter {

  final ResearchActionListener listener;
  final NationInformationDialog owner;
  ResearchCancelAction(NationInformationDialog owner, ResearchActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void start() {
    listener.onCancel(owner.selectedNation);
    owner.refresh();
  }
}

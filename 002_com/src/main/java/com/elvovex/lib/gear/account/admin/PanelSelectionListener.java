package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

/**
 * Closes the investigation window and forwards the selection
 * to the view listener.
 */
class PanelSelectionListener implements SelectionListener {

	final InvestigationViewImpl view;
	
	PanelSelectionListener(InvestigationViewImpl view) {
		this.view = view;
	}
	
  @Override
  public void select(UserId id) {
    // Closes the window before passing on the selection. This fails with an exception if no
    // listener was set on the view.
    view.list.close(); 
    view.listener.select(id);
  }
}

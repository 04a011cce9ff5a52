/*
 * Action for the remove button that hands its stored pack handle to the panel's observer for
 * removal.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.app.clipboard.Action3;

class RemoveAction implements Action3 {

	final PackHandle ware;

	private final WareDetailPanel owner;
	
	RemoveAction(WareDetailPanel owner, PackHandle ware) {
		this.owner = owner;
		this.ware = ware;
	}	

	@Override
	public void perform() {
		owner.warePage.remove(ware);
	}
	
}

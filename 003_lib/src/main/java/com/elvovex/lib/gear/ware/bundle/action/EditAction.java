/*
 * Edit-button action for a pending bundle: opens the inspect dialog in the session inbox and
 * reports the outcome to the panel's listener through ActionCallback.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class EditAction implements Action3 {

	final PackHandle ware;
	final WarePanel panel;
	
	EditAction(WarePanel panel, PackHandle ware) {
		this.panel = panel;
		this.ware = ware;
	}

	@Override
	public void perform() {
		BundleInspectDialog.show(new ActionCallback(this), panel.manager.getManager().getInbox(), panel.ware);
    }

}

/*
 * Forwards actions from a map detail page to its BundleListPanel: a selection goes to the panel's
 * callback, and a cancel removes the pack and reloads the list.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class BundleActionHandler implements WareSelectionListener {
	
	final BundleListPanel panel;
	
	BundleActionHandler(BundleListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelect(PackHandle pack) {
		panel.callback.onAction(pack);
	}

	@Override
	public void onCancel(PackHandle pack) {
		panel.session.getDelegate().removeEntry(pack);
		panel.reload();
	}
	
}

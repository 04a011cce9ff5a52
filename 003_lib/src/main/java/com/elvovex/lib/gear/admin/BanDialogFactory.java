/*
 * Builds the view for a ban dialog type as an AdminOptionsPanel over the given cache.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;

class BanDialogFactory extends AbstractBanDialogFactory {

	final BanDialogType type;
	
	BanDialogFactory(BanDialogType type) {
		this.type = type;
	}
	
	@Override
	public ConsoleBase create(ViewCache cache) {
		return new AdminOptionsPanel(cache);
	}

}

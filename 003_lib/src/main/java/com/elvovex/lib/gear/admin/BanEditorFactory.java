/*
 * Creates ban editors as BanEditorPanel instances, which use the default environment, not the
 * passed cache.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;

class BanEditorFactory extends AbstractBanEditorFactory {

	final BanEditorType type;
	
	BanEditorFactory(BanEditorType type) {
		this.type = type;
	}
	
	@Override
	public BanEditor create(ViewCache cache) {
		return new BanEditorPanel();
	}

}

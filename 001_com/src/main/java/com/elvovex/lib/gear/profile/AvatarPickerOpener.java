/*
 * Answers a pick request from the avatar picker. It builds an avatar store from the owner's design
 * and the client's wares, attaches a selection handler that holds this opener, and shows the store
 * through the current UI factory.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.widget.picker.PickRequestListener;
import com.elvovex.lib.gear.ware.avatar.store.AvatarStore;
import com.elvovex.lib.gear.ware.avatar.store.AvatarStoreDesign;
import com.elvovex.lib.gear.profile.view.AvatarSelectionHandler;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class AvatarPickerOpener implements PickRequestListener {

	final ProfilePanel owner;
	
	AvatarPickerOpener(final ProfilePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		// display avatar store
		final AvatarStore picker = new AvatarStore((AvatarStoreDesign)owner.createDesign(AvatarStoreDesign.TYPE), owner.gear.getClient().getWares());
		picker.setListener(new AvatarSelectionHandler(this));
		UiFactory.getCurrent().show(picker);
	}
	
}

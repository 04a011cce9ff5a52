package com.elvovex.lib.gear.profile;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.widget.picker.PickRequestListener;
import com.elvovex.lib.gear.ware.avatar.store.AvatarStore;
import com.elvovex.lib.gear.ware.avatar.store.AvatarStoreDesign;

/**
 * Opens the avatar store when the picker asks for a new picture.
 */
class AvatarPickerOpener implements PickRequestListener {

	final ProfileFormImpl owner;
	
	AvatarPickerOpener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPickRequested() {
		// display avatar store
		final AvatarStore picker = new AvatarStore((AvatarStoreDesign)owner.createDesign(AvatarStoreDesign.TYPE), owner.gear.getClient().getWares());
		picker.setListener(new AvatarPickerListener(this));
		Components.getContext().show(picker);
	}
	
}

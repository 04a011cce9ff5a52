/*
 * Handles avatar store events for the profile form. A request for an item either goes ahead at
 * once, waits behind a purchase dialog, or is refused with a notice. A chosen avatar is put into
 * the form's avatar picker, and then the form's done listener is told. The form is reached through
 * the opener's owner field.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.image.ScalingMode;
import com.elvovex.lib.core.layout.Messages;
import com.elvovex.lib.gear.ui.purchase.PurchaseOffer;
import com.elvovex.lib.gear.ui.purchase.dialog.PurchaseDialog;
import com.elvovex.lib.gear.ware.avatar.Avatar;
import com.elvovex.lib.gear.ware.avatar.AvatarItem;
import com.elvovex.lib.gear.ware.avatar.store.AvatarStoreListener;

class AvatarPickerListener implements AvatarStoreListener {

	final AvatarPickerOpener owner;
	
	AvatarPickerListener(final AvatarPickerOpener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemRequested(final SimpleCallback callback, final AvatarItem item) {
		// When logged out, this method never calls the callback, so the item request stays
		// unanswered and only the notice appears.
		if (owner.owner.gear.getClient().getLogin().isLoggedIn()) {
			// check for purchase to show popup
			if (BootSettings.instance.getStore().isPurchased()) {
				// already purchased: continue
				callback.onDone();
			} else {
				// check for purchase popup
				final PurchaseOffer confirm = owner.owner.gear.getWindow().getOffer(item);
				// With no offer for this item there is nothing to buy, so the request goes ahead
				// directly.
				if (confirm != null) {
					// ConfirmCallback calls the pending callback only if the user accepts the
					// dialog.
					PurchaseDialog.show(owner.owner.gear.getWindow().getRoot(), new ConfirmCallback(this, callback), confirm);
				} else {
					callback.onDone();
				}
			}
		} else {
			// not logged in
			Messages.showNotice(Localizer.translate("Notloggedin[i18n]: Not logged in."));
		}
	}

	@Override
	public void onSelected(final Avatar avatar) {
		// update the avatar picker
		owner.owner.avatarPicker.setPicture(Picture.of(avatar.getImage(), ScalingMode.INT_SMOOTH));
		
		// notify the listener
		owner.owner.doneListener.onDone();
	}

	@Override
	public void onClosed() {
		// nothing to do...
	}

}

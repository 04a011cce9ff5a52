/*
 * Handles the avatar selector's events. A chosen avatar goes ahead at once, or only after a promo
 * purchase flow when the shop has a promo for it. Without a login the user gets an alert instead.
 * A loaded avatar's bitmap is put into the editor's picture view, followed by a change notice.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.gear.account.promo.SalePromo;
import com.elvovex.lib.gear.account.promo.view.PromoPurchase;
import com.elvovex.lib.gear.ware.avatar.Avatar;
import com.elvovex.lib.gear.ware.avatar.LoadedAvatar;
import com.elvovex.lib.gear.ware.avatar.view.AvatarSelectorListener;

class AvatarChooserCallback implements AvatarSelectorListener {

	/**
	 * The action that opened the selector; owner.owner reaches the profile editor and its session,
	 * shop and listener.
	 */
	final ChooseAvatarAction owner;

	AvatarChooserCallback(ChooseAvatarAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAvatarSelected(Action callback, Avatar term) {
	  	
	  	// check the promo for this term
	  	if (owner.owner.session.getConnection().getLogin().isLoggedIn()) {

	  		// On platforms that skip promos, the selection proceeds without a shop lookup.
	  		if (AppHost.get().getPlatform().skipsPromos()) {
	  			callback.run();
	  		  	
	  		} else {
	  			SalePromo promo = owner.owner.session.getShop().findPromo(term);
	  			if (promo != null) {
				  	// The pending action runs only when the purchase flow reports a result through
				  	// ChooseAvatarResultCallback, not straight away.
				  	PromoPurchase.start(owner.owner.session.getShop().getBuyer(), new ChooseAvatarResultCallback(this, callback), promo); 
	  			} else {
	  				callback.run();
	  			}
	  			
	  		}
	  		
  		} else {
  			Ui.alert(Messages.getMessage("Notloggedin[i18n]: Not logged in."));
  		}	
		
	}
		
  	@Override
	public void onCancel() {
		// do nothing
	}
	
	@Override
	public void onAvatarLoaded(LoadedAvatar avatar) {
		// Calls the editor's listener without a null check, so setListener must have run on the
		// editor first.
		owner.owner.avatarPicture.setPict(Pict.fromBitmapFormat(avatar.getBitmap(), PictFormat.INT_SMOOTH));
		owner.owner.listener.onChange();
	}
	
}

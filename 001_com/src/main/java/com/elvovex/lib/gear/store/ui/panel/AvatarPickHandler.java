package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Edition;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.product.editor.ProductLoader;
import com.elvovex.lib.gear.ware.avatar.AvatarSelectionListener;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.IdolProperty;
import com.elvovex.lib.text.Messages;

/**
 * Decides whether a picked avatar may be applied, as the profile page does: only when logged in;
 * the full edition applies it at once, otherwise an avatar for sale opens its product page first
 * and is applied only when bought. Once the avatar is loaded the callback is told.
 */
class AvatarPickHandler implements AvatarSelectionListener {

	final Session session;
	final AvatarCallback callback;

	AvatarPickHandler(Session session, AvatarCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void onSelect(Task task, IdolProperty idol) {
		if (session.getManager().getHost().isLoggedIn()) {
			if (BootController.systemInfo.getBuildConfig().getMarketMode() == Edition.FULL) {
				task.complete();
			} else {
				BargainGroup group = session.getNotifier().getRestoreOffer(idol);
				if (group != null) {
					ProductLoader.load(session.getNotifier().getBillingInfo(), new AvatarSpendListener(task), group);
				} else {
					task.complete();
				}
			}
		} else {
			// the task is never completed: the avatar is not applied
			Alerts.showMessage(Messages.translate("Notloggedin[i18n]: Not logged in."));
		}
	}

	@Override
	public void onAvatars(AnimatedImage avatar) {
		callback.onDone();
	}

	@Override
	public void onClear() {
		// nothing
	}

}

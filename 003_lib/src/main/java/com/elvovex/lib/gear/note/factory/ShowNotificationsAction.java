/*
 * Opens the notifications screen. Each run builds a new NotificationView from the owner's resolved
 * component and copies in the owner's current session and account. It then draws the view on the
 * current UI.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.UiFactory;

class ShowNotificationsAction extends ScheduledWork {


	final NoticeComponent owner;
	
	
	ShowNotificationsAction(NoticeComponent owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// open the notifications view
		NotificationView view = new NotificationView((NotificationsComponent)owner.resolve(NotificationsComponent.FACTORY));
		view.setSession(owner.session);
		view.setAccount(owner.account);

		// show as a screen
		UiFactory.getCurrent().draw(view);
	}
	
	
}

package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

//listens to chip selection events
class UserLinkHandler implements SubmitTarget {

	final UserSelectorPanel owner;
	
	UserLinkHandler(UserSelectorPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void submit(String uri) {
		if (uri.startsWith("user://")) {
			try {
				UserId userId = new UserId(new Suid(uri.substring("user://".length())));
				ProfileWindow.show(owner.session, userId);
			} catch (Exception e) {
				Log.info(e, "Error parsing user ID.");
			}
		} else {
			owner.linkListener.onLink(uri);
		}
	}

}

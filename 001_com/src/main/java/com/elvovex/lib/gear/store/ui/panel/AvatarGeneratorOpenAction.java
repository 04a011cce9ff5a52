package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.avatar.AvatarGeneratorsBase;
import com.elvovex.lib.gear.ware.avatar.AvatarSelector;
import com.elvovex.lib.ui.view.Environment;

/**
 * Opens the avatar selector over the session's avatars (as the profile page's avatar picker).
 */
class AvatarGeneratorOpenAction extends HandleAdapter {

	final Session session;
	final AvatarCallback callback;

	AvatarGeneratorOpenAction(Session session, AvatarCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void start() {
		AvatarSelector selector = new AvatarSelector((AvatarGeneratorsBase)Environment.DEFAULT.resolve(AvatarGeneratorsBase.descriptor), session.getManager().getEvents());
		selector.setListener(new AvatarPickHandler(session, callback));
		UiFactory.getCurrent().draw(selector);
	}

}

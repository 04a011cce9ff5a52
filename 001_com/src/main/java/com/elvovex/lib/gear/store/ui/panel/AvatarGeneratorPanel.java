package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text.Messages;

/**
 * The avatar generator section of the maps and modding menu: a button that opens the user's
 * avatar generators (the framework's avatar selector over the session's avatars); a picked avatar
 * is applied as in the profile page (for sale avatars go through the product page first) and then
 * reported. Written from its caller.
 */
public final class AvatarGeneratorPanel {

	private AvatarGeneratorPanel() {
	}

	public static Handle create(Session session, AvatarCallback callback) {
		Handle open = new Handle(Messages.translate("AvatarGenerators[i18n]: Avatar Generators") + "...");
		open.setListener(new AvatarGeneratorOpenAction(session, callback));
		return open;
	}

	/**
	 * Avatars are picked for an account, so the generator is offered only while the user is
	 * logged in.
	 */
	public static boolean isAvailable(Session session) {
		return session.getManager().getHost().isLoggedIn();
	}

}

package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.ui.mvc.Controller;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * An abstract controller with a shared ProfileViewFactory key; subclasses accept a view, a session
 * and the user id to show.
 */
public abstract class ProfileEditorBase extends Controller {
	
	/**
	 * Created once when the class loads and shared by every user of this key.
	 */
	public static final ViewKey FACTORY = new ProfileViewFactory();

	protected ProfileEditorBase(ViewCache context) {
		super(context);
	}

	public abstract void setView(ProfileView view);

	public abstract void setSession(Session session);

	public abstract void setProfile(UserId accountId);

}

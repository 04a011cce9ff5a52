/*
 * Controller over a GuideViewBase that forwards the session and the level to that view. The
 * no-argument form resolves the view by GuideViewBase.TYPE from the default environment.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.kit.ui.view.ComponentView;
import com.elvovex.lib.kit.ui.view.Controller;

public class GuideHolder extends Controller {

	public GuideHolder() {
		this((GuideViewBase) Environment.DEFAULT.resolve(GuideViewBase.TYPE));
	}
	
	public GuideHolder(GuideViewBase view) {
		super(view);
	}
		
	public GuideViewBase getModel() {
		return (GuideViewBase) super.view();
	}

	public void setUser(Session user) {
		getModel().setUser(user);
	}

	/**
	 * Set the session before the level, because GuideView.setLevel reads the stored session when
	 * the level is ADMIN.
	 */
	public void setLevel(UserId level) {
		getModel().setLevel(level);
	}

	@Override
	public ComponentView view() {
		return getModel();
	}

}

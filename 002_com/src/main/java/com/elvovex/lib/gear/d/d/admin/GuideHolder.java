package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.kit.ui.view.ComponentView;
import com.elvovex.lib.kit.ui.view.Controller;

/**
 * Controller over a GuideViewBase; setters forward to that view, so it must be set at
 * construction.
 */
public class GuideHolder extends Controller {

	public GuideHolder() {
		// The registry must return a GuideViewBase for this type or the cast fails at
		// construction.
		this((GuideViewBase) Controller.REGISTRY.build(GuideViewBase.TYPE));
	}
	
	public GuideHolder(GuideViewBase view) {
		super(view);
	}
		
	public GuideViewBase getModel() {
		// Safe cast only because both constructors pass a GuideViewBase to super.
		return (GuideViewBase) super.view();
	}

	public void setUser(DaemonSession user) {
		getModel().setUser(user);
	}

	public void setLevel(ObjectId level) {
		getModel().setLevel(level);
	}

	@Override
	public ComponentView view() {
		return getModel();
	}

}

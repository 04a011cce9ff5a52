/*
 * Controller around a moderator panel view that passes the session to the view during
 * construction. The no-argument form resolves the view from the default environment and passes a
 * null session.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.kit.ui.view.ComponentView;
import com.elvovex.lib.kit.ui.view.Controller;

public class GuideDisplay extends Controller {

	public GuideDisplay() {
		this((ModeratorPanelBase) Environment.DEFAULT.resolve(ModeratorPanelBase.TYPE), null);
	}
	
	public GuideDisplay(ModeratorPanelBase view, Session user) {
		super(view);
		setUser(user);
	}
		
	public ModeratorPanelBase getView() {
		return (ModeratorPanelBase) super.view();
	}

	public void setUser(Session user) {
		getView().setUser(user);
	}

	@Override
	public ComponentView view() {
		return getView();
	}

}

package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.kit.ui.view.ComponentType;
import com.elvovex.lib.kit.ui.view.ComponentView;
import com.elvovex.lib.kit.ui.view.ViewContext;

/**
 * Common base for guide views; TYPE is the key used to build one through the registry.
 */
public abstract class GuideViewBase extends ComponentView {

	public static final ComponentType TYPE = new GuideViewType();
	
	protected GuideViewBase(ViewContext parent) {
		super(parent);
	}

	public abstract void setUser(Session user);
	
	public abstract void setLevel(UserId level);
	
}

/*
 * Layout around the user info component that resizes its owner's view whenever the enablement
 * state it receives changes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

class UserInfoBinder extends SizedLayout {

	final UserInfoViewImpl owner;
	final Icons icons;

	UserInfoBinder(UserInfoViewImpl owner, Component view, Icons icons) {
		super(view);
		this.owner = owner;
		this.icons = icons;
	}

	@Override
	public void receiveEvent(Enablement enablement) {
		super.receiveEvent(enablement);

		// adjust overall size based on enablement
		if (enablement == Enablement.DISABLED) {
			this.owner.view.setWidth(this.icons.getBackground().getWidth());
			this.owner.view.setHeight(this.icons.getBackground().getHeight());

		} else {
			this.owner.view.setWidth(this.icons.getTile().getWidth());
			this.owner.view.setHeight(this.icons.getTile().getHeight());
		}
	}

}

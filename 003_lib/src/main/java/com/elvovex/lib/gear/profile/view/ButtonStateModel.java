/*
 * Handle whose clock update, after the base update, makes its owning user info view reselect its
 * icons through updateButtons.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ButtonStateModel extends Handle {

	final UserInfoViewImpl owner;

	ButtonStateModel(UserInfoViewImpl owner, TextIconView painter) {
		super(painter);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		// This runs on every update tick, so updateButtons is called far more often than the
		// setters that change its inputs.
		this.owner.updateButtons();
	}

}

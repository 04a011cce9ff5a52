/*
 * Handle whose icon shows onView while the services callback is minimized and offView otherwise.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ToggleSwitchRow extends Handle {

	final AlignedIcon switcher;
	final Keyboard onView;
	final Keyboard offView;
	final GameScreen screen;

	ToggleSwitchRow(GameScreen menu, HandleView w, AlignedIcon iconOnOff, Keyboard viewOn, Keyboard viewOff) {
		super(w);
		screen = menu;
		switcher = iconOnOff;
		onView = viewOn;
		offView = viewOff;
	}

	@Override
	public void update(Clock clock) {
		// The delegate is chosen on every update and before super.update, so the base update
		// already sees the current icon.
		if (screen.getServices().getCallback().isMinimized()) {
			switcher.setDelegate(onView);
		} else {
			switcher.setDelegate(offView);
		}
		super.update(clock);
	}
}

/*
 * On start, opens the tween editor on the current layout's outline pattern with true as the last
 * argument. An EnableKeepInFrameCallback receives the result, and a layout must be present.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.d.f.action.TweenEditorFrame;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EnableKeepInFrameAction extends HandleAdapter {

	final BalloonProperties owner;

	EnableKeepInFrameAction(final BalloonProperties owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		// open tween dialog
		TweenEditorFrame.show(new EnableKeepInFrameCallback(this), owner.host.getLayout().getOutlinePattern(), true);
	}
	
}

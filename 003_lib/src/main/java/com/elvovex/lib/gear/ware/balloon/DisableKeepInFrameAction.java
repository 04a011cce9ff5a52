/*
 * On start, opens the tween editor on the current layout's shadow pattern with false as the last
 * argument. A DisableKeepInFrameCallback receives the chosen settings.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.d.f.action.TweenEditorFrame;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DisableKeepInFrameAction extends HandleAdapter {

	final BalloonProperties owner;

	DisableKeepInFrameAction(final BalloonProperties owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		// open tween dialog
		TweenEditorFrame.show(new DisableKeepInFrameCallback(this), owner.host.getLayout().getShadowPattern(), false);
	}
	
}

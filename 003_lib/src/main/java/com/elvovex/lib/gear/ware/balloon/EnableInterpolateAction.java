/*
 * On start, opens the tween editor on the current layout's fill pattern with null as the last
 * argument. An EnableInterpolateCallback receives the result, and a layout must be present.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.d.f.action.TweenEditorFrame;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EnableInterpolateAction extends HandleAdapter {

	final BalloonProperties owner;

	EnableInterpolateAction(final BalloonProperties owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		// open tween dialog
		TweenEditorFrame.show(new EnableInterpolateCallback(this), owner.host.getLayout().getFillPattern(), null);
	}
	
}

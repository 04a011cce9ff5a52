/*
 * Queues a SetTransitionAction on the host, built from the settings the tween editor returns.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.d.f.action.TweenListener;
import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.gear.ware.action.SetTransitionAction;

class EnableInterpolateCallback implements TweenListener {
	
	final EnableInterpolateAction owner;

	EnableInterpolateCallback(final EnableInterpolateAction owner) {
		this.owner = owner;
	}

	@Override
	public void onTweenSet(TweenSettings settings) {
		// The layout is read when the settings arrive, not when the dialog opened, so the target
		// is whichever balloon is current at that point.
		owner.owner.host.addCommand(new SetTransitionAction(owner.owner.host.document().getComicPages(), owner.owner.host.getLayout(), settings));
	}
	
}

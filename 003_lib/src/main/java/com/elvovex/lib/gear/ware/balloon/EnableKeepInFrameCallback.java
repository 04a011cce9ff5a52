/*
 * Queues a SetTransitionStartAction on the host, built from the settings the tween editor returns.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.d.f.action.TweenListener;
import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.gear.ware.action.SetTransitionStartAction;

class EnableKeepInFrameCallback implements TweenListener {
	
	final EnableKeepInFrameAction owner;
	
	EnableKeepInFrameCallback(final EnableKeepInFrameAction owner) {
		this.owner = owner;
	}

	@Override
	public void onTweenSet(TweenSettings settings) {
		// The layout is looked up at callback time, so switching balloons while the dialog is open
		// moves the target.
		owner.owner.host.addCommand(new SetTransitionStartAction(owner.owner.host.document().getComicPages(), owner.owner.host.getLayout(), settings));
	}
	
}

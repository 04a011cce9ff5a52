/*
 * Receives the settings chosen in the tween editor opened by DisableKeepInFrameAction and queues a
 * SetTransitionEndAction on the host.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.d.f.action.TweenListener;
import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.gear.ware.action.SetTransitionEndAction;

class DisableKeepInFrameCallback implements TweenListener {
	
	final DisableKeepInFrameAction owner;
	
	DisableKeepInFrameCallback(final DisableKeepInFrameAction owner) {
		this.owner = owner;
	}

	@Override
	public void onTweenSet(TweenSettings settings) {
		// The layout is looked up again when the settings arrive, so the command targets whatever
		// layout is current then.
		owner.owner.host.addCommand(new SetTransitionEndAction(owner.owner.host.document().getComicPages(), owner.owner.host.getLayout(), settings));
	}
	
}

package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.base.graphics.view.Aligned;
import com.elvovex.lib.boot.core.media.Animation;

/**
 * Shows the loading animation. Its start and finish hooks do nothing.
 */
class LoadView extends Aligned {
	
	/**
	 * Kept so the view stays tied to the task that made it.
	 */
	final LoadTask owner;

	LoadView(LoadTask owner, Animation animation) {
		super(animation);
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onFinish() {
	}
	
}

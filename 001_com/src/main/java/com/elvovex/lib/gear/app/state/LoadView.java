/*
 * Loading indicator view: an AlignedIcon showing the given Animation and keeping its owner, with
 * empty start and finish hooks.
 */
package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.boot.core.media.Animation;
import com.elvovex.lib.gear.app.AppLoader;

class LoadView extends AlignedIcon {
	
	final AppLoader owner;

	LoadView(AppLoader owner, Animation animation) {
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

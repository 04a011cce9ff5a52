/*
 * Receives the result of the background boot clip load and places the clip, or null after a
 * failure, centred in the splash screen's clip cell. Both outcomes set the splash screen's
 * visibleUntil, which SplashScreen.onHide compares with the current time before it reveals the
 * progress group and starts loading.
 */
package com.elvovex.lib.gear.boot.splash;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class BootClipLoader extends ThreadSafeCallback {

	final SplashScreen splash;
	final AlignedPanel clipContainer;

	BootClipLoader(SplashScreen splash, AlignedPanel clipContainer) {
		this.splash = splash;
		this.clipContainer = clipContainer;
	}

	/**
	 * A null clip is accepted: the extra delay becomes 0, so visibleUntil is set to the current
	 * time.
	 */
	public void showBootClip(Clip bootClip) {
		this.clipContainer.setChild(
			UiFactory.newCellMiddleCenter(
				UiFactory.newButton(new BootClipView(this, bootClip))
			)
		);

		// keep the boot clip on screen 1.5 seconds longer when its picture is an animated film
		this.splash.visibleUntil = BootController.systemInfo.getTime()
				+ (bootClip != null && bootClip.getPict().isScalable() ? 1500 : 0);
	}

	@Override
	public void onFail(Exception exception) {
		// in case loading clip fails..
		Log.error(exception, "Error loading boot clip.");
		// Falling back to a null clip still sets visibleUntil; otherwise it would stay at
		// Long.MAX_VALUE and onHide would never start loading.
		showBootClip(null);
	}

	@Override
	public void onSucceed(Object t) {
		showBootClip((Clip) t);
	}
}

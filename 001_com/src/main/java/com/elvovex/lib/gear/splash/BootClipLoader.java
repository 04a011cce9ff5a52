/*
 * Receives the result of the boot clip load and shows it in the splash scene's centre holder. It
 * then sets the scene's end time, which SplashScene.update waits for. A failed load still shows an
 * overlay, with a null clip, so the splash can end.
 */
package com.elvovex.lib.gear.splash;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.kit.media.Clip;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.ui.widget.Layout;
import com.elvovex.lib.kit.ui.widget.container.Decoration;
import com.elvovex.lib.kit.ui.widget.container.Holder;

class BootClipLoader extends MainThreadCallback {

    final SplashScene scene;
    final Holder container;

	BootClipLoader(SplashScene scene, Holder container) {
		this.scene = scene;
		this.container = container;
	}

	public void showClip(Clip clip) {
        // show clip
        Decoration overlay = new ClipOverlay(this, clip);
        Layout root = Components.createMiddleCenter(Components.createImage(overlay));
        container.setContent(root);
        
        // see when to end this thing
        scene.clipEndTime = BootSettings.AppContext.getTime() + ((clip != null && clip.getInfo().hasDelay()) ? 1500 : 0);
	}

	@Override
	public void doError(Exception e) {
		Log.warn("Error loading boot clip.", e);
		// A null clip skips the delay check, so the end time becomes the current time.
		showClip(null);
	}

	@Override
	public void doResult(Object result) {
		showClip((Clip)result);
	}

}

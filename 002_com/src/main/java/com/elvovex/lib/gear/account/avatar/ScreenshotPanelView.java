/*
 * Keeps ScreenshotPanel's recording flag and the toolbar's recording state in step. Recording is
 * on only while the account is logged in and the client is available, and the toolbar is called
 * only when the flag changes. It paints the canvas supplied at construction behind the children.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.graphics.paint.Backdrop;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.base.widget.toolkit.peer.screen.host.Host;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class ScreenshotPanelView extends PaddedLayout {

	ScreenshotPanelView(ScreenshotPanel panel, Host host, Backdrop canvas) {
		super(host);
		this.panel = panel;
		this.canvas = canvas;
	}
	
	final ScreenshotPanel panel;
	final Backdrop canvas;
	
	@Override
	public void update(TimeSource time) {
		super.update(time);

		// Both conditions are checked on every update; losing either one turns recording off at
		// that update.
		if (panel.getSession().getServer().getAccount().isLoggedIn() && panel.getSession().getClient().isAvailable()) {
			// available: start recording
			if (!panel.recording) {
				panel.recording = true;
				panel.getSession().getUi().getWindow().getToolbar().setRecording(true);
			}
		} else {
			// not available: stop recording
			if (panel.recording) {
				panel.recording = false;
				panel.getSession().getUi().getWindow().getToolbar().setRecording(false);
			}
		}
	}

	@Override
	public void paint(Renderer graphics) {
		int width = getWidth(); 
		int height = getHeight();
		
		// paint canvas
		canvas.draw(graphics, 0, 0, width, height);
		
		// paint children
		super.paint(graphics);
	}

}

/*
 * Keeps SchedulePanel's showingIcon flag and the toolbar's countdown state in step with login and
 * pause, calling the toolbar only when the flag changes. It paints the panel's backdrop behind the
 * children.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.base.widget.toolkit.peer.screen.host.Host;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class SchedulePanelView extends PaddedLayout {

	SchedulePanelView(SchedulePanel panel, Host host) {
		super(host);
		this.panel = panel;
	}
	
	final SchedulePanel panel;
	
	@Override
	public void update(TimeSource time) {
		super.update(time);

		// The countdown is shown only when the account is logged in and the panel is not paused.
		// Either condition failing hides it at the next update.
		if (panel.getSession().getServer().getAccount().isLoggedIn() && !panel.paused) {
			// logged in and not paused: show countdown
			if (!panel.showingIcon) {
				panel.showingIcon = true;
				panel.getSession().getUi().getWindow().getToolbar().setCountdown(true);
			}
		} else {
			// otherwise: hide countdown
			if (panel.showingIcon) {
				panel.showingIcon = false;
				panel.getSession().getUi().getWindow().getToolbar().setCountdown(false);
			}
		}
	}

	@Override
	public void paint(Renderer graphics) {
		int width = getWidth(); 
		int height = getHeight();
		
		// paint canvas
		panel.backdrop.draw(graphics, 0, 0, width, height);
		
		// paint children
		super.paint(graphics);
	}

}

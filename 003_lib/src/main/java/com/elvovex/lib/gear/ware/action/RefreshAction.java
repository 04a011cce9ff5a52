/*
 * Scheduled task that asks the current window's content to repaint. It does nothing when there is
 * no window or the window has no content.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.b.a.container.AppWindow;

class RefreshAction extends ScheduledWork {
	@Override
	public void run() {
		AppWindow window = UiFactory.getCurrent();
		if ((window == null) || (window.getContent() == null)) {
			return;
		}
		window.getContent().requestRepaint();
	}

}

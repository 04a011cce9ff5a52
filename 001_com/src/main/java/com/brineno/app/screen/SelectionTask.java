package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Joins the chosen player on the render thread (the seat panel's Join, deferred while the
 * session is running).
 */
class SelectionTask extends ScheduledWork {
	final SelectionListener listener;
	final Player focus;

	SelectionTask(SelectionListener listener, Player focus) {
		this.listener = listener;
		this.focus = focus;
	}

	@Override
	public void run() {
		listener.screen.getGame2().setup(focus, true, null);
	}
}

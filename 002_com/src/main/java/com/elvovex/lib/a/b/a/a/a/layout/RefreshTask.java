/*
 * Task that, when executed, lets its BufferedPanel free the buffer and frees it at once if the
 * panel is hidden.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.boot.core.util.task.Task;

class RefreshTask extends Task {
	
	final BufferedPanel panel;

	RefreshTask(BufferedPanel panel) {
		this.panel = panel;
	}

	@Override
	public void execute() {
		synchronized(panel.lock) {
			// we can now release...
			panel.released = true;
		}
		panel.releaseBuffer();
	}
}

/*
 * Work posted to the UI thread that hands an already loaded film to an atlas and then signals the
 * optional completion callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.atlas.Atlas;

class ProxyLoadTask extends ScheduledWork {

	final ProxyPicture owner;
	
	final Film film;
	final Atlas callback;
	final VoidCallback completion;

	ProxyLoadTask(ProxyPicture owner, Film film, Atlas callback, VoidCallback completion) {
		this.owner = owner;
		this.film = film;
		this.callback = callback;
		this.completion = completion;
	}

	@Override
	public void run() {
		film.handle(callback);
		// completion is null when the retainer passed no callback.
		if (completion != null) completion.succeed();
	}
	
}

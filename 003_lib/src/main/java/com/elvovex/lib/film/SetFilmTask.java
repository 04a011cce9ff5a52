/*
 * Background work queued by Film.saveAsync that writes the film's bytes to the resource and
 * reports the outcome; the callback is invoked without a null check, so it must be set.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class SetFilmTask extends ScheduledWork {
	
	final Film film;
	final MutableResource file;
	final VoidCallback callback;
	
	SetFilmTask(Film film, MutableResource file, VoidCallback callback) {
		this.film = film;
		this.file = file;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			film.save(file);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}

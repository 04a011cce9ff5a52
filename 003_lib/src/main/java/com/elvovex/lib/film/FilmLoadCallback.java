/*
 * Receives the reader opened by Film.load, stores an EncodedFilm over all of its bytes in the
 * shared holder and reports it to the callback; empty input stores null and still succeeds.
 * Failures go to fail, with the source in the message.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.Listener;

class FilmLoadCallback implements Listener<FilteredReader> {
	
	final ResultHolder film;
	final Callback callback;
	final Handle source;

	FilmLoadCallback(ResultHolder film, Callback callback, Handle source) {
		this.film = film;
		this.callback = callback;
		this.source = source;
	}

	public void accept(FilteredReader in) {
		try {
			if (in.length() == 0) {
				film.value = null;
			} else {
				film.value = new EncodedFilm(in.readBytes(in.length()));
			}
			callback.succeed(film.value);
		} catch (Exception e) {
			callback.fail(new IoException(e, "Error loading "+ source));
		}
	}

}

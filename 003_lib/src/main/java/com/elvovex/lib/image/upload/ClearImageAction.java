/*
 * Clears the image model: running the action sets the model's file to null, which empties the
 * inner delegate of its icon.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Film;
import com.elvovex.lib.ui.buttons.Action;

/** Removes the picture completely. */
class ClearImageAction implements Action {
	final DefaultImageModel model;

	ClearImageAction(DefaultImageModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		model.setFile((Film) null);
	}
	
}

/*
 * Scheduled save that retains the owner's target and then chooses a writer by matching the format
 * against the Toon, Clip, Film and Picture2 tags, in that order. The matching branch casts the
 * target and starts an asynchronous call with its own callback, which later refreshes the dialog
 * and releases the target. Any other format refreshes and releases at once and shows a message
 * naming the format.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.handle.StoredResource;

class SaveTask extends ScheduledWork {

	final SaveHandler owner;
	final TextBlock dialog;
	final StoredResource file;
	
	SaveTask(SaveHandler owner, long delay, TextBlock dialog, StoredResource file) { // off-setting by x milliseconds
		super(delay);
		this.owner = owner;
		this.dialog = dialog;
		this.file = file;
	}
	
	@Override
	public void run() {
		// retain
		owner.owner.target.retain();

		// The constant tag is the receiver of each equals call, so a null format matches no branch
		// and ends in the final else.
		if (Toon.toonType.equals(owner.owner.format)) {
			Toon toon = (Toon) owner.owner.target;
			toon.writeAsync(new SaveCallbackOne(this), file);
			
		} else if (Clip.TAG.equals(owner.owner.format)) {
			Clip clip = (Clip) owner.owner.target;
			clip.loadAsync(new SaveCallbackTwo(this), file);
			
		} else if (Film.HEADER.equals(owner.owner.format)) {
			Film film = (Film) owner.owner.target;
			film.saveAsync(new SaveCallbackThree(this), file);
	
		} else if (Picture2.contentType.equals(owner.owner.format)) {
			Picture2 picture = (Picture2) owner.owner.target;
			picture.saveAsync(new SaveCallbackFour(this), file);
			
		} else {
			// close the dialog && release
			dialog.refresh();
			owner.owner.target.release();
			Alerts.showMessage("Coding Error: saving not implemented for ." + owner.owner.format + "!");
		}
	}

}

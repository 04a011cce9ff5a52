package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.control.picker.PicturePicker;

/**
 * Handles the bundle pictures dialog: button 0 (Upload) closes it and uploads the bundle with the
 * chosen pictures, button 1 (Cancel) only closes it. Written from its caller BundlePicturesTask.
 */
class BundlePicturesListener implements OptionMenuListener {

	final BundlePicturesTask task;
	final PicturePicker[] pictureList;
	final OptionMenu dialog;

	BundlePicturesListener(BundlePicturesTask task, PicturePicker[] pictureList, OptionMenu dialog) {
		this.task = task;
		this.pictureList = pictureList;
		this.dialog = dialog;
	}

	@Override
	public void onSelect(int index) {
		dialog.close();
		if (index == 0) {
			// upload with the pictures chosen so far; selectors left empty are skipped
			ObjectList<Picture2> pictures = new ObjectList<>(pictureList.length);
			for (int i = 0; i < pictureList.length; i++) {
				if (pictureList[i].getPicture() != null) {
					pictures.add(pictureList[i].getPicture());
				}
			}
			task.parent.panel.uploadFiles(pictures.toArray(Picture2.class));
		}
	}

	@Override
	public void onAction() {
	}

}

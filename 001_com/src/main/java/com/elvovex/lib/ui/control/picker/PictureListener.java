package com.elvovex.lib.ui.control.picker;

import com.elvovex.lib.film.Picture2;

/**
 * Told of the picture the user picked in a PicturePicker.
 */
public interface PictureListener {

	public void onPictureSelected(Picture2 picture);

}

/*
 * Turns a picked image into the editor's icon, cutting its colors until the encoded picture is no
 * more than 32000 bytes. It first records the image's location in local data and on the picker.
 * Each pass encodes, picks the next color count and checks the size. Passes after the first
 * quantize a fresh bitmap built from the source. On success it sets the icon and tells the
 * listener; if the color count runs out, it shows an alert and sets nothing.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.app.file.ImageInfo;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.core.image.filter.ColorQuantizer;
import com.elvovex.lib.core.image.mask.Overlay;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.core.widgets.PictureListener;

class AvatarPictureListener implements PictureListener {

	final ProfileEditorImpl owner;

	AvatarPictureListener(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPictureSelected(Picture2 scaledImage, Bitmap bitmap, ImageInfo info) {
		owner.session.getLocalData().setPictureLocation(info.getLocation());
		owner.iconPicker.setLocation(owner.session.getLocalData().getPictureLocation());
		
		// Integer.MAX_VALUE marks the first pass, which encodes the bitmap unchanged; later passes
		// use 256, 128, 64 and so on colors.
		int quality = Integer.MAX_VALUE;
		while (true) {
			// determine bitmap in Pict format
			Bitmap scaledBitmap;
			if (quality != Integer.MAX_VALUE) {
				Log.debug("Trying to reduce profile pict to " + quality + " colors. Previous size = " + scaledImage.getBytes().length + " bytes.");

				// downgrade
				scaledBitmap = Bitmap.createFilled(bitmap.getWidth(), bitmap.getHeight(), 0xFF000000);
				scaledBitmap.draw(bitmap);
				ColorQuantizer scaler = new ColorQuantizer(quality);
				scaler.apply(scaledBitmap);
			} else {
				scaledBitmap = bitmap;
			}
			
			// mask
			Overlay.mask(scaledBitmap, 16, 14, 68, 68);
			
			// check if less than 32 kbyte
			scaledImage = Picture2.fromImage(scaledBitmap, PictureFormat.INT_SMOOTH);
			// After the first pass the count drops to 256 and then halves each time; when halving
			// gives 1, the method alerts and returns before that pass's size is checked.
			if (quality > 256) {
				quality = 256;
			} else {
				quality /= 2;
				if (quality == 1) {
					Ui.alert(Messages.translate("PictureIsTooDetailedAndCannotBeCompressed[i18n]: Picture is too detailed and cannot be compressed."));
					return;
				}
			}
			if (scaledImage.getBytes().length>32000) {
				// re-iterate
			} else {
				break;
			}
		}

		// we scaled, let's set the result and leave it that way
		
		// set the scaled picture
		owner.iconPicker.setPict(scaledImage);

		// and notify of change
		owner.listener.onChange();
		
	}
	
}

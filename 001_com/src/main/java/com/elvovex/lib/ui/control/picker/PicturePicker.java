package com.elvovex.lib.ui.control.picker;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.film.Picture2;

/**
 * A button showing a picture in a fixed size; pressing it lets the user pick an image file from
 * the library folder, which then becomes the picture (written from its callers, the editor's
 * nation and coalition dialogs).
 */
public class PicturePicker extends Handle {

	/** The size the picture is shown in. */
	final int width;
	final int height;
	/** False keeps the picture as set: pressing the button opens no file dialog. */
	final boolean editable;
	
	/** The region a picked image is cropped to (regionWidth 0: the whole image is kept). */
	int regionX;
	int regionY;
	int regionWidth;
	int regionHeight;
	
	/** The folder the file dialog opens in. */
	StoredResource library;
	private Picture2 picture;
	private PictureListener pictureListener;
	
	public PicturePicker(int width, int height, boolean editable) {
		this.width = width;
		this.height = height;
		this.editable = editable;
		setListener(new PicturePickAction(this));
		setPicture(null);
	}
	
	/**
	 * Crops every picked image to the given region; returns this.
	 */
	public PicturePicker withRegion(int x, int y, int width, int height) {
		this.regionX = x;
		this.regionY = y;
		this.regionWidth = width;
		this.regionHeight = height;
		return this;
	}
	
	/**
	 * Sets the folder the file dialog opens in.
	 */
	public void setLibrary(StoredResource library) {
		this.library = library;
	}
	
	/**
	 * Returns the picture, or null if none was set or picked.
	 */
	public Picture2 getPicture() {
		return picture;
	}
	
	/**
	 * Sets the picture shown (null for none: the button stays its size, blank).
	 */
	public void setPicture(Picture2 picture) {
		this.picture = picture;
		setAllImages(GuiFactory.createOffset(picture, width, height));
	}
	
	/**
	 * Sets the listener told of every picture the user picks.
	 */
	public void setPictureListener(PictureListener pictureListener) {
		this.pictureListener = pictureListener;
	}
	
	/**
	 * Opens the file dialog (if the picture may be changed).
	 */
	void pick() {
		if (editable) {
			FileOpenDialog.saveFile(new PicturePickCallback(this), library);
		}
	}
	
	/**
	 * Takes a picked picture and tells the listener.
	 */
	void picked(Picture2 picture) {
		setPicture(picture);
		if (pictureListener != null) {
			pictureListener.onPictureSelected(picture);
		}
	}

}

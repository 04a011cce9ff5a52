/*
 * Resolves an image model from its view cache and wraps it in an image input inside a 46 by 46
 * canvas. Selecting the image opens a file dialog. Loaded images and their raw data come back
 * through setImage and setFileData.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * An image upload {@link ImageInputModel} UI element.
 */
public class ImageUploadPanel extends ImageInputModel {
	
	ImageFileReadyListener listener;

	TileBuilder options;
	
	private final SizedLayout view;
	
	final ImageInput imageInput;
	
	StoredResource file;
	
	/**
	 * Passed as the file dialog's optimize flag on every selection.
	 */
	boolean optimize = false;
	
	public ImageUploadPanel() {
		this(Environment.DEFAULT);
	}
	public ImageUploadPanel(ViewCache provider) {
		super(provider);
		this.imageInput = new ImageInput((ImageModel) resolve(ImageModel.FACTORY));
		this.imageInput.setListener(new ImageSelectionHandler(this));
		this.view = new ImageInputCanvas(this, imageInput, 46 , 46);
	}

	@Override
	public Component getView() {
		return view;
	}

	public void setImage(Film image) {
		imageInput.setFile(image);
	}
	
	public void setFileData(StoredResource file) {
		this.file = file;
	}

}

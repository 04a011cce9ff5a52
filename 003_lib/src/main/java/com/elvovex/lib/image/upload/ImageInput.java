package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Film;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * An image input field.
 */
public class ImageInput extends DelegatingView {
	/** Used for selection handling. */
	ImageSelectionListener listener;

	/** Creates a new image input field.
	 */
	public ImageInput() {
		// Uses the image model resolved from the default view cache, with no initial file.
		this((ImageModel) DEFAULT.resolve(ImageModel.FACTORY));
	}

	/** Creates a new image input field.
	 * @param model (GUI model) for this input field. */
	public ImageInput(ImageModel model) {
		this(model, null);
	}

	/** Creates a new image input field.
	 * 
	 * @param model (GUI model) for this input field.
	 * @param file the initial image or null for none.
	 */
	public ImageInput(ImageModel model, Film file) {
		super(model);
		// The file is set before the model listener is attached, so the initial file never
		// triggers a selection callback.
		setFile(file);
		model.setListener(new ImageInputListener(this));
	}

	/** Returns the (GUI) model of this image input. */
	public ImageModel getModel() {
		// The context is the model passed to the constructor, so this cast holds for every
		// instance.
		return (ImageModel) super.getContext();
	}
	
	/** Sets the selection handler for this image input field.
	 * 
	 * @param listener the listener that is invoked once the image is selected.
	 * */
	public ImageInput setListener(ImageSelectionListener listener) {
		// May be null; selection is then silently ignored.
		this.listener = listener;
		return this;
	}
	
	/** Sets the initial image for this edit field. */
	public void setFile(Film file) {
		getModel().setFile(file);
	}
	
}

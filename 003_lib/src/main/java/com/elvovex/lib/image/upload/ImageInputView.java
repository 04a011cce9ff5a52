package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A view for the image input view (using its GUI model).
 */
public class ImageInputView extends DelegatingView {	

	public ImageInputView(ImageInputModel model) {
		super(model);
	}
	
	public ImageInputModel getModel() {
		// The cast holds only when the context is an image input model.
		return (ImageInputModel) super.getContext();
	}

}

/*
 * Delegating view around an AbstractImageToolbar, which by default is resolved from
 * DelegatingView.DEFAULT. It forwards setImage to the toolbar. Through ImageSelectorAdapter, it
 * relays the toolbar's state changes to an optional ImageSelectionListener2.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.film.Picture2;

public class ImageSelector extends DelegatingView {
	
	ImageSelectionListener2 listener;
	
	public ImageSelector() {
		this((AbstractImageToolbar) DelegatingView.DEFAULT.resolve(AbstractImageToolbar.FACTORY));
	}

	public ImageSelector(AbstractImageToolbar view) {
		this(view, null);
	}
	
	public ImageSelector(AbstractImageToolbar view, Picture2 image) {
		super(view);

		setImage(image);
		// The adapter reads listener on every change, so setListener can be called after
		// construction.
		view.setStateListener(new ImageSelectorAdapter(this));
	}
	
	public AbstractImageToolbar getToolbar() {
		return (AbstractImageToolbar) super.getContext();
	}
	
	public ImageSelector setListener(ImageSelectionListener2 listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * The image may be null.
	 */
	public void setImage(Picture2 image) {
		getToolbar().setImage(image);
	}
		
	@Override
	public ViewHost getContext() {
		return getToolbar();
	}
	
}

package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * An image input field.
 */
public class ImageFileInput extends DelegatingView {	
	/** Used for ready handling. */
	PageReadyListener handler;
	
	/** Creates a new image input field.
	 * Note: make sure to set the image handler.
	 */
	public ImageFileInput() {
		// Uses the provider resolved from the default view cache; no ready handler is set, so
		// nothing is notified until setHandler is called.
		this((PageProvider) DEFAULT.resolve(PageProvider.factory));
	}
	/** Creates a new image input field for the given image editor (provider). */
	public ImageFileInput(PageProvider provider) {
		this(provider, null);
	}
	
	/** Creates a new image input field for the given page provider. */
	public ImageFileInput(PageProvider provider, Clip layer) {
		super(provider);
		// The layer is pushed into the provider before the load listener is attached, so setting
		// the initial layer here cannot reach the handler.
		setLayer(layer);
		provider.addLoadListener(new ImageInputHandler(this));
	}
	
	/** Returns the page provider used by this image input field. */
	public PageProvider getModel() {
		// The context is the provider passed to the constructor, so this cast holds for every
		// instance.
		return (PageProvider) super.getContext();
	}
	
	/** Sets the ready handler for this image input field. This will
	 * be invoked once the image is ready. */
	public ImageFileInput setHandler(PageReadyListener handler) {
		// May be null; the load handler checks for null and then skips notification.
		this.handler = handler;
		return this;
	}
	
	/** Sets the edit layer that is edited within the page. */
	public void setLayer(Clip layer) {
		getModel().updatePage(layer);
	}
	
}

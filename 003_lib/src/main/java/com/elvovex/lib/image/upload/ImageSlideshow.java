/*
 * View provider that shows pictures as the pages of a PageViewerBase, which by default is resolved
 * from DelegatingView.DEFAULT.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.film.Picture2;

public class ImageSlideshow extends ViewProvider {

	public ImageSlideshow(Picture2... images) {
		this((PageViewerBase) DelegatingView.DEFAULT.resolve(PageViewerBase.FACTORY), images);
	}
	
	public ImageSlideshow(PageViewerBase viewer, Picture2... images) {
		super(viewer);
		getViewer().setPages(images);
	}

	/**
	 * Varargs form that delegates with animated set to false.
	 */
	public static ImageSlideshow create(Picture2... images) {
		return create(images, false);
	}
	
	/**
	 * Builds the slideshow, sets whether the viewer is active, then draws it through the current
	 * UiFactory before returning it, so callers get an already drawn view.
	 */
	public static ImageSlideshow create(Picture2[] images, boolean animated) {
		ImageSlideshow v = new ImageSlideshow(images);
		v.setAnimated(animated);
		UiFactory.getCurrent().draw(v);
		return v;
	}
	
	/**
	 * The painter given to the superclass is the viewer, so this cast holds for slideshows built
	 * by either constructor.
	 */
	public PageViewerBase getViewer() {
		return (PageViewerBase) super.getPainter();
	}
	
	public void setAnimated(boolean active) {
		getViewer().setActive(active);
	}

	@Override
	public Painter getPainter() {
		return getViewer();
	}
	
}

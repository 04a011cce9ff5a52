/*
 * Image picker view: a 46x46 layout around an ImageFileInput. When the input reports ready,
 * ImagePageLoader starts the upload with the callback, optimize and settings fields. A valid clip
 * is shown through setPage and handed to listener, so all four fields must be set before then.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class ImagePage extends ImagePageProvider {

	// image operation
	private final SizedLayout operation;

	// image loading
	final ImageFileInput cache2;
	
	StoredResource callback;
	TileBuilder settings;
	boolean optimize = false;
	
	ImageLoadListener2 listener;

	// image provider
	public ImagePage() {
		this(Environment.DEFAULT);
	}
	
	public ImagePage(ViewCache cache) {
		super(cache);
		// The input is built on the PageProvider resolved through this page's view cache.
		cache2 = new ImageFileInput((PageProvider)resolve(PageProvider.factory));
		cache2.setHandler(new ImagePageLoader(this));
		operation = new ImagePageOperation(this, cache2, 46, 46);
	}

	@Override
	public Component getView() {
		return operation;
	}

	public void setPage(Clip page) {
		cache2.setLayer(page);
	}
	
}

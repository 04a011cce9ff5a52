/*
 * Delegating view around an ImagePageProvider; getContext is narrowed so that callers get the
 * provider with its concrete type.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ImagePageProviderHolder extends DelegatingView {

	public ImagePageProviderHolder(ImagePageProvider provider) {
		super(provider);
	}

	public ImagePageProvider getPageProvider() {
		return (ImagePageProvider) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getPageProvider();
	}
	
}

/*
 * For each ViewCache, creates a new PreviewPanel and returns it as an AbstractSlider or a
 * ViewHandle. TextDescriptor creates this factory.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class CountdownFactory extends AbstractTextFactory {
	
	final TextDescriptor descriptor;
	
	CountdownFactory(TextDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public AbstractSlider createSlider(ViewCache cache) {
		return new PreviewPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createSlider(cache);
	}
	
}

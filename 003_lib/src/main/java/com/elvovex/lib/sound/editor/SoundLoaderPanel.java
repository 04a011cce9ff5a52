/*
 * Delegating view around a SoundLoader.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class SoundLoaderPanel extends DelegatingView {
	
	public SoundLoaderPanel(SoundLoader loader) {
		super(loader);
	}
	
	public SoundLoader getLoader() {
		// Uses super.getContext because getContext here calls this method; going through this
		// would recurse.
		return (SoundLoader)super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return this.getLoader();
	}

}

package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Factory class to be used by implementation of view provider.
 */
class SoundEditorProvider extends SoundEditorProviderBase {
	
	final SoundEditorFactory factory;
	
	SoundEditorProvider(SoundEditorFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public SoundEditor create(ViewCache cache) {
		// Passes null for both textIcons and iconLoader, which the SoundEditorView constructor
		// dereferences.
		return new SoundEditorView(cache, null, null);
	}
	
}

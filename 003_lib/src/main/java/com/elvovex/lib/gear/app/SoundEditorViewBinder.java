/*
 * Provides SoundEditorView instances for SoundEditorProviderBase, passing each the caller's
 * ViewCache together with the TextIcons and IconLoader stored at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.icon.IconLoader;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.sound.editor.SoundEditorProviderBase;
import com.elvovex.lib.sound.editor.SoundEditorView;

class SoundEditorViewBinder extends SoundEditorProviderBase {

	SoundEditorViewBinder(AppLoader loader, TextIcons source, IconLoader options) {
		this.loader = loader;
		this.source = source;
		this.options = options;
	}
	
	final AppLoader loader;
	final TextIcons source;
	final IconLoader options;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Arguments go in the order cache, source, options; each call builds a new view sharing
		// the same source and options.
		return new SoundEditorView(cache, source, options);
	}

}

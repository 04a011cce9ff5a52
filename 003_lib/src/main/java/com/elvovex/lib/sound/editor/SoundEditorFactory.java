/*
 * View key whose factory builds SoundEditorProvider, which creates SoundEditorView instances.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;

class SoundEditorFactory extends ViewKey {
	
	@Override
	public SoundEditorProviderBase createFactory() {
		return new SoundEditorProvider(this);
	}

}

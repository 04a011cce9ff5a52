/*
 * Fixes the key of every SoundEditor provider to SoundEditor.FACTORY; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class SoundEditorProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return SoundEditor.FACTORY;
	}
	
}

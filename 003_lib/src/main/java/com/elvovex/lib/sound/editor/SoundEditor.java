package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A simple sound editor interface.
 */
public abstract class SoundEditor extends ViewHost {
	
	/** Factory for being used with the UI system. */
	public static final ViewKey FACTORY = new SoundEditorFactory();	
	
	protected SoundEditor(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(EventHandler listener);
	
	public abstract void setSound(Tune sound);

}

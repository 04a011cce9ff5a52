package com.elvovex.lib.sound.editor;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Loader view: pressing the embedded editor opens a file dialog, and a sound loaded successfully
 * is shown and reported.
 */
public class SoundFileChooser extends SoundLoader {
	
	SoundLoadedListener listener;
	
	private final SizedLayout view;
	
	final SoundEditorPanel editor;
	/**
	 * Stays null unless assigned; SoundBytesHandler switches on it.
	 */
	SoundFormat format;
	StoredResource file;  // file is changed when user actually selects a new file to load!
	/**
	 * The sound shown in the editor.
	 */
	private Tune sound;
	
	public SoundFileChooser() {
		this(Environment.DEFAULT);
	}

	public SoundFileChooser(ViewCache cache) {
		super(cache);
		
		// The editor is created as a child view, so it shares this loader's cache.
		this.editor = new SoundEditorPanel((SoundEditor)this.resolve(SoundEditor.FACTORY));
		this.editor.setListener(new FileLoadHandler(this));
		this.view = new LoaderToggleButton(this, this.editor, 46, 46);
	}
	
	@Override
	public Component getView() {
		return this.view;
	}
	
	public void setSound(Tune sound) {
		this.sound = sound;
		this.editor.setSound(sound);
	}
	
	/**
	 * The sound shown: the one set or the last one loaded (null if none).
	 */
	public Tune getSound() {
		return this.sound;
	}
	
	/**
	 * Sets the listener told of each sound loaded successfully.
	 */
	public void setListener(SoundLoadedListener listener) {
		this.listener = listener;
	}
	
	public void setFile(StoredResource file) {
		this.file = file;
	}
	
	/**
	 * Sets the format the loaded bytes are checked against (it must be set before a file is loaded).
	 */
	public void setFormat(SoundFormat format) {
		this.format = format;
	}

}

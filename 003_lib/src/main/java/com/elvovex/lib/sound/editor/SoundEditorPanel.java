/*
 * Wraps a SoundEditor, registers a bridge as its listener so editor actions reach the
 * ChangeHandler set here, and forwards setSound to it.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.film.Tune;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class SoundEditorPanel extends DelegatingView {
	
	ChangeHandler listener;

	public SoundEditorPanel() {
		this((SoundEditor)DEFAULT.resolve(SoundEditor.FACTORY));
	}

	public SoundEditorPanel(SoundEditor editor) {
		this(editor, null);
	}

	public SoundEditorPanel(SoundEditor editor, Tune sound) {
		super(editor);
		// setSound reaches the editor through getContext, so it must follow super(editor).
		this.setSound(sound);
		editor.setListener(new SoundEditorEventBridge(this));
	}
	
	public SoundEditor getEditor() {
		// Uses super.getContext because getContext here delegates to this method; calling it on
		// this would recurse endlessly.
		return (SoundEditor)super.getContext();
	}
	
	public SoundEditorPanel setListener(ChangeHandler listener) {
		this.listener = listener;
		return this;
	}
	
	public void setSound(Tune sound) {
		this.getEditor().setSound(sound);
	}

	@Override
	public ViewHost getContext() {
		return this.getEditor();
	}

}

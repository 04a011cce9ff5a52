/*
 * Fixed-size wrapper around the play button area that also hands every enablement change to the
 * play button itself, so disabling the editor view disables the button.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

class ViewToggleButton extends SizedLayout {

	final SoundEditorView view;
	
	ViewToggleButton(SoundEditorView editor, Component content, int width, int height) {
		super(content, width, height);
		this.view = editor;
	}

	@Override
	public void propagateState(Enablement value) {
		super.propagateState(value);
		this.view.playButton.propagateState(value);
	}
	
}

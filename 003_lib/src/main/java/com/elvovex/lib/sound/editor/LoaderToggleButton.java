/*
 * Fixed-size wrapper for the chooser's view that also hands every enablement change to the
 * embedded editor panel, so enabling or disabling the chooser reaches the editor inside it.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

class LoaderToggleButton extends SizedLayout {

	final SoundFileChooser loader;
	
	LoaderToggleButton(SoundFileChooser loader, Component subView, int width, int height) {
		super(subView, width, height);
		this.loader = loader;
	}

	@Override
	public void propagateState(Enablement value) {
		super.propagateState(value);
		this.loader.editor.propagateState(value);
	}
	
}

/*
 * Sized layout around the editor's model that also passes enablement events on to that model.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.layout.SizedLayout;

class ImageEditorView extends SizedLayout {
	
	final ImageEditor editor;
	
	ImageEditorView(ImageEditor editor, Component content, int borderWidth, int cornerRadius) {
		super(content, borderWidth, cornerRadius);
		this.editor = editor;
	}
	
	@Override
	public void receiveEvent(Enablement enablement) {
		// The layout handles the event first and the model second, so both get the same
		// enablement.
		super.receiveEvent(enablement);
		// inform model as well
		editor.model.receiveEvent(enablement);
	}

}

/*
 * Shows the editor's clipboard-menu component as a fixed-size canvas. On an enablement change it
 * applies the state through the base layout and then to the editor's dropdown handle.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

/** A canvas for the document. */
class DocumentCanvas extends SizedLayout {
	final DocumentEditor editor;

	DocumentCanvas(DocumentEditor editor, Component component, int width, int height) {
		super(component, width, height);
		this.editor = editor;
	}

	@Override
	public void propagateState(Enablement enablement) {
		super.propagateState(enablement);
		editor.model.propagateState(enablement);
	}

}

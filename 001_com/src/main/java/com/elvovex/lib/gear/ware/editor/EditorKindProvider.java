/*
 * Factory that EditorKind returns. create delegates to createEditor, which builds a fresh
 * EditorWindow for the given context, with null as its second argument, on each call.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.app.AppContext;
import com.elvovex.lib.base.layout.app.AppPart;

class EditorKindProvider extends EditorKindBase {
	
	final EditorKind factory;
	
	EditorKindProvider(EditorKind factory) {
		this.factory = factory;
	}

	public EditorBase createEditor(AppContext editor) {
		// create a new editor
		return new EditorWindow(editor, null);
	}

	@Override
	public AppPart create(AppContext editor) {
		return createEditor(editor);
	}
}

package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.app.AppKind;
import com.elvovex.lib.base.layout.app.AppPartFactory;

/**
 * The editor kind. Only used for creating app components of type 
 * editor.
 */
final class EditorKind extends AppKind {

	/**
	 * A new provider is created on every call. No instance is cached.
	 */
	public EditorKindBase getEditorFactory() {
		return new EditorKindProvider(this);
	}
	
	@Override
	public AppPartFactory getFactory() {
		return getEditorFactory();
	}
}

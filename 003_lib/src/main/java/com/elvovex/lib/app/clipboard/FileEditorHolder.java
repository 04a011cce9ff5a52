package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A view holding an editor as its content.
 */
public class FileEditorHolder extends DelegatingView {

	public FileEditorHolder(EditorBase editor) {
		super(editor);
	}

	/**
	 * The cast requires the delegated context to be an EditorBase.
	 */
	public EditorBase getEditor() {
		return (EditorBase)super.getContext();
	}

	@Override
	public ViewHost getContext() {
		// Overridden so callers get the editor through the ViewHost type.
		return getEditor();
	}
}

/*
 * Supplies the editor's current document to the clipboard menu on demand; each get reads it anew,
 * so it returns null while the editor is empty.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectSupplier;

/** The content provider returns the document. */
class DocumentContentProvider implements ObjectSupplier {
	final DocumentEditor editor;

	DocumentContentProvider(DocumentEditor editor) {
		this.editor = editor;
	}

	public Surface getContent() {
		return editor.getDocument();
	}

	@Override
	public Object get() {
		return getContent();
	}

}

package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A document input field.
 */
public class DocumentInput extends DelegatingView {
	/** Used for selection handling. */
	DocumentSelectionListener listener;

	/** Creates a new document input field.
	 */
	public DocumentInput() {
		// Uses the document model resolved from the default view cache, with no initial document.
		this((DocumentModel) DEFAULT.resolve(DocumentModel.factory));
	}
	
	/** Creates a new document input field.
	 * @param model (GUI model) for this input field. */
	public DocumentInput(DocumentModel model) {
		this(model, null);
	}

	/** Creates a new document input field.
	 * 
	 * @param model (GUI model) for this input field.
	 * @param document the initial document or null for none.
	 */
	public DocumentInput(DocumentModel model, Picture2 document) {
		super(model);
		// The document is set before the listener is attached, so no change event fires.
		setFile(document);
		model.setListener(new DocumentChangeHandler(this));
	}

	/** Returns the (GUI) model of this input. */
	public DocumentModel getModel() {
		// The context is the model passed to the constructor, so this cast holds for every
		// instance.
		return (DocumentModel) super.getContext();
	}
	
	/** Sets the selection handler for this input field.
	 * 
	 * @param listener the listener that is invoked once the image is selected.
	 * */
	public DocumentInput setListener(DocumentSelectionListener listener) {
		// May be null; changes are then ignored.
		this.listener = listener;
		return this;
	}
	
	/** Returns the current document (or null for none).  */
	public Picture2 getFile() {
		// Reads the current document from the model, so it is null once the document is cleared.
		return getModel().getDocument();
	}
	
	/** Sets the initial image for this edit field. */
	public void setFile(Picture2 document) {
		getModel().setDocument(document);
	}
	
}

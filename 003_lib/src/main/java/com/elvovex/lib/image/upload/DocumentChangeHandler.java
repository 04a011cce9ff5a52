package com.elvovex.lib.image.upload;

/** Package private helper class to handle changes. */
class DocumentChangeHandler implements DocumentChangeListener {
	final DocumentInput input;
	
	DocumentChangeHandler(DocumentInput input) {
		this.input = input;
	}

	@Override
	public void onChanged() {
		// The listener is optional.
		if (input.listener != null) {
			input.listener.onSelected();
		}
	}

}

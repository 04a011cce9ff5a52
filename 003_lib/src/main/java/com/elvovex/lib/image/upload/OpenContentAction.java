package com.elvovex.lib.image.upload;

/**
 * This action shows up an image open dialog. 
 */
class OpenContentAction implements ChangeListener2 {

	final ContentEditor owner;
	
	OpenContentAction(ContentEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onChange() {
		// Passes the current file, the read-only flag and the context on to the dialog.
		ContentLoader.load(new ContentLoadCallback(this), owner.file, owner.readOnly, owner.context);
	}

}

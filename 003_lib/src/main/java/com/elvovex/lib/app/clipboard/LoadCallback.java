/*
 * Receives the result of a DocumentLoader started by LoadTask and replaces everything in that
 * task's placeholder dialog. On success the dialog gets a document panel; on failure it gets a
 * translated error text, and the exception is logged.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class LoadCallback extends ThreadSafeCallback {

	final LoadTask loadTask;
	
	LoadCallback(LoadTask loadTask) {
		this.loadTask = loadTask;
	}
	
	@Override
	public void onSucceed(Object result) {
		// The loader must deliver a RichText; any other result type makes this cast throw.
		this.onLoaded((RichText)result);
	}

	public void onLoaded(RichText document) {
		// show document...
		loadTask.dialog.removeAllChildren();
		loadTask.dialog.addChild(DocumentEditor.createPanelFor(document));
	}

	@Override
	public void onFail(Exception e) {
		// show error...
		loadTask.dialog.removeAllChildren();
		loadTask.dialog.addChild(new TextValue(Messages.translate("ErrorLoadingDocument[i18n]: Error loading document.")));
		Log.error(e, "Error loading document.");
	}
	
}

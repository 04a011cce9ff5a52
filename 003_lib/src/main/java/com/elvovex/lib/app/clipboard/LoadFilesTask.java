/*
 * Callback for the write-access request in FileSelector.paint: success draws the selector's option
 * menu on the widget passed to paint, and failure shows the error as an alert.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class LoadFilesTask extends ThreadSafeVoidCallback {

	final Widget widget;
	final FileSelector owner;
	
	LoadFilesTask(FileSelector owner, Widget widget) {
		this.owner = owner;
		this.widget = widget;
	}

	@Override
	public void onSucceed() {
		widget.draw(owner.buttonBar);
	}
	
	@Override
	public void onFail(Exception error) {
		Alerts.showError(error);
	}
}

/*
 * Callback for the asynchronous mandate fetch started by LoadingDialog2.load, carrying the wait
 * text block and the dialog settings until the result arrives. On success the result becomes a
 * Pair array and a LoadingDialog2 is built, titled, given the session's host and the mandates,
 * wired to a LoadResultListener and drawn. On failure the error alert is shown instead. Both paths
 * refresh the wait block first.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.daemon.Session;

class LoadDataTask extends ThreadSafeCallback {

	final TextBlock waitDialog;
	final CharSequence loadingText;
	final Session client;
	final CharSequence message;
	final CharSequence caption;
	final boolean cancelable;
	final LoadListener callback;

	LoadDataTask(TextBlock waitDialog, CharSequence loadingText, Session client, boolean cancelable, CharSequence message, CharSequence caption, LoadListener callback) {
		this.waitDialog = waitDialog;
		this.loadingText = loadingText;
		this.client = client;
		this.cancelable = cancelable;
		this.message = message;
		this.caption = caption;
		this.callback = callback;
	}

	public void openDialog(Pair[] result) {
		this.waitDialog.refresh();

		LoadingDialog2 dialog = new LoadingDialog2();
		dialog.setTitle(loadingText);
		dialog.setSession(client.getManager().getHost());
		dialog.setMandates(cancelable, result, message, caption);
		// The listener keeps this task so later user choices reach the caller's LoadListener
		// together with this dialog.
		dialog.setListener(new LoadResultListener(this, dialog));
		UiFactory.getCurrent().draw(dialog);
	}

	@Override
	public void onFail(Exception e) {
		waitDialog.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		// A result that is not a Pair array throws ClassCastException here.
		openDialog((Pair[]) result);
	}

}

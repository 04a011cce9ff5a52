/*
 * Done callback for loading several locales at once: once every per-locale load has finished, it
 * gathers their BundleMessages into one MessageBundle, stores it in the shared result holder and
 * hands it to the listener. Progress and failures go straight to the listener.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.ResultHolder;

class BundleLoadTask extends VoidCallback {
	// Note: loading of all bundles has finished, ready to create bundle!
	final Callback listener;
	final ResultHolder[] bundles;
	final ResultHolder result;
	
	BundleLoadTask(Callback listener, ResultHolder[] bundles, ResultHolder result) {
		this.listener = listener;
		this.bundles = bundles;
		this.result = result;
	}
	
	@Override
	public void update(float normid) {
		listener.update(normid);
	}
	
	@Override
	public void succeed() {
		// get messages
		BundleMessages[] messages = new BundleMessages[bundles.length];
		for (int i=0; i<bundles.length; i++) {
			// Each holder must by now hold a BundleMessages, and array order is kept, so index i
			// of the new bundle matches locale i from the list.
			messages[i] = (BundleMessages)bundles[i].value;
		}
		
		// load messages
		result.value = MessageBundle.of(messages);
		// The holder is filled before notifying, so a listener reading it sees the bundle.
		listener.succeed((MessageBundle)result.value);
	}
	
	@Override
	public void fail(Exception e) {
		listener.fail(e);
	}

}

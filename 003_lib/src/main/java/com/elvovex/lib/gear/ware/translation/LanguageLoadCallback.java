package com.elvovex.lib.gear.ware.translation;

/**
 * Receives the result of loading a language and closes the wait text in both success and failure.
 */
class LanguageLoadCallback extends com.elvovex.lib.boot.render.task.ThreadSafeCallback {
	
	
	final com.elvovex.lib.dialog.TextBlock waitDialog;
	final LanguageSelector selector;

	
	LanguageLoadCallback(LanguageSelector selector, com.elvovex.lib.dialog.TextBlock waitDialog) {
		this.selector = selector;
		this.waitDialog = waitDialog;
	}
	
	public void onLanguageLoaded(com.elvovex.lib.gear.ware.fetch.session.WareSession session) {
		// done showing wait text
		waitDialog.refresh();
		
		// set language for language UI
		selector.owner.languageList.setLanguage(session);
	}
	
	@Override
	public void onFail(Exception e) {
		// done showing wait text
		waitDialog.refresh();
		
		// The wait text is dismissed before the error is shown, so the two do not overlap.
		com.elvovex.lib.dialog.Alerts.showError(e);
	}
	
	@Override
	public void onSucceed(Object obj) {
		// The load result is expected to be a WareSession; anything else fails this cast.
		onLanguageLoaded((com.elvovex.lib.gear.ware.fetch.session.WareSession)obj);
	}
	
}

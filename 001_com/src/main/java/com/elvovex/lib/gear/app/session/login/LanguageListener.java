package com.elvovex.lib.gear.app.session.login;

/**
 * Told once the language chosen in the language dialog is in force (its texts loaded).
 */
public interface LanguageListener {

	/** The app's language changed: texts built before show the old language. */
	public void onLanguageChanged();

}

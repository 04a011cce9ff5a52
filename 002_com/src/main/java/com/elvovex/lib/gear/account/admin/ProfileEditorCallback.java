/*
 * Calls a profile editor view receives for image selection and for the country, quote and website
 * values.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.Action;

public interface ProfileEditorCallback {

	void onImageSelected(Action callback);
	
	void setCountry(String country);
	
	void setQuote(String quote);
	
	void setWebsite(String website);
	
}

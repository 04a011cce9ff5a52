package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.Action;

/**
 * Lists all the controls that may be called from the controller/model.
 */
public interface ProfileEditorForm {

	/**
	 * Controls the controller or model may drive on the form.
	 */
	void onImageSelected(Action callback);
	
	void setCountry(String country);
	
	void setQuote(String quote);
	
	void setWebsite(String website);
	
}

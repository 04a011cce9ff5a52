package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.Action;

/**
 * Forwards every editor callback to the view's listener, silently dropping it while none is set.
 */
class UserViewListener implements ProfileEditorCallback {

	final UserView view;
	
	UserViewListener(UserView view) {
		this.view = view;
	}
	
	
	@Override
	public void onImageSelected(Action continueAction) {
		// fw to outside listener
		if(view.listener != null) {
			// The listener is read at each call, so setListener takes effect at once.
			view.listener.onImageSelected(continueAction);
		}
	}

	@Override
	public void setCountry(String country) {
		// fw to outside listener
		if(view.listener != null) {
			view.listener.setCountry(country);
		}
	}

	@Override
	public void setQuote(String quote) {
		// fw to outside listener
		if(view.listener != null) {
			view.listener.setQuote(quote);
		}
	}

	@Override
	public void setWebsite(String website) {
		// fw to outside listener
		if(view.listener != null) {
			view.listener.setWebsite(website);
		}
	}
}

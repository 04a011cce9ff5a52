/*
 * Starts a login through the given review service: it shows progress and requests authentication
 * with the flag false, and ReviewLoginCallback receives the token.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ReviewLoginAction extends HandleAdapter {

	final ReviewService service;
	final DefaultLoginController owner;

	ReviewLoginAction(DefaultLoginController owner, ReviewService service) {
		super();
		this.owner = owner;
		this.service = service;
	}

	@Override
	public void start()
{
		owner.showProgress(true);
		
		// start async login/authenticate with service
		service.authenticate(new ReviewLoginCallback(this), false);
	}
}

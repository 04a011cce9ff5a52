/*
 * Queued work holding the sign-up values. When run, it sends the username and password to
 * updateCredentials and RegisterCallback continues the flow; the email is kept for later steps.
 */
package com.elvovex.lib.gear.settings;

class RegisterTask extends com.elvovex.lib.boot.render.task.ScheduledWork {
	
	final RegisterAction owner;
	final String username;
	final String password;
	final String email;
	
	RegisterTask(RegisterAction owner, String username, String password, String email) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.email = email;
	}
	
	@Override
	public void run() {
		owner.owner.account.updateCredentials(new RegisterCallback(this), username, password);
	}
	
}

/*
 * Contract for the login progress view: a busy flag and a reset.
 */
package com.elvovex.lib.gear.client.ui.login;

public interface ProgressView {

	public void setBusy(boolean busy);

	public void reset();

}

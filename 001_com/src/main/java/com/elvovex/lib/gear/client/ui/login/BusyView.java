/*
 * Contract for a view that can toggle a busy state and be reset.
 */
package com.elvovex.lib.gear.client.ui.login;

public interface BusyView {

	public void setBusy(boolean busy);

	public void reset();

}

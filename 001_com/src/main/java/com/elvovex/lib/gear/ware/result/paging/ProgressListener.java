/*
 * Callback with two methods: one switches a busy state on or off and one signals completion.
 */
package com.elvovex.lib.gear.ware.result.paging;

public interface ProgressListener {
	public void setBusy(boolean busy);
	public void finish();
}

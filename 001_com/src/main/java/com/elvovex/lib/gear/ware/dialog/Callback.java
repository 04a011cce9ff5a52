/*
 * A single-method interface whose run takes no arguments and returns nothing.
 */
package com.elvovex.lib.gear.ware.dialog;

public interface Callback {

	public void run();
}

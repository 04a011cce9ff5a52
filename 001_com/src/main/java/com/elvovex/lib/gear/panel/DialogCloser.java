/*
 * Single-method callback passed to Dialog.show; close takes no arguments and returns nothing.
 */
package com.elvovex.lib.gear.panel;

public interface DialogCloser {

	public void close();
	
}

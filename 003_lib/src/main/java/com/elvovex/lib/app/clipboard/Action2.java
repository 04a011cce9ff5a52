/*
 * Declares a callback with no arguments and no result, run through invoke.
 */
package com.elvovex.lib.app.clipboard;

public interface Action2 {

	void invoke();

}

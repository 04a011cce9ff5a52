/*
 * Declares a one-method action type: execute takes no arguments and returns nothing.
 */
package com.elrefen.app.dialog;

public interface Action2  {

	public void execute();

}

/*
 * Declares a single no-argument execute callback for implementations to carry out.
 */
package com.elrefen.app.dialog;

public interface Action
{
	public void execute();
}

/*
 * Lets a dialog tell its opener, through finish, that its action is done.
 */
package com.elrefen.app.dialog;

public interface DialogCallback  {


	public void finish();


}

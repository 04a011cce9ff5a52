/*
 * Callback passed to the editor by ApplyAction; when the dialog closes, it refreshes the list
 * through the owner's panel.
 */
package com.elrefen.app.dialog;

/** Editor dialog has closed. */
class CloseCallback2 implements NationDialogCallback
{
	final ApplyAction owner;
	
	CloseCallback2 ( ApplyAction owner )
	{
		this.owner = owner;
	}

    @Override
    public void dialogClosed ( )
    {
    	owner.panel.refreshList ( );
    }
}

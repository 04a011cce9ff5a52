/*
 * Callback given to the editor by SaveAction; when the dialog closes, it refreshes the list
 * through the owner's panel.
 */
package com.elrefen.app.dialog;

/** Editor dialog has closed. */
class SaveCloseCallback implements NationDialogCallback
{
	final SaveAction owner;
	
	SaveCloseCallback ( SaveAction owner )
	{
		this.owner = owner;
	}

    @Override
    public void dialogClosed ( )
    {
    	owner.panel.refreshList ( );
    }
}

/*
 * Selection listener that sets the NationListDialog's modify, up, down and remove button modes
 * from the toggled index and state. A false state disables all four buttons.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.toolkit.style.ButtonMode;
import com.elvovex.lib.ui.control.ToggleListener;

/** Updates the button states when the list selection changes. */
class StateUpdater implements ToggleListener
{
	final NationListDialog dialog;

	StateUpdater ( NationListDialog d )
	{
		dialog = d;
	}

    @Override
    public void toggled ( int toggleValue, boolean state )
    {
    	dialog.modifyButton.setMode ( state ? ButtonMode.ENABLED : ButtonMode.DISABLED );

    	// Up is enabled only above the first row, and down only above the last: with 3 items,
    	// index 0 enables only down, index 2 enables only up, and a single item enables neither.
    	dialog.upButton.setMode ( state ? (toggleValue > 0 ? ButtonMode.ENABLED : ButtonMode.DISABLED) : ButtonMode.DISABLED );
    	dialog.downButton.setMode ( state ? (toggleValue < dialog.nationList.getItemCount() - 1 ? ButtonMode.ENABLED : ButtonMode.DISABLED) : ButtonMode.DISABLED );

    	dialog.removeButton.setMode ( state ? ButtonMode.ENABLED : ButtonMode.DISABLED );
    }
}

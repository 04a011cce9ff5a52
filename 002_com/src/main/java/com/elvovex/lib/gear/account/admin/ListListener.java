package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

/**
 * Interface for a callback that is called whenever a panel is selected.
 */
public interface ListListener {

	/**
	 * Changes the current selection to the given object. The account can be <code>null</code> to indicate that no selection is present.
	 */
	public void select(UserId id);
}

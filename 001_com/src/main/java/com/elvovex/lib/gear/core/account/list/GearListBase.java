package com.elvovex.lib.gear.core.account.list;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Contract of the account list GearList wraps; FACTORY creates GearListPanel instances.
 */
public abstract class GearListBase extends ViewHost {

	public static final ViewKey FACTORY = new GearListFactory();

	protected GearListBase(ViewCache context) {
		super(context);
	}

	/**
	 * Shows the account as the list's entry (null: no entry); the selection is cleared.
	 */
	public abstract void setAccount(Account account);

	/**
	 * Updates the account shown, keeping the selection.
	 */
	public abstract void updateAccount(Account account);

	/**
	 * The account shown, or null.
	 */
	public abstract Account getAccount();

	/**
	 * Highlights the entry of the user (null: none).
	 */
	public abstract void select(UserId item);

	/**
	 * Whether clicking an entry tells the listener.
	 */
	public abstract void setSelectable(boolean selectable);

	public abstract void setListener(GearListListener listener);

}

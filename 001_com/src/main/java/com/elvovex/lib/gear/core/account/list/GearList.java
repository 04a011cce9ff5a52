package com.elvovex.lib.gear.core.account.list;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * Widget listing accounts (see GearListBase); the window it is shown on is getScreen().
 */
public class GearList extends DelegatingView {

	public GearList() {
		this((GearListBase) DEFAULT.resolve(GearListBase.FACTORY));
	}

	public GearList(GearListBase list) {
		super(list);
	}

	public GearListBase getList() {
		return (GearListBase) super.getContext();
	}

	public void setAccount(Account account) {
		getList().setAccount(account);
	}

	public void updateAccount(Account account) {
		getList().updateAccount(account);
	}

	public Account getAccount() {
		return getList().getAccount();
	}

	public void select(UserId item) {
		getList().select(item);
	}

	public void setSelectable(boolean selectable) {
		getList().setSelectable(selectable);
	}

	public void setListener(GearListListener listener) {
		getList().setListener(listener);
	}

}

package com.elvovex.lib.gear.core.account.list;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The account list: a column with one button per account shown (its name); the selected entry
 * is highlighted, clicking an entry tells the listener while the list is selectable.
 */
public class GearListPanel extends GearListBase {

	private final WeightedLinearLayout entries = UiFactory.newVerticalStrip();

	private Account account = null;
	private Handle button = null;
	private UserId selected = null;
	private boolean selectable = false;
	private GearListListener listener = null;

	public GearListPanel() {
		this(Environment.DEFAULT);
	}

	public GearListPanel(ViewCache context) {
		super(context);
	}

	@Override
	public Component getView() {
		return entries;
	}

	@Override
	public void setAccount(Account account) {
		selected = null;
		show(account);
	}

	@Override
	public void updateAccount(Account account) {
		show(account);
	}

	private void show(Account account) {
		this.account = account;
		entries.removeAllChildren();
		button = null;
		if (account != null) {
			button = new Handle(account.getLocalizedAlias());
			button.setListener(new GearListEntryAction(this, account.getUser()));
			entries.addChild(button);
		}
		refresh();
	}

	@Override
	public Account getAccount() {
		return account;
	}

	@Override
	public void select(UserId item) {
		selected = item;
		refresh();
	}

	@Override
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
		refresh();
	}

	@Override
	public void setListener(GearListListener listener) {
		this.listener = listener;
	}

	void onClicked(UserId item) {
		if (selectable && listener != null) {
			listener.onSelected(item);
		}
	}

	private void refresh() {
		if (button != null) {
			if (!selectable) {
				button.receiveEvent(Enablement.DISABLED);
			} else if (account.getUser().equals(selected)) {
				button.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
			} else {
				button.receiveEvent(Enablement.ENABLED);
			}
		}
	}

}

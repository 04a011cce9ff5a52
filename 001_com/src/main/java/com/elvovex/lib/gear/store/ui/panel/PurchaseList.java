package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The existing purchases section of the maps and modding menu: a button that lists the
 * purchases (invoices) of the logged-in account, as the settings' profile page does. Written
 * from its caller.
 */
public class PurchaseList extends WeightedLinearLayout {

	public PurchaseList(Session session) {
		super(Orientation.VERTICAL, 1);
		Handle invoices = new Handle(Messages.translate("Invoices[i18n]: Invoices") + "...");
		invoices.setListener(new PurchaseListAction(session));
		addChild(UiFactory.newCellMiddleLeft(invoices));
	}

	/**
	 * Purchases belong to an account, so the list is offered only while the user is logged in.
	 */
	public static boolean isAvailable(Session session) {
		return session.getManager().getHost().isLoggedIn();
	}

}

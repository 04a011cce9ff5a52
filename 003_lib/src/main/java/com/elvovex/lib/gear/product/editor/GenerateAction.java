/*
 * Button handler for the promo generator. On start it checks that the platform can open and that
 * the session is logged in, showing a message if either fails. Otherwise it opens a busy dialog
 * and sends the selected product's code, charges and title, with the chosen amount, to the search
 * service. GenerateCallback receives the outcome.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.UnsupportedPlatform;
import com.elvovex.lib.gear.app.main.ProductItem;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.inventory.ProductPrice;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;

class GenerateAction extends HandleAdapter {
	final  PromoGeneratorPanel panel;

	GenerateAction(PromoGeneratorPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void start() {
		// generate
		if (BootController.systemInfo.canOpen()) {
			// logged in?
			if (panel.context.getManager().getHost().isLoggedIn()) {
				// pop up busy dialog:
				TextBlock busyDialog = Alerts.createText((CharSequence)(Messages.translate("creating[i18n]: creating") + "..."));
				
				// get info to generate
				int amount = panel.amountBox.getValue();
				// The selected dropdown index maps straight into getProducts because the panel
				// fills the dropdown from that array in the same order.
				ProductItem product = panel.context.getNotifier().getProducts()[panel.typeBox.getSelectedIndex()];
				Level gamePlay = product.getCode();
				ProductPrice[] currency = product.getCharges();
				String type = product.getTitle();
				
				// generate
				panel.context.getManager().getSearch().listenTo(new GenerateCallback(this, busyDialog), gamePlay, currency, type, amount);
			} else {
				Alerts.showMessage(Messages.translate("NotLoggedInETC[i18n]: Not logged in."));
			}
		} else {
			UnsupportedPlatform.showCannotOpen();
		}
	}

}

/*
 * Button listener for the promo generator. On release, if the session's server account is logged
 * in, it reads the amount and selected plan from the owning panel and asks the server's promo
 * service to generate codes. A GenerateCallback receives the result and a status field; otherwise
 * a not-logged-in message is shown.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.daemon.session.state.Plan;

class GenerateAction extends AbstractImageButtonListener {
	
	final GeneratePromoPanel panel;

	GenerateAction(GeneratePromoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		// make sure the user is logged in
		if (panel.session.getServer().getAccount().isLoggedIn()) {
			// visual feedback
			final TextField status;
			status = UiFactory.textField(Messages.getMessage("creatingDOT[i18n]: creating..."));

			// parameters
			final int amount = panel.amountSpinner.getValue();
			// The selected combo index picks the plan by position, which works because setSession
			// fills the selector in the same order as getPlans().
			final Plan plan = panel.session.getState().getPlans()[panel.typeSelector.getSelectedIndex()];
			
			// callback
			panel.session.getServer().getPromos().generate(new GenerateCallback(this, status), plan.getCode(), plan.getType(), plan.getLabel(), amount);
			
		} else {
			// alert the user
			UiFactory.showMessage(Messages.getMessage("Notloggedin[i18n]: Not logged in."));
		}
	}
	
}

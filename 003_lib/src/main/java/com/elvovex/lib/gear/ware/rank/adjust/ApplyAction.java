/*
 * Handles the Apply button by parsing both inputs into a RateRange and sending it for the panel's
 * rank config and player. AdjustTask receives the wait dialog so that either outcome refreshes it.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.rank.RateRange;

class ApplyAction extends HandleAdapter {

	final RankAdjustPanel panel;

	ApplyAction(RankAdjustPanel panel) {
		super();
		this.panel = panel;
	}
	
	@Override
	public void start() {
		// Any exception in this block, such as the NumberFormatException from Integer.parseInt on
		// input like "12a", is logged and reported as a parse error, and no request is sent.
		try {
			// create the new rating range
			RateRange range = RateRange.create(Integer.parseInt(panel.popularInput.getText2()),
					Integer.parseInt(panel.oppositeInput.getText2()));

			// show wait dialog
			final TextBlock text = Alerts.createText((CharSequence) (Messages.translate("adjusting[i18n]: adjusting") + "..."));

			// send the adjustment request
			panel.context.getManager().getRanking().handle(new AdjustTask(this, text), panel.rank.getConfig(), panel.rank.getPlayer(), range);
			
		} catch (Exception e) {
			Log.error(e, "Error parsing the input.");
			
			// display error message
			Alerts.showMessage(Messages.translate("ErrorParsingInputETC[i18n]: Error parsing the input."));
		}
	}

}

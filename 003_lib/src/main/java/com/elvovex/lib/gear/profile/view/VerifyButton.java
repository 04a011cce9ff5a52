/*
 * Verify button that recomputes its enablement on every update, before the base update. It is
 * disabled when AccountPanel.disabled is set, when the host has no logon, or when the logon's
 * alias starts with "Guest-", and enabled otherwise.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.Account;

class VerifyButton extends Handle {

	final AccountSecurityView panel;
	
	VerifyButton(AccountSecurityView panel, HandleView layout, CharSequence text) {
		super(layout, text);
		this.panel = panel;
	}

	@Override
	public void update(Clock context) {
		if (AccountPanel.disabled) {
			propagateState(Enablement.DISABLED);
		} else {
			// Reads the panel's session, which loadProfile sets.
			Account user = panel.client.getManager().getHost().getLogon();
			if ((user == null) || (user.getAlias().startsWith("Guest-"))) {
				propagateState(Enablement.DISABLED);
			} else {
				propagateState(Enablement.ENABLED);
			}
		}
		
		super.update(context);
	}

}

/*
 * Renders the link as an action button whose text is the account alias, enabled only while an
 * account is set. The button is built in setCompact, which picks the small or the normal font, so
 * setCompact has to come before setListener and setTeam.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.TextFieldStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.keys.Permissions;

public class UserLinkPanelImpl extends UserLinkPanelBase {

	/**
	 * Stays null, and getView returns null, until setCompact runs.
	 */
	private ActionButton button = null;
	
	public UserLinkPanelImpl() {
		this(Environment.DEFAULT);
	}
	
	public UserLinkPanelImpl(ViewCache cache) {
		super(cache);
	}

	@Override
	public Component getView() {
		return this.button;
	}
	
	@Override
	public void setListener(UserLinkListener listener) {
		this.button.setHandler(new UserLinkClickListener(this, listener));
	}

	@Override
	public void setCompact(boolean compact) {
		// Each call builds a new button, dropping any listener and text set on the previous one.
		this.button = new ActionButton(
				new TextRenderer2(
						new TextFieldStyle(
								Insets.none(),
								ViewFactory.getInstance().getSecondaryUpdatable(), 
								compact ? ViewFactory.getInstance().getSmallFont() : ViewFactory.getInstance().getNormalFont(), 
								-8355712, 
								-8355712, 
								-16736293, 
								-16736293, 
								-891614,
								-891614,
								-8355712, 
								KerningMode.POPULAR,
								KerningMode.POPULAR
						)
				)
		);
	
	}

	@Override
	public void setTeam(Account team, Permissions permissions) {
		// link text
        if (team != null) {
            this.button.setText(team.getAlias());
			this.button.propagateState(Enablement.ENABLED);
        } else {
			this.button.setText((CharSequence) null);
            this.button.propagateState(Enablement.DISABLED);
        }
	}

}

/*
 * Single input field for promo codes; submitting it opens a redeem task through the session given
 * to setSession. The field is built from the context decoder with width 35, starts empty and
 * carries a translated placeholder. The session must be set before the user submits, because the
 * submit handler reads it without a check.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

public class PromoCodeView extends PromoCodeViewBase {


	// ==================== FIELDS ====================


	Session session;

	/**
	 * Read by PromoCodeSubmit to take the code text when the user submits.
	 */
	MultiLineEdit input;


	// ==================== CONSTRUCTORS ====================


	public PromoCodeView() {
		this(Environment.DEFAULT);
	}

	public PromoCodeView(ViewCache cache) {
		// base class
		super(cache);

		// input
		this.input = new PromoCodeField(this, getContext().getDecoder(), 35);
		this.input.replaceText("");
		this.input.setPlaceholder(Messages.translate("Enterhere[i18n]: Enter here") + "...");
		// The submit handler is registered on the field, so a trigger starts the redeem flow.
		this.input.setListener(new PromoCodeSubmit(this));
	}


	// ==================== METHODS ====================


	@Override
	public Component getView() {
		return this.input;
	}

	/**
	 * Sets the session the typed code is redeemed through (read on submit).
	 */
	public void setSession(Session session) {
		this.session = session;
	}

}

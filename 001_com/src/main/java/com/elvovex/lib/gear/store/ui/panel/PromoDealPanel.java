package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.product.editor.PromoCodeView;
import com.elvovex.lib.gear.product.editor.PromoCodeViewBase;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;

/**
 * The promo section of the modding menu: the promo-code input of the framework, which redeems the
 * typed code through the session's cash service. Written from its caller (the modding menu).
 */
public class PromoDealPanel extends WeightedLinearLayout {

	public PromoDealPanel(Session session) {
		super(Orientation.VERTICAL, 1);
		PromoCodeViewBase view = (PromoCodeViewBase)Environment.DEFAULT.resolve(PromoCodeViewBase.FACTORY);
		if (view instanceof PromoCodeView) {
			((PromoCodeView)view).setSession(session);
		}
		addChild(view.getView());
	}

	/**
	 * A code is redeemed for an account, so the section is offered only while the user is logged
	 * in.
	 */
	public static boolean isAvailable(Session session) {
		return session.getManager().getHost().isLoggedIn();
	}

}

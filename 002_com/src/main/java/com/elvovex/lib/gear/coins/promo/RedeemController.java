/*
 * Controller for a PromoGenerateModule; the no-argument constructor loads one from MODULES by
 * PromoGenerateModule.TYPE. show(session) creates a controller, hands the session to the model,
 * then opens it. That order puts the session in place before open() runs, since setSession simply
 * forwards to the model.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Controller;
import com.elvovex.lib.core.ui.module.ModelBase;
import com.elvovex.lib.core.ui.module.ModelController;
import com.elvovex.lib.gear.daemon.Session;

/**
 * The promo code generator controller.
 */
public class RedeemController extends ModelController {
	
	public RedeemController() {
		this((PromoGenerateModule)Controller.MODULES.load(PromoGenerateModule.TYPE));
	}
	
	public RedeemController(PromoGenerateModule model) {
		super(model);
	}


	// convenience operation

	public static void show(Session session) {
		RedeemController panel = new RedeemController();
		panel.setSession(session);
		panel.open();
	}
	
	public PromoGenerateModule getGenerateModel() {
		return (PromoGenerateModule)super.getModel();
	}

	public void setSession(Session session) {
		getGenerateModel().setSession(session);
	}

	@Override
	public ModelBase getModel() {
		return getGenerateModel();
	}

}

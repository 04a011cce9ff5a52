package com.brineno.app.ui.dialog;

import com.brineno.app.map.Province;
import com.brineno.app.diplomacy.Player;

/** 
 * The interface to handle a dialog for the situation offering to buy a province from another nation
 */
public interface BuyOfferHandler extends PanelListener {

	/**
	 * Offer to buy a province from another nation
	 * @param province
	 * @param owner
	 * @param price
	 */
	public void offer(Province province, Player owner, int price);
	
}

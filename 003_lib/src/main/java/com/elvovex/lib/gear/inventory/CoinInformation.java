package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Coin prices of account actions, as the server sends them (fetchStatus). A price of zero or less
 * means the action is free.
 */
public final class CoinInformation {

	public static final AbstractSerializer SERIALIZER = new CoinInformationSerializer();

	// coins for a guest to post on the main wall
	long sponsoredPlays;
	// coins for a guest to post a link
	long sponsoredPlayLimit;
	// coins for a guest to post a link on a chat wall
	long purchaseLimit;
	// coins to change the username
	long usernameChange;
	// time in ms after sign-up during which the username change is free
	long loginPeriod;

	public CoinInformation(long sponsoredPlays, long sponsoredPlayLimit, long purchaseLimit, long usernameChange, long loginPeriod) {
		this.sponsoredPlays = sponsoredPlays;
		this.sponsoredPlayLimit = sponsoredPlayLimit;
		this.purchaseLimit = purchaseLimit;
		this.usernameChange = usernameChange;
		this.loginPeriod = loginPeriod;
	}

	public long getSponsoredPlays() {
		return sponsoredPlays;
	}

	public long getSponsoredPlayLimit() {
		return sponsoredPlayLimit;
	}

	public long getPurchaseLimit() {
		return purchaseLimit;
	}

	public long getUsernameChange() {
		return usernameChange;
	}

	public long getLoginPeriod() {
		return loginPeriod;
	}

}

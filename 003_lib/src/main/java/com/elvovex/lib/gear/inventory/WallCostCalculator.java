package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.page.Urls;
import com.elvovex.lib.gear.account.UserId;

public final class WallCostCalculator {

	////
	//// Post costs
	////
	
	public static long getTotalPostCost(Key userId, CharSequence url, CoinInformation coinInfo) {
		// The sum counts both charges, so a guest posting a link with both limits set pays both
		// amounts.
		return getSpecialPostCost(userId, url, coinInfo) + getLinkingPostCost(userId, url, coinInfo);
	}
		
	/**
	 * Returns null when nothing is charged, so callers can skip the confirmation step on null.
	 */
	public static String describePostCost(Key userId, CharSequence url, CoinInformation coinInfo) {
		// determine messages
		boolean cost = false;
		boolean linking = false;
		// Both checks run before branching because the message depends on the combination of the
		// two.
		cost = getSpecialPostCost(userId, url, coinInfo) > 0;
		linking = getLinkingPostCost(userId, url, coinInfo) > 0;
		// determine message to display
		if ((cost) && (linking)) {
			// When both apply the text names only the link, since the link charge is what the
			// poster can avoid.
			return "WallEntryCostSpecialAndLinkingETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post a link{/TINT} on the main wall. Please confirm if you would like to continue.";
		} else if (cost) {
			return "WallEntryCostSpecialETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post on the main wall{/TINT}. Please confirm if you would like to continue.";
		} else if (linking) {
			return "WallEntryCostLinkingETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post a link{/TINT}. Please confirm if you would like to continue.";
		} else {
			// no cost
			return null;
		}
	}
	
	// amount of coins (if any) needed for special posting (post on the main wall)
	private static long getSpecialPostCost(Key userId, CharSequence url, CoinInformation coinInfo) {
		// check if NOT logged in?
		if ((userId == null) && (coinInfo.getSponsoredPlays() > 0)) {
			// not logged in: posting costs coins
			return coinInfo.getSponsoredPlays();
		} else {
			// no coins needed
			return 0;
		}
	}

	// coins (if any) needed to post a link
	private static long getLinkingPostCost(Key userId, CharSequence url, CoinInformation coinInfo) {
		// check if posting a link
		if ((coinInfo.getSponsoredPlayLimit() > 0) && (Urls.isUrl(url))) {
			// check if logged in
			if (userId instanceof UserId) {
				// users can post links for free
				return 0;
			} else {
				// guests must purchase to post links
				return coinInfo.getSponsoredPlayLimit();
			}
		} else {
			// not posting a link
			return 0;
		}
	}
	
	
	////
	//// Guest costs
	////
	
	public static long getMainWallCost(Key userId, CharSequence url, CoinInformation coinInfo) {
		// Same free-or-charged rule as the link cost, but driven by the purchase limit and a null
		// check.
		return getGuestWallCost(userId, url, coinInfo);
	}

	private static long getGuestWallCost(Key userId, CharSequence url, CoinInformation coinInfo) {
		// check if logged in before posting url
		if ((coinInfo.getPurchaseLimit() > 0) && (Urls.isUrl(url))) {
			// check if logged in
			if (userId != null) {
				// user is logged in.
				return 0;
			} else {
				// users who are not logged in must spend coins
				return coinInfo.getPurchaseLimit();
			}
		} else {
			// not posting a link
			return 0;
		}
	}
}

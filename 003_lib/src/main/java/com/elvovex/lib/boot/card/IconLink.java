/*
 * Coupon bound to one Market site. It matches SiteLink offers and other IconLinks for the same
 * site. It also maps the site to a built-in picture from AlphaIcon, WephIcon or PayPalIcon.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

public final class IconLink extends Coupon {

	static final AbstractSerializer serializer16 = new IconLinkSerializer();
	
	// ---
	
	IconLink(Market market) {
		super(market);
	}

	Market site;

	public Market getSite() {
		return site;
	}
	
	public Picture2 getIcon() {
		return iconFor(site);
	}
	
	/**
	 * Returns null for a null market and for any market other than the three listed. The null
	 * check comes first because switching on a null enum throws NullPointerException.
	 */
	private static Picture2 iconFor(Market market) {
		if (market != null) {
			switch (market) {
				case ALPH: return AlphaIcon.getIcon();
				case WEPH: return WephIcon.getIcon();
				case PAY_PAL: return PayPalIcon.getIcon();
				default: return null;
			}
		} else {
			return null;
		}
	}
	
	// ---

	@Override
	public int hashCode() {
		return site.hashCode();
	}
	
	@Override
	public boolean matchesOffer(Offer2 offer) {
		if (offer instanceof SiteLink) {
			return (((SiteLink)offer).getSite() == site);
		} else {
			return false;
		}
	}
	
	@Override
	public boolean matchesCoupon(Coupon coupon) {
		if (coupon instanceof IconLink) {
			return (((IconLink)coupon).site == site);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "Link/" + Messages.translate(site.getDisplayName());
	}
	
}

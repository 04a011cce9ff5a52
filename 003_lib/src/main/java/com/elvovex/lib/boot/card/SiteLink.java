/*
 * Offer that names a Market site plus optional caption and target strings. create sets the site,
 * the setters fill the strings, and SiteLinkSerializer persists all three.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.loader.AbstractSerializer;

public final class SiteLink extends Offer2 {

	static final AbstractSerializer serializer15 = new SiteLinkSerializer();
	
	// ---
	
	SiteLink(Market market) {
		super(market);
	}

	Market site;

	/**
	 * These stay null unless set through setCaption or setTarget, or read back by
	 * SiteLinkSerializer.
	 */
	String caption;
	String target;
	
	public static SiteLink create(Market market, Market site) {
		SiteLink link = new SiteLink(market);
		link.site = site;
		return link;
	}
	
	public Market getSite() {
		return site;
	}
	
	public void setCaption(String caption) {
		this.caption = caption;
	}
	
	public void setTarget(String target) {
		this.target = target;
	}
	
}

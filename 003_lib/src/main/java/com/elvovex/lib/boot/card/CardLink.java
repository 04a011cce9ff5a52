/*
 * Coupon that ties a purchase to one CardType. CardSerializer fills the card field after
 * construction. The matching methods compare that value by identity against product offers and
 * against other card links.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.card.icon.CardType;
import com.elvovex.lib.boot.card.icon.Product;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

public final class CardLink extends Coupon {

	static final AbstractSerializer serializer14 = new CardSerializer();
	
	// ---
	
	CardLink(Market market) {
		super(market);
	}
	
	/**
	 * Set by CardSerializer.readCard. hashCode and toString dereference it, so it must be non-null
	 * before either is called.
	 */
	CardType card;

	public CardType getCard() {
		return card;
	}
	
	// ---

	@Override
	public int hashCode() {
		return card.hashCode();
	}
	
	@Override
	public boolean matchesOffer(Offer2 offer) {
		if (offer instanceof ProductOffer) {
			Product product = ((ProductOffer)offer).getProduct();
			// Matches only when the product's category is the very same CardType object as this
			// link's card.
			return (product.getCategory() == card);
		} else {
			return false;
		}
	}
	
	@Override
	public boolean matchesCoupon(Coupon coupon) {
		if (coupon instanceof CardLink) {
			return (((CardLink)coupon).card == card);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "Card/" + Messages.translate(card.getDisplayName());
	}
	
}

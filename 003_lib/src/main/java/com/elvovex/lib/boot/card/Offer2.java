package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents the super class of all offers. An offer belongs to the market passed in the constructor.
 */
public abstract class Offer2 {
	
	/**
	 * This serializer writes a one-byte type tag, then the subtype data, then the owner.
	 */
	public static final AbstractSerializer serializer = new OfferSerializer2();
	
	/**
	 * The owner is assigned after construction by OfferSerializer2 when reading.
	 */
	Market owner;

	/**
	 * Allow subclasses to be created with the given owner.
	 */
	protected Offer2(Market owner) {
		this.owner = owner;
	}

}

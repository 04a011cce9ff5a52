package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.card.icon.Product;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents a product offer: a product together with a name and a description.
 */
public final class ProductOffer extends Offer2 {
	
	static final AbstractSerializer typeSerializer = new ProductOfferSerializer();

	Product product;
	
	String name;
	String description;
	
	/**
	 * New offer for product. The owner parameter may be null.
	 */
	ProductOffer(Market owner) {
		super(owner);
	}
	
	/**
	 * The name and description stay null until their setters are called.
	 */
	public static ProductOffer create(Market owner, Product product) {
		ProductOffer obj = new ProductOffer(owner);
		obj.product = product;
		return obj;
	}

	public Product getProduct() {
		return product;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
}

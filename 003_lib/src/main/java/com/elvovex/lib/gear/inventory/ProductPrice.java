/*
 * Associates a product with a long price; outside this package instances come only from the of
 * factory, since the constructor is package-private.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.loader.AbstractSerializer;

public final class ProductPrice {
	
	public static final AbstractSerializer serializer = new ProductPriceSerializer();
	
	ProductPrice() {
	}
	
	Product product;
	
	long price;
	
	public static ProductPrice of(Product product, long price) {
		ProductPrice o = new ProductPrice();
		o.product = product;
		o.price = price;
		return o;
	}
	
}

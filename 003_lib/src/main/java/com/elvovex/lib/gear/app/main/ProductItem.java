package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.inventory.ProductPrice;

public final class ProductItem {
	
	private final Level code;
	private final String title;
	private final ProductPrice[] charges;

	public ProductItem(Level code, String title, ProductPrice[] charges) {
		this.code = code;
		this.title = title;
		this.charges = charges;
	}
	
	public Level getCode() {
		return code;
	}
	
	public String getTitle() {
		return title;
	}

	public ProductPrice[] getCharges() {
		return charges;
	}

}

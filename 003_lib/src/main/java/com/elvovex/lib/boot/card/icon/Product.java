package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.contact.Contact;

public class Product {
	
	public static final AbstractSerializer serializer = new ProductSerializer();
	
	/**
	 * All fields stay null until set. The serializer writes them whatever their value.
	 */
	String name;

	CardType category;

	CalendarTime size;
	
	String sku;
	String barcode;
	
	Contact image;

	public void setName(String name) {
		this.name = name;
	}
	
	public CardType getCategory() {
		return category;
	}

	public void setCategory(CardType category) {
		this.category = category;
	}

	/**
	 * Takes the year and month (1 to 12) and keeps the last millisecond of that month.
	 */
	public void setSize(int hours, int minutes) {
		size = CalendarTime.create();
		size.set(hours, minutes, CalendarTime.daysInMonth(hours, minutes), 23, 59, 59, 999);
	}
	
	public void setSku(String sku) {
		this.sku = sku;
	}
	
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setImage(Contact image) {
		this.image = image;
	}

	@Override
	public String toString() {
		return name;
	}
	
}

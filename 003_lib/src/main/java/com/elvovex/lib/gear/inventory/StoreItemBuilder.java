/*
 * Collects store item fields through chained with-methods and copies them into a new StoreItem in
 * build. Only code, price, title and target have with-methods; promotion, label, description,
 * picture, quantity and note stay at their defaults (null or 0) in every built item. build stamps
 * the current time as the start and derives the end from it.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;

public final class StoreItemBuilder {

	private StoreItemBuilder() {
	}
	
	
	/**
	 * The product is fixed up front and becomes the built item's final identity.
	 */
	public static StoreItemBuilder forProduct(Product product) {
		
		StoreItemBuilder store = new StoreItemBuilder();
		
		store.product = product;
		
		return store;
	}
	
	
	private Product product;
	/**
	 * Each call creates a new StoreItem, so one builder can produce several items with different
	 * timestamps.
	 */
	public StoreItem build() {
		
		StoreItem copy = new StoreItem(this.product);
		
		copy.setCode(this.code);
		copy.setPrice(this.price);
		copy.setPromotion(this.promotion);
		copy.setTitle(this.title);
		copy.setTarget(this.target);
		
		copy.setLabel(this.label);
		copy.setDescription(this.description);
		copy.setPict(this.options);
		copy.setQuantity(this.quantity);
		copy.setNote(this.note);
		
		// The start time is taken when build runs, not when the builder was created, and the end
		// time is produced from it through the CalendarTime serializer's copy.
		copy.setStartTime(CalendarTime.currentTime());
		copy.setEndTime((CalendarTime) CalendarTime.serializer.copy(copy.getStartTime()));	// NOTE: end time = start time as default
		
		return copy;
	}
	
	
	private String code;
	public StoreItemBuilder withCode(String code) {
		this.code = code;
		
		return this;
	}
	
	
	private Level price;
	public StoreItemBuilder withPrice(Level price) {
		this.price = price;
		
		return this;
	}
	
	
	private Fraction promotion;
	
	
	private String title;
	public StoreItemBuilder withTitle(String title) {
		this.title = title;
		
		return this;
	}
	
	
	private UserId target;
	public StoreItemBuilder withTarget(UserId target) {
		this.target = target;
		
		return this;
	}
	
	
	
	private String label;
	
	
	private String description;
	
	
	private Picture2 options;
	
	
	private int quantity;
	
	
	private String note;

}

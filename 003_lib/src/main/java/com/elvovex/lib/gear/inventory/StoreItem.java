/*
 * Describes a store listing for a single product, with display texts, price, optional promotion,
 * picture, quantity, target user and a start and end time. Equality, hashing and the Keyed key
 * depend only on the product, so two items for the same product are equal whatever their other
 * fields hold. Its text form is the label translated for the default locale. Fields are set
 * through the setters, by StoreItemBuilder, or directly by StoreItemSerializer.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;

public final class StoreItem implements Keyed, PictSlot {
	
	public static final AbstractSerializer serializer = new StoreItemSerializer();

	// a default/stub product instance
	public static final Product defaultProduct = Product.create(ProductType.CONSUMABLE, 1444680480000L);
	
	public StoreItem(Product product) {
		this.product = product;
	}
	
	/**
	 * Final and fixed at construction, since it defines the item's identity.
	 */
	final Product product;
	
	public Product getProduct3() {
		return product;
	}
	
	/**
	 * Delegates to the product, so it throws when the item was built with a null product.
	 */
	public ProductType getType() {
		return product.getType();
	}

	String code;
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}

	Level price;
	
	public Level getPrice() {
		return price;
	}
	
	public void setPrice(Level price) {
		this.price = price;
	}

	Fraction promotion;
	
	public Fraction getPromotion() {
		return promotion;
	}
	
	public void setPromotion(Fraction promotion) {
		this.promotion = promotion;
	}

	String title;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	UserId target;
	
	public UserId getTarget() {
		return target;
	}
	
	public void setTarget(UserId target) {
		this.target = target;
	}
	
	String label;
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The picture is kept in a field named options and exposed only through the PictSlot methods.
	 */
	Picture2 options;
	
	@Override
	public Picture2 getPict() {
		return options;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.options = pict;
	}

	int quantity;
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	String note;
	
	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	CalendarTime startTime;
	
	public CalendarTime getStartTime() {
		return startTime;
	}

	public void setStartTime(CalendarTime startTime) {
		this.startTime = startTime;
	}

	CalendarTime endTime;
	
	public CalendarTime getEndTime() {
		return endTime;
	}

	public void setEndTime(CalendarTime endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * A null product hashes to 0, consistent with equals treating two null-product items as equal.
	 */
	@Override
	public int hashCode() {
		return (product == null) ? 0 : product.hashCode();
	}
	
	@Override
	public boolean equals(Object other) {
		if ((other == null) || (!(other instanceof StoreItem))) {
			return false;
		} else {
			StoreItem otherItem = (StoreItem) other;
			if (this.product == null) {
				return (otherItem.product == null);
			} else {
				return this.product.equals(otherItem.product);
			}
		}
	}

	/**
	 * Translates the label key, not the title, for the given locale.
	 */
	public String formatLabel(Locale locale) {
		return Messages.translateIn(locale, this.label);
	}
	
	/**
	 * Uses the default locale, so the text changes with the runtime locale setting.
	 */
	@Override
	public String toString() {
		return this.formatLabel(Locale.getDefault());
	}

	/**
	 * Returns the product as the key, matching how equals and hashCode identify items.
	 */
	@Override
	public Key getKey() {
		return getProduct3();
	}
	
}

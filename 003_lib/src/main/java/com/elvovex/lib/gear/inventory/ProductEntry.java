package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.billing.ProductKey;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * One invoice entry: a store purchase, the product it bought and the amount credited (a count, or a
 * duration for memberships). A gift also names the user who received it.
 */
public final class ProductEntry implements Keyed {

	public static final AbstractSerializer SERIALIZER = new ProductEntrySerializer();

	final Purchase account;
	final Product type;
	long balance;
	UserId product;

	public ProductEntry(Purchase account, Product type, long balance, UserId product) {
		this.account = account;
		this.type = type;
		this.balance = balance;
		this.product = product;
	}

	/**
	 * The store purchase behind this entry.
	 */
	public Purchase getAccount() {
		return account;
	}

	/**
	 * The product bought.
	 */
	public Product getType() {
		return type;
	}

	/**
	 * The amount credited: a count, or a duration for memberships.
	 */
	public long getBalance() {
		return balance;
	}

	/**
	 * True for a gift, i.e. when another user received the product.
	 */
	public boolean hasAccount() {
		return product != null;
	}

	/**
	 * The user who received a gift; null when bought for oneself.
	 */
	public UserId getProduct() {
		return product;
	}

	@Override
	public Key getKey() {
		return new ProductKey(account.getExchange(), account.getExchangeCode());
	}

	@Override
	public String toString() {
		return account.toString();
	}

}

package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;

/**
 * Abstract base class for exchange cashiers.
 */
public abstract class ExchangeCashier extends CashierBase implements Cashier {

	/** The target exchange for this cashier. */
	private final Market exchange;

	/**
	 * Creates a new cashier using the given exchange.
	 */
	protected ExchangeCashier(Market exchange) {
		super();
		this.exchange = exchange;
	}

	/**
	 * Null for DisabledCashier, which passes no exchange.
	 */
	public final Market getExchange() {
		return exchange;
	}

}

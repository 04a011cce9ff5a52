package com.elvovex.lib.gear.shop.inventory;

/**
 * Describes how coins are earned and spent in the app: a title and subtitle (message keys) and the
 * income and expense lines. The store of the app provides it (Store.getBalance()); written from
 * its caller (CoinsPurchasePanel).
 */
public final class BalanceSheet {

	private final String title;
	private final String subtitle;
	private final BalanceEntry[] incomes;
	private final BalanceEntry[] expenses;

	public BalanceSheet(String title, String subtitle, BalanceEntry[] incomes, BalanceEntry[] expenses) {
		this.title = title;
		this.subtitle = subtitle;
		this.incomes = incomes;
		this.expenses = expenses;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public BalanceEntry[] getIncomes() {
		return incomes;
	}

	public BalanceEntry[] getExpenses() {
		return expenses;
	}

}

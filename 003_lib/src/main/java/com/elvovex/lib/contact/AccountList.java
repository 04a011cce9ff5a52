package com.elvovex.lib.contact;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents a list of accounts of a user.
 */
public final class AccountList {
	
	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new AccountListSerializer();

	/** List of the accounts of this user. */
	ObjectList accounts;
	
	/**
	 * Creates a new empty account list.
	 */
	AccountList() {
		// just for serialization
	}
	
	/**
	 * Creates a new account list containing the given accounts.
	 * @param accounts the initial accounts
	 * @return new instance
	 */
	public static AccountList create(Account... accounts) {
		AccountList accountList = new AccountList();
		// A zero-length varargs call gives an empty list; passing a null array throws because of
		// accounts.length.
		accountList.accounts = new ObjectList(accounts.length).addAll(accounts);
		return accountList;
	}

	/**
	 * Returns whether there are any accounts registered/available or not.
	 * @return true if there at least one account - false otherwise
	 * @see AccountList#getAccount(int) getAccount(...)
	 * @see AccountList#getFirstAccount() getFirstAccount()
	 */
	public boolean hasAccount() {
		return getFirstAccount() != null;
	}

	/**
	 * Returns the first account of this user or null (if none do exist).
	 * @return the first account of this user
	 * @see AccountList#getAccount(int) getAccount(...)
	 */
	public Account getFirstAccount() {
		// Returns null for an empty list rather than throwing, which hasAccount() relies on.
		if (getAccountCount() >= 1) {
			return getAccount(0);
		} else {
			// no accounts available
			return null;
		}
	}
	
	/**
	 * Returns the account of this user at the given index.
	 * @param index to return the account at
	 * @return the account at the given index
	 * @see AccountList#getAccountCount() getAccountCount()
	 */
	public Account getAccount(int index) {
		return (Account)accounts.get(index);
	}

	/**
	 * Returns the number of accounts of this user.
	 * @return number of the accounts of this user
	 */
	public int getAccountCount() {
		return accounts.size();
	}

	/**
	 * Adds a new account for the user.
	 * @param account for the user
	 */
	public void addAccount(Account account) {
		accounts.add(account);
	}
	
	/**
	 * Sets an account (at a specific index) for a user.
	 * @param index of the account
	 * @param account for the user
	 */
	public void setAccount(int index, Account account) {
		accounts.set(index, account);
	}
	
	/**
	 * Convenience method to add/set the first account.
	 * @param url for the profile of the user
	 * @param accountName of the user
	 */
	public void addAccount(String url, String accountName) {
		// This replaces index 0 rather than appending, and on an empty list it passes an
		// out-of-range index to set.
		setAccount(0, Account.create(url, accountName));
	}

	/**
	 * Convenience method to add/set the first account.
	 * @param accountName of the user
	 */
	public void addAccount(String accountName) {
		// The same string is passed as both URL and name, since the two-argument overload takes
		// the url first.
		addAccount(accountName, accountName);
	}
	
	/**
	 * Clears all accounts from this account list.
	 */
	public void clearAccounts() {
		accounts.clear();
	}

}

package com.elvovex.lib.contact;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * This class represents an account made up by name and a link to the user's profile.
 */
public final class Account {
	
	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new AccountSerializer();

	/** Account name (for example, email address or username). */
	String name;
	
	/** Link to the user's profile page. */
	String url;
	
	/**
	 * Creates a new empty account.
	 */
	Account() {
		// just for serialization
	}
	
	/**
	 * Creates a new account.
	 * @param url for the profile of the user
	 * @param name of this account
	 * @return the new account instance
	 */
	public static Account create(String url, String name) {
		Account account = new Account();
		account.name = name;
		account.url = url;
		return account;
	}
	
	/**
	 * Returns the account name (for example, email address or username).
	 * @return the account name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the account name (for example, email address or username).
	 * @param name for this account
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the account URL (for example, link to the user's profile page).
	 * @return the account URL
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the account URL (for example, link to the user's profile page).
	 * @param url for this account
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the account name in the given locale.
	 * @param locale to return the account name in
	 * @return the account name in the correct locale
	 */
	public String formatName(Locale locale) {
		// Translation goes through Messages using the name itself as the key, so an account name
		// that matches a message key is shown translated.
		return Messages.translateIn(locale, name);
	}
	
	@Override
	public String toString() {
		// toString depends on the default locale, so the same account can print differently across
		// locales.
		return formatName(Locale.getDefault());
	}

}

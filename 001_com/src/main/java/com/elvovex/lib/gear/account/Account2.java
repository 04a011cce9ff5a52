package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.app.Identicator;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.core.locale.geo.limits.Limits;
import com.elvovex.lib.core.locale.geo.limits.LimitsProvider;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.locale.info.Info;

/**
 * Account record whose map key is its profile reference; fields are package-visible so the
 * serializer in this package can fill them directly.
 */
public final class Account2 implements Keyed {
	
	public static final AbstractCodec SERIALIZER = new AccountSerializer2();

	/** Referencing this account. */
	ProfileRef ref;

	/** The username. */
	GearConfig username;

	/** Personal info of the account (profile). */
	Info info;
	
	String key;
	
	/** Account's handle. */
	Country handle;
	
	/** Account limits. */
	Limits limits;
	
	Configuration token;
	
	Identicator pass;
	
	Locale locale;
	
	public Account2(ProfileRef ref) {
		this.ref = ref;
	}

	/**
	 * Creates an account with the client settings loaded.
	 * 
	 * @return The new account.
	 */
	public static Account2 create() {
		return createLoaded(true);
	}
	
	/**
	 * Creates an account without username, info, key and handle.
	 * 
	 * @param withLimits True to load limits, client settings and locale.
	 * @return Account
	 */
	public static Account2 createLoaded(boolean withLimits) {
		// A null reference means getKey also returns null until a reference is supplied through
		// the constructor.
		Account2 account = new Account2(null);
		
		account.username = null;
		
		// profile
		account.info = null;
		
		account.key = null;
		
		// handle
		account.handle = null;

		// Without limits, token, pass and locale are all left null as well; with limits, all four
		// come from the running client.
		if (withLimits) {
			// Limits stay null when no provider instance is registered, so callers must handle a
			// missing limits object.
			account.limits = LimitsProvider.getInstance() != null? LimitsProvider.getInstance().getLimits() : null;
			
			// obtain some client settings
			account.token = BootSettings.AppContext.getConfiguration();
			
			account.pass = BootSettings.AppContext.getIdenticator();
			
			account.locale = Locale.getPreferredLocale();
		} else {
			account.limits = null;			
			account.token = null;
			account.pass = null;
			account.locale = null;
		}
		
		return account;
	}

	/**
	 * The reference identifying this account.
	 * 
	 * @return The reference.
	 */
	public ProfileRef getRef() {
		return ref;
	}

	/**
	 * The username.
	 * 
	 * @return The username of this Account.
	 */
	public GearConfig getUsername() {
		return username;
	}

	/**
	 * The personal info of the account.
	 * 
	 * @return The account info.
	 */
	public Info getInfo() {
		return info;
	}

	/**
	 * @return The stored key string.
	 */
	public String getKey3() {
		return key;
	}
	
	/**
	 * Gets the account handle.
	 * @return The handle.
	 */
	public Country getHandle() {
		return handle;
	}

	public Configuration getToken() {
		return token;
	}

	public Identicator getPass() {
		return pass;
	}
	
	/**
	 * The locale preference of the account.
	 * @return The locale.
	 */
	public Locale getLocale() {
		return locale;
	}
	
	// implementing interface Keyed
	
	/**
	 * Key to store accounts.
	 * 
	 * @return The reference.
	 */
	@Override
	public Key getKey() {
		// The profile reference doubles as the storage key, so two accounts with equal references
		// share one slot.
		return getRef();
	}
	
}

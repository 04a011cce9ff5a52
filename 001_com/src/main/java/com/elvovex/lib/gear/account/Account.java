/*
 * Holds one user's account data: status, tier, flags, name, alias, a picture, several CalendarTime
 * values, a country and a gender. Accounts are keyed and compared by their UserId alone. The
 * create overloads chain down to the four-argument form, which fills in defaults and takes the
 * first two dates from the Suid inside the user id. The localized alias is computed lazily and
 * cached together with the locale it was computed for, and setAlias and copyFrom keep that cache
 * in step with the alias. AccountSerializer reads and writes the fields directly and skips the
 * cache.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.film.PictHolder;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Account information for a user.
 */
public final class Account implements Keyed, PictHolder {

  public static final AbstractSerializer SERIALIZER = new AccountSerializer();



  // let's save string data on the first request and just return the value if requested again

  private String cachedAlias = null;
  private Locale cachedLocale = null;



  /**
   * Creates a new empty account.
   */
  public static Account create(UserId reference) {
    // Delegates with a null group name, which the next overload uses as both name and alias.
    return create(reference, null);
  }

  public static Account create(UserId reference, String groupName) {
    return create(reference, groupName, groupName);
  }

  public static Account create(UserId reference, String name, String alias) {
    return create(reference, name, alias, null);
  }

  public static Account create(UserId reference, String name, String alias, ProxyPict session) {
    Account account = new Account(reference);

    account.status = AccountMode.ENABLED;
    account.visibility = AccountTier.UNVERIFIED;
    account.kind = AccountFlags.empty();

    account.name = name;
    account.alias = alias;
    // The cache fields are cleared so that the first getLocalizedAlias call translates the alias.
    account.cachedAlias = null;
    account.cachedLocale = null;
    account.group = session;

    // the primary location comes from the user's key, the secondary one is a copy of it
    account.primaryLocation = ((Suid)reference.getValue()).getDate();
    // primaryLocation and secondaryLocation start equal but as separate objects.
    account.secondaryLocation = (CalendarTime)CalendarTime.serializer.copy(account.primaryLocation);
    account.defaultLocation = null;

    account.home = null;
    account.region = null;
    account.icon = null;

    return account;
  }



  // *** IMPLEMENTATION ***



  UserId user;
  AccountMode status;
  AccountTier visibility;
  AccountFlags kind;
  String name;
  String alias;
  ProxyPict group;
  CalendarTime primaryLocation;
  CalendarTime secondaryLocation;
  CalendarTime defaultLocation;
  Country home;
  CalendarTime region;
  Gender icon;



  public Account(UserId user) {
    this.user = user;
  }

  public UserId getUser() {
    return user;
  }

  public UserId getUserRef() {
    return getUser();
  }

  /**
   * Creates a shallow copy of another account.
   */
  public void copyFrom(Account delegate) {
    this.user = delegate.user;
    this.status = delegate.status;
    this.visibility = delegate.visibility;
    this.kind = delegate.kind;
    this.name = delegate.name;
    this.alias = delegate.alias;
    // The cached alias and locale are copied together, so the copy keeps a translation that
    // matches its alias and is not translated again until the default locale changes.
    this.cachedAlias = delegate.cachedAlias;
    this.cachedLocale = delegate.cachedLocale;
    this.group = delegate.group;
    this.primaryLocation = delegate.primaryLocation;
    this.secondaryLocation = delegate.secondaryLocation;
    this.defaultLocation = delegate.defaultLocation;
    this.home = delegate.home;
    this.region = delegate.region;
    this.icon = delegate.icon;
  }

  @Override
  public Picture2 getPict() {
    return getGroup();
  }

  /**
   * The account status.
   */
  public AccountMode getStatus() {
    return status;
  }

  public void setStatus(AccountMode accountStatus) {
    this.status = accountStatus;
  }

  /**
   * The account visibility.
   */
  public AccountTier getVisibility() {
    return visibility;
  }

  public void setVisibility(AccountTier visibility) {
    this.visibility = visibility;
  }

  public AccountFlags getKind() {
    return kind;
  }

  public void setKind(AccountFlags kind) {
    this.kind = kind;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayName() {
    // Unlike getLocalizedAlias, this translates on every call and ignores the cache.
    return Messages.translate(alias);
  }

  public String getAlias() {
    return alias;
  }

  public void setAlias(String value) {
    this.alias = value;

    // dirty cache
    this.cachedAlias = null;
    this.cachedLocale = null;
  }

  public String getLocalizedAlias() {
    // check cache (lazy load)
    Locale currentLocale = Locale.getDefault();
    // Locales are compared by identity, so the alias is translated again whenever
    // Locale.getDefault returns a different object. Because cachedLocale starts null, a fresh
    // account always translates once. Example: two calls under the same default locale translate
    // once and both return the same string.
    if (cachedLocale != currentLocale) {
      cachedLocale = currentLocale;
      cachedAlias = Messages.translateIn(cachedLocale, alias);
    }
    // return cached value
    return cachedAlias;
  }

  public ProxyPict getGroup() {
    return group;
  }

  public void setGroup(ProxyPict group) {
    this.group = group;
  }

  public CalendarTime getPrimaryLocation() {
    return primaryLocation;
  }
  
  public CalendarTime getSecondaryLocation() {
    return secondaryLocation;
  }

  public boolean isDefaultLocation() {
    // The default location is often null; a null never matches (CalendarTime.isSameAs).
    return primaryLocation.isSameAs(defaultLocation);
  }

  /**
   * Falls back to primaryLocation when no override is set. getOverrideLocation returns the raw
   * field instead, which may be null.
   */
  public CalendarTime getDefaultLocation() {
    if (defaultLocation != null) {
      return defaultLocation;
    } else {
      return primaryLocation;
    }
  }

  public CalendarTime getOverrideLocation() {
    return defaultLocation;
  }

  public void setRegion(CalendarTime region) {
    this.region = region;
  }

  public CalendarTime getRegion() {
    return region;
  }

  public void setIcon(Gender icon) {
    this.icon = icon;
  }

  public Gender getIcon() {
    return icon;
  }

  public void setHome(Country home) {
    this.home = home;
  }

  public Country getHome() {
    return home;
  }

  @Override
  public int hashCode() {
    // Hashes only the user, matching equals, so two accounts with the same UserId behave as the
    // same map key whatever their other fields hold.
    return (user == null ? 0 : user.hashCode());
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Account) {
      Account other = (Account)object;

      // check user
      if (user == null) {
        // look if other's user is to be null as well
        return (other.user == null);
      } else {
        return user.equals(other.user);
      }

    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    // Returns the name, which is null for accounts made with create(reference).
    return name;
  }

  @Override
  public Key getKey() {
    return getUser();
  }

  @Override
  public void setPict(Picture2 reference) {
    // Because of the cast, only ProxyPict instances may be passed; any other Picture2 throws
    // ClassCastException.
    setGroup(((ProxyPict)reference));
  }
}

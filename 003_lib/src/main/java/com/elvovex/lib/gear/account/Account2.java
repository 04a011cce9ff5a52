/*
 * Holds account metadata in two groups: user-side values (owner, profile, time, title, country)
 * and system-side values (product key, build config, identicator, locale). create either fills the
 * system group from the running application or leaves it all null. AccountSerializer2 sets the
 * fields directly when reading, since they are package-private. The owner serves as the record key
 * through getKey.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Identicator;

/**
 * A account represents some metadata of a user entry.
 */
public final class Account2 implements Keyed {
  
  public final static AbstractSerializer serializer = new AccountSerializer2(); 
 
  AccountOwner owner;
  
  // account related:
  UserId profile;
  CalendarTime info;
  String title;
  Country settings;
  
  // system related:
  BuildConfig data;
  ProductKey details;
  Identicator extras;
  Locale locale;
  
  public Account2(AccountOwner owner) {
    this.owner = owner;
  }
  
  public static Account2 create() {
    return create(true);
  }
  
  /**
   * The owner and all user-side fields start null, so getKey on an account made here returns null.
   * With useDefaults true the system fields are taken from the current runtime; with false they
   * all stay null.
   */
  public static Account2 create(boolean useDefaults) {
    Account2 account = new Account2(null);
    
    // account related:
    account.profile = null;
    account.info = null;
    account.title = null;
    account.settings = null;
    
    // system related:
    if (useDefaults) {
      // DescriptionHolder.get() is called twice, and a null holder gives a null product key
      // instead of an exception.
      account.details = DescriptionHolder.get() != null ? DescriptionHolder.get().getRelease() : null;
      account.data = BootController.systemInfo.getBuildConfig();  
      account.extras = BootController.getPlaf().getCache();
      
      // locale related:
      account.locale = Locale.getNormalizedDefault();
    } else {
      account.details = null;
      account.data = null;
      account.extras = null;

      // locale related:
      account.locale = null;
    }
    
    return account;
  }
  
  public AccountOwner getOwner() {
    return owner;
  }
  
  public UserId getProfile() {
    return profile;
  }
  
  public CalendarTime getInfo() {
    return info;
  }
  
  public String getTitle() {
    return title;
  }
  
  public Country getSettings() {
    return settings;
  }
  
  public BuildConfig getData() {
    return data;
  }
  
  public Identicator getExtras() {
    return extras;
  }
  
  public Locale getLocale() {
    return locale;
  }
  
  @Override
  public Key getKey() {
    return getOwner();
  }

}

/*
 * Links a user id to a contact, a bit set of flags and a typed property bag, and is keyed by the
 * user id. Each boolean accessor reads or writes one fixed bit of flags. Three of them store the
 * inverse, so a cleared bit means visible, unrestricted or quiet. In the shown code flags is
 * assigned only by copyFrom or by AccountContactSerializer, so an instance built with the
 * constructor needs one of these before any flag method is called.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * An account represents some metadata of a user entry.
 */
public final class AccountContact implements Keyed {

  public final static AbstractSerializer serializer = new AccountContactSerializer();
  
  BitArray flags;
  UserId profile;
  Contact contact;
  TypedProperties status;
  
  public AccountContact(UserId profile) {
    this.profile = profile;
  }

  public UserId getProfile() {
    return profile;
  }
  
  /**
   * Copies references, not contents: afterwards both objects share the same BitArray, so setting a
   * flag on one changes the other.
   */
  public void copyFrom(AccountContact copy) {
    this.profile = copy.profile;
    this.contact = copy.contact;
    this.flags = copy.flags;
    this.status = copy.status;
  }
  
  public Contact getContact() {
    return contact;
  }
  
  public void setContact(Contact contact) {
    // Null is refused with a runtime exception, leaving the previous contact in place.
    if (contact == null) {
      throw new RuntimeBootException("Contact cannot be null.");
    }
    this.contact = contact;
  }
  
  public boolean isActive() {
    return flags.get(1);
  }
  
  public void setActive(boolean active) {
    flags.set(1, active);
  }
  
  public boolean isVisible() {
    // Example: bit 4 false reads as visible, and setVisible(false) sets bit 4 to true.
    return !flags.get(4);
  }
  
  public void setVisible(boolean visible) {
    flags.set(4, !visible);
  }
  
  public boolean isVerified() {
    return flags.get(10);
  }
  
  public void setVerified(boolean verified) {
    flags.set(10, verified);
  }
    
  public boolean isUnrestricted() {
    return !flags.get(11);
  }
  
  public void setUnrestricted(boolean unrestricted) {
    flags.set(11, !unrestricted);
  }
  
  public boolean isQuiet() {
    return !flags.get(12);
  }
  
  public void setQuiet(boolean quiet) {
    flags.set(12, !quiet);
  }
  
  public boolean isPremium() {
    return flags.get(21);
  }
  
  public void setPremium(boolean premium) {
    flags.set(21, premium);
  }
  
  @Override
  public Key getKey() {
    return getProfile();
  }

}

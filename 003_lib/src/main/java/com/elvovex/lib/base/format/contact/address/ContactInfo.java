package com.elvovex.lib.base.format.contact.address;

/**
 * Contact data of a member (UserManager.updateContact sends it to the user service under a
 * name). No caller in the framework reads or sets a field of it yet.
 */
public final class ContactInfo {

}

package com.elvovex.lib.gear.member.account;

/**
 * The account info that UserManager.loadRegistry hands to the user service, which fills it in.
 * No caller in the framework reads or sets a field of it yet.
 */
public final class AccountInfo {

}

package com.elvovex.lib.gear.keys;

/**
 * An object that answers the auth state queries of the login it works for (remote stores and
 * sessions forward them to their auth state source).
 */
public interface AuthStateListener extends AuthState {

}

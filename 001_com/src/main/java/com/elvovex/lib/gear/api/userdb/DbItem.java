package com.elvovex.lib.gear.api.userdb;

// marker interface
public interface DbItem {

}

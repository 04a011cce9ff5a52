package com.elvovex.lib.boot.screenshot;

/**
 * The display host implementation for internal system use.
 */
public interface DisplayHost extends Display2 {

}

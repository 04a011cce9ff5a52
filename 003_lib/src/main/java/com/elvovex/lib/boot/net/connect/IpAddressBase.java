/*
 * Abstract intermediate class that adds nothing to IpAddress.
 */
package com.elvovex.lib.boot.net.connect;

public abstract class IpAddressBase extends IpAddress {

    protected IpAddressBase() {
    }
}

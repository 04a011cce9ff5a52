/*
 * Copies a PlatformConfig into the inherited configuration: first the build mode, then each
 * cashier and each deal entry in array order, then the store services.
 */
package com.elvovex.lib.boot.plaf.impl;

public abstract class PlatformBase extends AbstractConfiguration {

    protected PlatformBase (final PlatformConfig build) {
        setControl(build.mode);

        for (int i=0; i<build.entries.length; i++) {
            addCashier(build.entries[i]);
        }
        for (int i=0; i<build.tags.length; i++) {
            addGateway(build.tags[i]);
        }

        setGateways(build.meta, build.items);
    }
}

/*
 * Holds the shared SoftwareProvider in a static field, starting with
 * DefaultSoftwareProvider.INSTANCE; setProvider replaces it for every later getProvider call, and
 * a null argument is stored as given.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.base.locale.software.info.impl.DefaultSoftwareProvider;
import com.elvovex.lib.boot.system.app.global.StaticHolder;

public final class SoftwareRegistry implements StaticHolder {

    
    // class fields -----------------------------------------------------------

    private static SoftwareProvider provider = DefaultSoftwareProvider.INSTANCE;
    
    
    // class methods ----------------------------------------------------------

    public static SoftwareProvider getProvider() {
        return provider;
    }
    
    public static void setProvider(SoftwareProvider provider) {
        SoftwareRegistry.provider = provider;
    }

}

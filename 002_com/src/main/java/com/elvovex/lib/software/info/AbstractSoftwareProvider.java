/*
 * Gives providers a final lookup by product key that delegates to the catalog from getSoftwares
 * and yields null when nothing matches.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.app.info.ProductKey;
abstract public class AbstractSoftwareProvider implements SoftwareProvider {
    
    
    // object methods ---------------------------------------------------------
    
    public final SoftwareDetails getSoftware(ProductKey key) {
        return getSoftwares().getSoftware(key);
    }
    
}

/*
 * Holds one file name together with the platform and market variant it belongs to; the fields are
 * set once in the constructor and are only read afterwards.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.Market;

public class Artifact {

    
    // instance fields --------------------------------------------------------

    private Platform platform;
    private Market variant;
    private String file;

    
    // constructors -----------------------------------------------------------
    
    public Artifact(Platform platform, Market variant, String file) {
        this.platform = platform;
        this.variant = variant;
        this.file = file;
    }

    
    // object methods ---------------------------------------------------------
    
    public Platform getPlatform() {
        // SoftwareDetails filters artifacts by comparing platform and variant with ==, so a match
        // needs the very same instances.
        return platform;
    }

    public Market getVariant() {
        return variant;
    }

    public String getFile() {
        return file;
    }
    

}

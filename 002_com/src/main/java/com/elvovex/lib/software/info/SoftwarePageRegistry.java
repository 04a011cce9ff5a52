/*
 * Keeps one shared SoftwarePage in a static field; it is null until setPage is called, and each
 * setPage replaces it for every caller.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.boot.system.app.global.StaticHolder;

public final class SoftwarePageRegistry implements StaticHolder {

    
    // class fields -----------------------------------------------------------

    private static SoftwarePage page;
    
    
    // class methods ----------------------------------------------------------

    public static SoftwarePage getPage() {
        return page;
    }
    
    public static void setPage(SoftwarePage page) {
        SoftwarePageRegistry.page = page;
    }

}

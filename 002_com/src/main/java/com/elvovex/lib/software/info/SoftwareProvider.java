/*
 * Supplies general software information and the catalog of software details.
 */
package com.elvovex.lib.software.info;

public interface SoftwareProvider {

    
    public SoftwareInfo getInfo();
    
    public SoftwareCatalog getSoftwares();
    
}

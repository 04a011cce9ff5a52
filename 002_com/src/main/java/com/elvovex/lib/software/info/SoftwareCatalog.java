/*
 * Wraps an array of SoftwareDetails as a fixed list and answers lookups on it: a linear search by
 * product key, plus index access and counting that can leave out every entry whose key equals a
 * given one. The indexed getter and the counter use the same filter, so valid indexes for a key
 * run from 0 to countSoftwares(key) - 1.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.app.info.ProductKey;
import java.util.Arrays;
import java.util.List;

public class SoftwareCatalog {

    
    // instance fields --------------------------------------------------------

    private List softwares;

    
    // constructors -----------------------------------------------------------
    
    public SoftwareCatalog(SoftwareDetails[] softwares) {
        // Arrays.asList keeps a view backed by the given array, so later writes to that array
        // change the catalog.
        this.softwares = Arrays.asList(softwares);
    }

    
    // object methods ---------------------------------------------------------
    
    public SoftwareDetails getSoftware(ProductKey key) {
        // find and get
        for (int i = 0; i < softwares.size(); i++) {
            if (((SoftwareDetails)softwares.get(i)).getKey().equals(key)) {
                return (SoftwareDetails)softwares.get(i);
            }
        }
        
        // nothing found...
        return null;
    }
    
    public SoftwareDetails getSoftware(int index) {
        return getSoftware(index, null);
    }

    public SoftwareDetails getSoftware(int index, ProductKey key) {
        for (int i = 0; i < softwares.size(); i++) {

            // Example: with entries A, B, C and the key of B, index 0 gives A, 1 gives C, and 2
            // reaches the exception.
            if (key == null || (!((SoftwareDetails)softwares.get(i)).getKey().equals(key))) {
                if (index == 0) {
                    return (SoftwareDetails)softwares.get(i);
                } else {
                    index--;
                }
            }
        }
        
        // illegal index
        throw new RuntimeException("Illegal software index.");
    }

    public int countSoftwares() {
        return countSoftwares(null);
    }

    public int countSoftwares(ProductKey key) {
        int count = 0;
        for (int i = 0; i < softwares.size(); i++) {
            if (key == null || (!((SoftwareDetails)softwares.get(i)).getKey().equals(key))) {
                count++;
            }
        }
        
        return count;
    }
    
}

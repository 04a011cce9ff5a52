/*
 * Untyped ArrayList whose elements must be SoftwareEntry objects, because format casts each one.
 */
package com.elvovex.lib.software.info;

import java.util.ArrayList;

/**
 * List of software entries.
 *
 */
public class SoftwareEntryList extends ArrayList {
    
    public SoftwareEntryList() {
        this(16);
    }
    
    public SoftwareEntryList(int capacity) {
        super(capacity);
    }

    public String format(boolean bbCode, boolean withLink) {
        String result = "";
        // Every entry, the last included, is followed by {WRAP} in BB-code mode or by a newline
        // otherwise; an empty list yields an empty string.
        for (int i = 0; i < this.size(); i++) {
            result += ((SoftwareEntry)get(i)).format(bbCode, withLink);
            if (bbCode) {
                result += "{WRAP}";
            } else {
                result += "\n";
            }
        }
        return result;
    }
    
    public String toString() {
        return format(false, false);
    }

}

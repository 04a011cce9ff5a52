/*
 * Stores a date and a tag array and exposes both directly; getTags returns the stored array
 * itself, so changes made through it show up here.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.base.locale.time.DateTime;

/**
 * One selection with its date and tags.
 *
 */
public final class Selection {
    
    private DateTime date;
    private String[] tags;
    
    public Selection(DateTime date, String[] tags) {
        this.date = date;
        this.tags = tags;
    }
    
    public DateTime getDate() {
        return date;
    }
    
    public String[] getTags() {
        return tags;
    }
    
    public String toString() {
        // Each tag is preceded by " - ", and no separator follows the last one.
        String result = "";
        for (int i = 0; i < tags.length; i++) {
            result += " - " + tags[i];
        }
        return result;
    }

}

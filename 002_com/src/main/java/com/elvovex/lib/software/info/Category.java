/*
 * Pairs a platform value with an array of tag strings; toString joins the tags and puts " - "
 * before each one.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.boot.system.app.Platform;

/**
 * One category with its tags.
 *
 */
public final class Category {
    
    private Platform category;
    private String[] tags;
    
    public Category(Platform category, String[] tags) {
        this.category = category;
        this.tags = tags;
    }
    
    public String toString() {
        // Example: tags {"a", "b"} give " - a - b", and an empty array gives an empty string.
        String result = "";
        for (int i = 0; i < tags.length; i++) {
            result += " - " + tags[i];
        }
        return result;
    }

}

/*
 * Holds the short description of one software product, keyed by product key, along with the
 * artifacts built for it. Its getters return the constructor values unchanged, except
 * getName(Locale), which passes the name through Messages.translateIn; toString uses that with the
 * default locale. Artifacts are filtered by platform and market variant, where a null filter
 * matches anything. countItems, hasItem and getItem share that filter, so getItem's index ranges
 * from 0 to countItems(...) - 1.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.Market;

import java.util.Arrays;
import java.util.List;

/**
 * Short info about a piece of software.
 *
 */
public class SoftwareDetails {

    
    // instance fields --------------------------------------------------------

    private ProductKey key;
    private String name;
    private String description;
    private String type;
    private String year;
    private String link;
    private String feed;
    private String mail;
    private String talk;
    private Picture2 language;
    private int level;
    /**
     * Fixed-size list view over the constructor's Artifact array; a null array makes Arrays.asList
     * throw NullPointerException.
     */
    private List items;

    
    // constructors -----------------------------------------------------------
    
    public SoftwareDetails(ProductKey key, String name, String description, String type, String year, String link, String feed, String mail, String talk, Picture2 language, int level, Artifact[] items) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.type = type;
        this.year = year;
        this.link = link;
        this.feed = feed;
        this.mail = mail;
        this.talk = talk;
        this.language = language;
        this.level = level;
        this.items = Arrays.asList(items);
    }
    
    
    // object methods ---------------------------------------------------------
    
    public ProductKey getKey() {
        return key;
    }
    
    public String getName() {
        return name;
    }
    
    public String getName(Locale locale) {
        return Messages.translateIn(locale, name);
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getType() {
        return type;
    }
    
    public String getYear() {
        return year;
    }
    
    public String getLink() {
        return link;
    }
    
    public String getFeed() {
        return feed;
    }
    
    public String getMail() {
        return mail;
    }
    
    public String getTalk() {
        return talk;
    }
    
    public Picture2 getLanguage() {
        return language;
    }
    
    public int getLevel() {
        return level;
    }

    public boolean hasItem(Platform platform, Market variant) {
        // True when at least one artifact passes the same filter that getItem uses.
        return (countItems(platform, variant) > 0);
    }

    public Artifact getItem(int index, Platform platform, Market variant) {
        for (int i = 0; i < items.size(); i++) {

            Artifact item = (Artifact)items.get(i);
            // Platform and variant are compared with ==, so only the same instance matches; a null
            // argument skips that check.
            if ((platform == null || platform == item.getPlatform()) && (variant == null || variant == item.getVariant())) {
                // Example: with matches X and Y and index 1, X lowers the index to 0 and Y is
                // returned; a negative index never reaches 0 and ends in the exception.
                if (index == 0) {
                    return item;
                } else {
                    index--;
                }
            }
        }
        
        // illegal index
        throw new RuntimeException("Illegal item index.");
    }

    public int countItems(Platform platform, Market variant) {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {

            Artifact item = (Artifact)items.get(i);
            if ((platform == null || platform == item.getPlatform()) && (variant == null || variant == item.getVariant())) {
                count++;
            }
        }
        
        return count;
    }

    public String toString() {
        return getName(Locale.getDefault());
    }

}

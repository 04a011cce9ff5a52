package com.elvovex.lib.software.info;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.locale.software.web.Site;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;

/**
 * Information about a piece of software.
 *
 */
public class SoftwareInfo {

    
    // instance fields --------------------------------------------------------
    
    private String name;
    private String owner;
    private String description;
    private String type;
    private String year;
    private Site site;
    private Picture2 format;
    

    // constructors -----------------------------------------------------------
    
    public SoftwareInfo(String name, String owner, String description, String type, String year, Site site, Picture2 format) {
        this.name = name;
        this.owner = owner;
        this.description = description;
        this.type = type;
        this.year = year;
        this.site = site;
        this.format = format;
    }


    // object methods ---------------------------------------------------------

    public String getYear() {
        return year;
    }

    public Site getSite() {
        return site;
    }

    /**
     * The year passed in is used rather than the stored one, and owner is appended as is, so null
     * prints as "null".
     */
    public String getCopyright(String year) {
        return "Copyright " + "\u00A9" + " " + year + " by " + owner;
    }
    
    /**
     * The stored name is a message key resolved for the given locale, not display text.
     */
    public String getName(Locale locale) {
        return Messages.translateIn(locale, name);
    }
    
    public String toString() {
        return getName(Locale.getDefault());
    }

}

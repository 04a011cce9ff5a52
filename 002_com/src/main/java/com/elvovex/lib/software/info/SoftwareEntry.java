/*
 * Holds one line of software text and renders it as "name - description", with a " - details"
 * suffix when details is set. In BB-code mode with a non-null link, the description is wrapped in
 * {LINK:...}{/LINK}; otherwise both modes give the same plain text, which toString uses.
 */
package com.elvovex.lib.software.info;

/**
 * Software entry with name, description, link and details.
 *
 */
public class SoftwareEntry {

    private String name;
    private String description;
    private String link;
    private String details;
    
    public SoftwareEntry(String name, String description, String link) {
        this(name, description, link, null);
    }
    
    public SoftwareEntry(String name, String description, String link, String details) {
        this.name = name;
        this.description = description;
        this.link = link;
        this.details = details;
    }
    
    public String format(boolean bbCode, boolean withLink) {
        if (bbCode) {
            if (withLink && (link != null)) {
                // Example: name N, description D, link L and null details give "N -
                // {LINK:L}D{/LINK}".
                return name + " - " + "{LINK:" + link + "}" + description + "{/LINK}" + ((details != null)?(" - " + details):"");
            } else {
                return name + " - " + description + ((details != null)?(" - " + details):"");
            }
        } else {
            return name + " - " + description + ((details != null)?(" - " + details):"");
        }
    }
    
    public String toString() {
        return format(false, false);
    }
    
}

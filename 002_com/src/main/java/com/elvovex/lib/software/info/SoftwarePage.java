/*
 * Collects the detailed description of one software product through setters and add methods, then
 * renders it as a text sheet: settings lines followed by two long descriptions, one plain and one
 * in BB-code. Text fields and list items go through Messages.getMessage for the chosen locale when
 * rendering, not when they are stored. format builds the sheet for one LocaleContext, toText
 * repeats it for each language table under a dated banner, and toString uses the default context.
 * changes and notes are handed out as live lists that callers fill directly.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.base.locale.time.DateTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detailed info about a piece of software.
 *
 */
public class SoftwarePage {

    
    // instance fields --------------------------------------------------------

    private SoftwareKey key;
    /**
     * Each field from name to propaganda feeds one "key = value" line in format; summary through
     * acknowledgements feed the two long descriptions.
     */
    private String name;
    private String description;
    private String type;
    private String year;
    private String link;
    private String feed;
    private String mail;
    private String talk;
    private String team;
    private String wiki;
    private String propaganda;
    private String summary;
    private String introduction;
    private String notice;
    private String requirements;
    private String license;
    private String acknowledgements;
    /**
     * Only features and keywords are rendered by format; categories, selections, changes, notes
     * and tags are only reachable through their accessors.
     */
    private List features;
    private List keywords;
    private List categories;
    private List selections;
    private SoftwareEntryList changes;
    private SoftwareEntryList notes;
    private List tags;
    private String sponsor;
    private String credit;

    
    // constructors -----------------------------------------------------------
    
    public SoftwarePage(SoftwareKey key) {
        // Every list starts empty, so the add methods work right after construction; the text
        // fields stay null until they are set.
        this.key = key;
        this.features = new ArrayList(16);
        this.keywords = new ArrayList(32);
        this.categories = new ArrayList(16);
        this.selections = new ArrayList(16);
        this.changes = new SoftwareEntryList(32);
        this.notes = new SoftwareEntryList(16);
        this.tags = new ArrayList(8);
    }

    
    // object methods ---------------------------------------------------------
    
    public SoftwareKey getKey() {
        return key;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getWiki() {
        return wiki;
    }

    public void setWiki(String wiki) {
        this.wiki = wiki;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setAcknowledgements(String acknowledgements) {
        this.acknowledgements = acknowledgements;
    }

    public void addFeature(String feature) {
        this.features.add(feature);
    }
    
    public void addKeyword(String keyword) {
        this.keywords.add(keyword);
    }

    public void addTag(String tag) {
        this.tags.add(tag);
    }

    public void addCategory(Category category) {
        this.categories.add(category);
    }

    public int countCategories() {
        return categories.size();
    }

    public void addSelection(Selection selection) {
        this.selections.add(selection);
    }

    public Selection getSelection(int index) {
        // The list throws IndexOutOfBoundsException when index lies outside 0 to countSelections()
        // - 1.
        return (Selection)this.selections.get(index);
    }
    
    public int countSelections() {
        return this.selections.size();
    }
    
    public SoftwareEntryList getChanges() {
        // Returns the live list, not a copy, so entries the caller adds become part of this page.
        return changes;
    }

    public SoftwareEntryList getNotes() {
        return notes;
    }

    public String getTag(int index) {
        return (String)tags.get(index);
    }
    
    public int countTags() {
        return tags.size();
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String toText() {
        // The banner is exactly as wide as this 100-character rule, and the header padding below
        // is computed from its length.
        String hline = "****************************************************************************************************";
        String text = "";
        
        // The date is taken once before the loop, so every language section carries the same date
        // string.
        String date = DateTime.now().format("{MMM} {D}, {YYYY}");
        // Runs over table indexes from 0 up to, but not including, the value of
        // Messages.getLanguageId, rendering one section per LocaleContext.
        for (int i = 0; i < Messages.getLanguageId(); i++) {
            LocaleContext locale = Messages.getTable(i);

            String head = StringUtils.toUpperCase(locale.getName()) + " (" + locale.getCode() + ")";
            
            text += hline + "\n";
            // Pads between head and date so the line is as wide as the rule: "* " plus head,
            // padding, date and " *". Example: a 12-character head and an 11-character date give
            // 100 - 2 - 12 - 11 - 2 = 73 spaces.
            text += "* " + head + StringUtils.repeat(' ', hline.length() - 2 - head.length() - date.length() - 2) + date + " *\n";
            text += hline + "\n";
            text += "\n";
            
            // format
            text += this.format(locale);

            // Four newlines follow the section text before the next banner.
            text += "\n\n\n\n";
        }
        
        return text ;
    }
    
    public String format(LocaleContext locale) {
        // Builds three comma-separated keyword lists in one pass: the full list and two lists
        // capped at 100 and 127 characters.
        String keywordsList100 = "";
        String keywordsList127 = "";
        String keywordsListFull = "";
        
        for (int i = 0; i < keywords.size(); i++) {
            String k = Messages.getMessage(locale, (String)keywords.get(i));

            // Greedy fit: a keyword that would push a capped list past its limit is skipped, but
            // later shorter keywords can still be added. Example: at 95 characters, a 3-character
            // keyword adds ", " and itself for exactly 100; a 4-character one would reach 101, so
            // it is left out of this list but can still fit the 127 list.
            if ((keywordsList100 + (i==0?"":", ") + k).length() <= 100) {
                keywordsList100 += (i==0?"":", ") + k;
            }
            if ((keywordsList127 + (i==0?"":", ") + k).length() <= 127) {
                keywordsList127 += (i==0?"":", ") + k;
            }
            
            keywordsListFull += (i==0?"":", ") + k;
        }

        // plain text description
        String featuresPlainTextList = "";
        // Each feature is translated twice, once as a " - " plain-text line and once as a [*] item
        // inside the [list] ... [/list] block.
        String featuresBbCodeList = "[list]\n";
        for (int i = 0; i < this.features.size(); i++) {
            featuresPlainTextList += " - " + Messages.getMessage(locale, (String)this.features.get(i)) + "\n";
            featuresBbCodeList += "[*]" + Messages.getMessage(locale, (String)this.features.get(i)) + "\n";
        }
        featuresBbCodeList += "[/list]\n";

        // The sections are summary, introduction, features, notice, requirements, license and
        // acknowledgements, separated by blank lines; notice is the only one left out when it is
        // null.
        String descriptionPlainText = 
                Messages.getMessage(locale, summary) + "\n\n" +
                Messages.getMessage(locale, introduction) + "\n\n" +
                featuresPlainTextList + "\n" +
                ((notice!=null)?(Messages.getMessage(locale, notice) + "\n\n"):"") +
                Messages.getMessage(locale, requirements) + "\n\n" +
                Messages.getMessage(locale, license) + "\n\n" +
                Messages.getMessage(locale, acknowledgements) + "\n";
        
        // BB-Code description
        String descriptionBbText = 
                Messages.getMessage(locale, summary) + "\n\n" +
                Messages.getMessage(locale, introduction) + "\n\n" +
                featuresBbCodeList + "\n" +
                ((notice!=null)?(Messages.getMessage(locale, notice) + "\n\n"):"") +
                Messages.getMessage(locale, requirements) + "\n\n" +
                Messages.getMessage(locale, license) + "\n\n" +
                Messages.getMessage(locale, acknowledgements) + "\n";
        
        // add configuration and descriptions
        String result = "";
        // Each settings line has a fixed name on the left and the translated field as its value.
        result += "software.name = " + Messages.getMessage(locale, name) + "\n";
        result += "software.desc = " + Messages.getMessage(locale, description) + "\n";
        result += "software.type = " + Messages.getMessage(locale, type) + "\n";
        result += "software.year = " + Messages.getMessage(locale, year) + "\n";
        result += "software.link = " + Messages.getMessage(locale, link) + "\n";
        result += "software.feed = " + Messages.getMessage(locale, feed) + "\n";
        result += "software.mail = " + Messages.getMessage(locale, mail) + "\n";
        result += "software.talk = " + Messages.getMessage(locale, talk) + "\n";
        result += "software.team = " + Messages.getMessage(locale, team) + "\n";
        result += "software.wiki = " + Messages.getMessage(locale, wiki) + "\n";
        result += "propaganda = " + Messages.getMessage(locale, propaganda) + "\n";
        result += "keywords.list.100 = " + keywordsList100 + "\n";
        result += "keywords.list.127 = " + keywordsList127 + "\n";
        result += "keywords.list.full = " + keywordsListFull + "\n";
        result += "\n";
        // Dashed headings mark where the plain-text and BB-code descriptions begin; the plain one
        // gets an extra newline after it.
        result += "-- text --------------------------------------------------------------------------------------------\n";
        result += "\n";
        result += descriptionPlainText + "\n";
        result += "-- text /w BB-Code ---------------------------------------------------------------------------------\n";
        result += "\n";
        result += descriptionBbText;
        
        return result;
    }
    
    public String toString() {
        // Renders for the default LocaleContext only, without the banner that toText adds.
        return format(LocaleContext.getDefault()) ;
    }

}

package com.elvovex.lib.text.markup;

/**
 * An object listening for tags and data.
 *
 */
public interface TagListener {

    /**
     * Opens the specified tag.
     *
     * @param name the name of the tag.
     * @param value the value of the tag.
     */
    public void openTag(String name, Object value);

    /**
     * Closes the specified tag.
     *
     * @param name the name of the tag.
     */
    public void closeTag(String name);

    /**
     * Enters the specified character data.
     *
     * @param text the text.
     */
    public void text(String text);
}

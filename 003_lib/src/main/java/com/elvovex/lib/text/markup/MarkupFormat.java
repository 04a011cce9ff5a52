package com.elvovex.lib.text.markup;

/**
 * A markup language.
 *
 */
public interface MarkupFormat {

    /**
     * Parses the text.
     *
     * @param listener we notify about encountered tags & text.
     * @param text the text to parse.
     */
    public void parse(final TagListener listener, final String text);

    /**
     * Formats the specified element tree into a String.
     *
     * @param root the root element.
     * @return the string.
     */
    public String format(final Element root);
}

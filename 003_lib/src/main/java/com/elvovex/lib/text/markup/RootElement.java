package com.elvovex.lib.text.markup;

/**
 * "Root" element is a tag that formats itself rather than on the toString()
 * line.
 *
 */
public class RootElement extends TagElement {

    /**
     * The markup syntax formatter.
     */
    private final MarkupFormat formatter;

    /**
     * With a null formatter, toString throws NullPointerException.
     */
    RootElement() {
        this(null);
    }

    RootElement(final MarkupFormat formatter) {
        super(null, null);
        this.formatter = formatter;
    }

    // basic object methods
    @Override
    public String toString() {
        return formatter.format(this);
    }
}

/*
 * Leaf element holding plain text: getName returns the text, there is no value and no children,
 * and isTag is false.
 */
package com.elvovex.lib.text.markup;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Element implementation for text elements.
 *
 */
public class TextElement extends Element {

    /**
     * The text of this element.
     */
    private final String text;

    TextElement(final String text) {
        this.text = text;
    }

    // implement Element
    @Override
    public boolean isTag() {
        return false;
    }

    @Override
    public String getName() {
        return text;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public final Element getChild(int index) {
        // Always throws, because this element has no children to index.
        throw new RuntimeBootException("No sub-elements.");
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    // comparison
    @Override
    public final boolean matches(final Element other) {
        // True only when other is also not a tag and has no tag children; the text content itself
        // is never compared.
        return super.matches(other);
    }

    // basic object methods
    @Override
    public final String toString() {
        return text;
    }
}

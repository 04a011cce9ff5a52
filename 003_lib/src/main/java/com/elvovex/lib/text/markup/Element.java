package com.elvovex.lib.text.markup;

import com.elvovex.lib.collection.ObjectList;

/**
 * Generic XML-style element.
 *
 */
public abstract class Element {

    Element() {
    }

    /**
     * Constructs the tree from the specified markup text.
     *
     * @param markup the markup format.
     * @param text the input text.
     * @return the root element.
     */
    public static RootElement parse(final MarkupFormat markup, final String text) {
        // get root element
        RootElement root = new RootElement(markup);
        // parse text into root element
        markup.parse(new TreeBuilder(root), text);

        return root;
    }

    /**
     * Returns whether this is a tag. If this is not a tag, the name is the
     * text within the element.
     *
     * @return true if this is a tag.
     */
    public abstract boolean isTag();

    /**
     * Returns the name of this tag or the text if this is no tag.
     *
     * @return the name or text.
     */
    public abstract String getName();

    /**
     * Returns the value of this element or null for no value.
     *
     * @return the value or null.
     */
    public abstract Object getValue();

    /**
     * Returns the specified sub-element.
     *
     * @param index the sub-element's index.
     * @return the sub-element.
     */
    public abstract Element getChild(int index);

    /**
     * Returns number of sub-elements.
     *
     * @return the number of sub-elements.
     */
    public abstract int getChildCount();

    // inspecting methods
    private int countTags() {
        // Only direct children that are tags are counted; text children are ignored.
        int count = 0;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChild(i).isTag()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns whether this and other element matches in tags and
     * nested sequence of tags.
     *
     * @param other the other element.
     * @return true if this element and other match.
     */
    public boolean matches(final Element other) {
        // both kinds match?
        if (this.isTag() == other.isTag()) {
            // number of tags match?
            final int count = countTags();
            // Equal counts plus every tag of the other finding a distinct partner means the buffer
            // ends empty, which is why the final emptiness is not checked.
            if (count != other.countTags()) {
                return false;
            }

            // put this elements temporary in a buffer
            // in order to delete child elements one after another...
            ObjectList buffer = new ObjectList(count);
            // put the tags into the buffer
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChild(i).isTag()) {
                    // put tag element into buffer
                    Object tag = getChild(i);
                    buffer.add(tag);
                }
            }

            // compare tags with children from other element.
            // delete matched tags from the buffer.
            // if not all buffer tags match, the elements don't match.
            for (int i = 0; i < other.getChildCount(); i++) {
                // get next element
                Element otherChild = other.getChild(i);
                // only tags needed
                if (otherChild.isTag()) {
                    // compare with each element in buffer...
                    boolean matched = false;
                    // Buffer entries are tried from the end, and the first match is taken without
                    // backtracking, so an earlier greedy pairing can make the result depend on
                    // order.
                    matchLoop:
                    for (int j = buffer.size - 1; j >= 0; j--) {
                        // compare...
                        if (otherChild.matches((Element)buffer.get(j))) {
                            // delete.
                            buffer.remove(j);
                            matched = true;
                            break matchLoop;
                        }
                    }

                    // we have one other tag which does not match...
                    if (!matched) {
                        return false;
                    }
                }
            }

            // if everything matches, the buffer should now be empty...
            // else, it's an other sub-element...
            return true;
        } else {
            return false;
        }
    }
}

package com.elvovex.lib.text.markup;

import com.elvovex.lib.collection.ObjectStack;

/**
 * A builder that creates a tree from tags and texts.
 *
 */
final class TreeBuilder implements TagListener {

    /**
     * The stack of element we currently fill while building
     * the tree.
     */
    private final ObjectStack stack = new ObjectStack(16);

    /**
     * Constructor for root.
     *
     * @param root the root element.
     */
    TreeBuilder(TagElement root) {
        // initiate the stack with our root element
        stack.push(root);
    }

    // implement TagListener
    @Override
    public void openTag(String name, Object value) {
        // The new element is added to the current top and then becomes the parent for the text and
        // tags that follow.
        final TagElement element = new TagElement(name, value);
        ((TagElement)stack.peek()).addChild(element);
        stack.push(element);
    }

    @Override
    public void closeTag(String name) {
        // A close that does not name the current top is ignored, so mismatched closes never pop.
        // Names compare without regard to case.
        if (stack.isNotEmpty() && name.equalsIgnoreCase(((TagElement)stack.peek()).getName())) {
            // we only keep the root element for false closes
            stack.pop();
        }
    }

    @Override
    public void text(String text) {
        ((TagElement)stack.peek()).addChild(new TextElement(text));
    }
}

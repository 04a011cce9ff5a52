package com.elvovex.lib.text.markup;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.array.ArrayUtil;

/**
 * Element implementation for tag elements.
 *
 */
public class TagElement extends Element {

    /**
     * The name of this element.
     */
    private final String name;

    /**
     * The value of this element.
     */
    private final Object value;

    /**
     * Children elements of this element.
     */
    private final ObjectList children;

    /**
     * Constructor for specified name and value.
     *
     * @param name the name.
     * @param value the value.
     */
    TagElement(final String name, final Object value) {
        this.name = name;
        this.value = value;
        this.children = new ObjectList(8);
    }

    // implement Element
    @Override
    public final boolean isTag() {
        // A null name marks the root, which counts as not a tag.
        return name != null;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public final Element getChild(int index) {
        return (Element)children.get(index);
    }

    @Override
    public final int getChildCount() {
        return children.size;
    }

    // internal
    final void addChild(Element child) {
        children.add(child);
    }

    // comparison
    @Override
    public final boolean matches(final Element other) {
        // Names and values are checked in addition to the structure from the base class. Array
        // values are compared element by element when they are not equal as objects.
        if (super.matches(other)) {
            // names match?
            if (ArrayUtil.equalsNullSafe(this.name, other.getName())) {
                // values match?
                if (ArrayUtil.equalsNullSafe(getValue(), other.getValue())) {
                    return true;
                }
                // values for array!
                if ((value instanceof Object[]) && (other.getValue() instanceof Object[])) {
                    return ArrayUtil.arrayEquals((Object[])value, (Object[])other.getValue());
                }

                // values don't match...
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // basic object methods
    @Override
    public String toString() {
        return name;
    }
}

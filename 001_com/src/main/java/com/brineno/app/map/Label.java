/*
 * Holds a keyed, translatable text with an integer range, where the key is write-once and alone
 * decides equality and hashing. Label.create sets the range to -10000..10000, which
 * LabelSerializer also uses for data without range fields.
 */
package com.brineno.app.map;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class Label implements Identifiable {
    
    public final static AbstractSerializer SERIALIZER = new LabelSerializer();
    
    ByteValue key;
    String text;
    int minValue;
    int maxValue;

    Label() {
    }
    
    public static Label ofText(String text) {
        return create(text, null);
    }

    /**
     * A null builtinKey leaves the key unset, so setKey can still assign it once later.
     */
    public static Label create(String text, ByteValue builtinKey) {
        Label label = new Label();
        label.setKey(builtinKey);
        label.setText(text);
        label.setMinValue(-10000);
        label.setMaxValue( 10000);
        return label;
    }

    @Override
    public ByteValue getKey() {
        return key;
    }
    
    public void setKey(ByteValue key) {
        // Only the first non-null key sticks: a call after a key is set throws, while calling with
        // null on an unset key leaves it unset.
        if (this.key == null) this.key = key; else throw new RuntimeBootException("ID already set.");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int value) {
        this.minValue = value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int value) {
        this.maxValue = value;
    }

    @Override
    public int hashCode() {
        // Text and range are ignored, so two labels with the same key are equal and hash alike
        // even when their text differs.
        return key.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other != null) {
            if (other instanceof Label) {
                return key.equals(((Label) other).key);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    @Override
    public String toString() {
        return Messages.translate(this.text);
    }

    @Override
    public Object getKeyObject() {
        return getKey();
    }
}

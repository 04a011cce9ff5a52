package com.elvovex.lib.gear.ware.data;

import com.elvovex.lib.chart.Chart;

/**
 * A named reference is a result of a chart attached to a label.
 */
public final class NamedReference implements Record {

    private final String label;
    private final Chart reference;

    /**
     * The constructor takes the chart before the label, the reverse of the field order.
     */
    public NamedReference(Chart reference, String label) {
        this.reference = reference;
        this.label = label;
    }

    public Chart getReference() {
        return reference;
    }

    public String getLabel() {
        return label;
    }
}

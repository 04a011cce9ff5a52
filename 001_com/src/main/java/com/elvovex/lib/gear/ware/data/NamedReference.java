package com.elvovex.lib.gear.ware.data;

import com.elvovex.lib.chart.ChartData;

/**
 * A named reference is a result of a chart attached to a label.
 */
public final class NamedReference implements Record {

    private final String label;
    private final ChartData reference;

    /**
     * The constructor takes the chart before the label, the reverse of the field order.
     */
    public NamedReference(ChartData reference, String label) {
        this.reference = reference;
        this.label = label;
    }

    public ChartData getReference() {
        return reference;
    }

    public String getLabel() {
        return label;
    }
}

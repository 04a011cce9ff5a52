/*
 * No-argument callback that ChartWidget stores and calls each time its handle starts an action.
 */
package com.elvovex.lib.gear.ware.balloon;

public interface ChangeListener {

    void onChange();

}

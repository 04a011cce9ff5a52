/*
 * Single no-argument callback that ListenerRelay invokes when the widget reports a change.
 */
package com.elvovex.lib.gear.ware.balloon;

public interface ActionListener2 {

    void onChange();

}

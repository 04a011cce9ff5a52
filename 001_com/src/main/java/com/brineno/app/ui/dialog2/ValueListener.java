package com.brineno.app.ui.dialog2;

/**
 * Listener for tab selection changes.
 */
public interface ValueListener {

    // called on value change
    void onChange(int index);

}

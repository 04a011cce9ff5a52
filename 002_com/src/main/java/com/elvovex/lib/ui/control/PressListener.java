package com.elvovex.lib.ui.control;

/**
 * Provide multiple listener provide a simple way
 * that enables them to react to element interaction.
 */
public interface PressListener {

    /**
     * A click will only be registered when mouse press and mouser release occurred within the bounds
     * of the element. This method will be called for every press and release event. The property 'pressed'
     * indicates the state of the element. If false and there were no previous calls with this parameter
     * 'pressed' true, then this is equivalent to an action/change event being fired.
     * @param pressed whether the element was just pressed (true) or just released (false).
     */
    void onRelease(boolean pressed);

    /**
     * When the mouse pointer is pressed inside the bounds of an element but is released outside the bounds then
     * an action will be canceled, any details on the cancelation are not provided. Example: If a user presses the
     * mouse pointer on button "OK" but then realizes and moves the mouse pointer away and releases it outside the
     * button "OK" bounds then the press is assumed to be canceled.
     */
    void onCancel();

}

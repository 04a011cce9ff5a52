package com.elvovex.lib.ui.control;

/**
 * Use this adapter to directly implement a click action with a lot less boilerplate. You will still need to
 * add the onClick() event and to create a class:
 * <pre>	new ClickAdapter() {
 *	    public void onClick() {
 *	        ...
 *	    }
 *	}</pre>
 */
public abstract class ClickAdapter implements PressListener {

	public abstract void onClick();

	@Override
	public void onRelease(boolean pressed) {
	    // Only the release (false) counts as a click; the press notification (true) is ignored.
	    if ( ! pressed) {
            onClick();
        }
	}

    @Override
    public void onCancel() {
        // ignored
    }

}

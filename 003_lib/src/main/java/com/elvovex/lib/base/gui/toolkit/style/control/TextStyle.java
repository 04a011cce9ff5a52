package com.elvovex.lib.base.gui.toolkit.style.control;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of a text item, which shows the messages it is given.
 */
public interface TextStyle extends ExtendedModel {

	/** Shows the message. */
	void addMessage(CharSequence message);
}

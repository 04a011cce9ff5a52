package com.elvovex.lib.app.ui.dropdown;

/**
 * No-op sink used as the default button listener.
 */
class NullAction extends AbstractLogSink {

	@Override
	public void writeLine(String line) {
		// default listener for buttons: the line of text does nothing
	}

}

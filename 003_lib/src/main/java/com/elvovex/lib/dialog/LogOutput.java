/*
 * Log sink that forwards each written line to GameClient.logMessage.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;

class LogOutput extends AbstractLogSink {
	
	@Override
    public void writeLine(String line) {
        GameClient.logMessage(line);
    }

}

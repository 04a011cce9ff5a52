/*
 * A Stage that adds paired start() and stop() actions, neither of which takes arguments.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.layout2.Stage;

public interface Panelled extends Stage {
	
	void start();
	
	void stop();

}

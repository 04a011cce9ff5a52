/*
 * A demo page is laid out inside a parent Frame and painted from a TimedSource.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.kit.gui.base.Frame;

public interface Page {

	public void layout(Frame parent);
	public void paint(TimedSource source);
	
}

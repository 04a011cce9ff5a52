/*
 * Page that also reports its overall, per-column and per-row sizes and renders from a TimedSource,
 * alongside Page's paint.
 */
package com.elvovex.lib.demo.element;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.demo.Page;

public interface ScreenElement extends Page {
	
	public int getWidth();
	public int getColumnWidth(int column);
	public int getHeight();
	public int getRowHeight(int row);

	public void render(TimedSource source);
	
}

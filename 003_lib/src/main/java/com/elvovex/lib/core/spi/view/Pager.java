/*
 * An IndexedModel with three int queries (getPageCount, getPageIndex and getPage), a setPage that
 * also returns an int, a refresh() action, and getters for a TextRenderer and a PageOutline;
 * ScrollPager and ZoomPager extend it.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Pager extends IndexedModel {

	TextRenderer getCursor();

	int getPageCount();

	int getPageIndex(int start, int end);

	int getPage(int zoom, boolean checkPage);

	int setPage(int x, boolean ignoreEmpty);

	void refresh();

	PageOutline getOutline();

}

/*
 * Resource giving a header Action, a Footer, and four int values: width, height, minimum size and
 * maximum size.
 */
package com.elvovex.lib.ui.app.service.view.layout;

import com.elvovex.lib.ui.app.service.base.Resource;

public abstract interface Layout extends Resource {

	Action getHeader();

	Footer getFooter();

	int getWidth();

	int getHeight();

	int getMinSize();

	int getMaxSize();
}

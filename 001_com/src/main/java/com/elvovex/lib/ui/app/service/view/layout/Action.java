/*
 * Resource that adds reset(); Layout.getHeader returns this type.
 */
package com.elvovex.lib.ui.app.service.view.layout;

import com.elvovex.lib.ui.app.service.base.Resource;

public abstract interface Action extends Resource {

	public abstract void reset();
}

/*
 * Resource that adds a flush() call taking no arguments and returning nothing.
 */
package com.elvovex.lib.ui.app.service.data;

import com.elvovex.lib.ui.app.service.base.Resource;

public abstract interface Task extends Resource {

	public abstract void flush();
}

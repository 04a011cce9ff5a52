/*
 * Resource exposing a single int size; Services.getScenes returns it.
 */
package com.elvovex.lib.ui.app.service.view.layout;

import com.elvovex.lib.ui.app.service.base.Resource;

public abstract interface Measure extends Resource {

	int getSize();
}

package com.elvovex.lib.gear.ui.state;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.app.main.Disposable;

/**
 * Keeps the skin resources the custom UI loaders hand over (button, panel and label sheets), so
 * they stay owned by one place until they are disposed.
 */
public final class Disposables {

	private static final ObjectList items = new ObjectList(8);

	private Disposables() {
	}

	/**
	 * Takes ownership of the given resource.
	 */
	public static void add(Disposable item) {
		synchronized (items) {
			items.add(item);
		}
	}

}

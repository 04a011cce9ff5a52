/*
 * View key for sync sessions; each createFactory call returns a new SyncSessionFactory that refers
 * back to this key.
 */
package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Type of the sync session.
 */
final class SyncSessionType extends ViewKey {


	public SyncSessionTypeBase createTypeFactory() {
		return new SyncSessionFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createTypeFactory();
	}

}

/*
 * Last stage of include loading. It validates the finished include set and forwards it to next, or
 * forwards the validation error instead. Errors from loading pass straight through.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.IncludeSet;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

final class SingleIncludeLoader implements Callback {

	final Callback next;

	SingleIncludeLoader(Callback next) {
		this.next = next;
	}

	@Override
	public void accept(float progress) {
	}

	@Override
	public void accept(Object object) {
		loadAndForward((IncludeSet) object);
	}

	public void loadAndForward(IncludeSet includes) {
		try {
			// Validation runs before forwarding, so next never receives a set that failed it.
			includes.validate();
			next.accept(includes);
		} catch (LocalizedException exception) {
			next.accept(exception);
		}
	}

	@Override
	public void accept(LocalizedException exception) {
		next.accept(exception);
	}
}

package com.elvovex.lib.gear.app.main;

public interface Disposable {
	void dispose();
}

/*
 * Base state factory whose createState returns a new RunnerView on every call, opening on a
 * MainMenuList.
 */
package com.elrefen.app.ai.runner;

import com.elvovex.lib.gear.state.BaseState;
import com.elvovex.lib.gear.editor.screen.state.StateFactory;

public abstract class RunnerEngineBase implements StateFactory {

	protected RunnerEngineBase() {
	}
	
	@Override
	public BaseState createState() {
		return new RunnerView();
	}
	
}

/*
 * Loading screen for a RunnerEngineBase engine, built with the style returned by
 * LoadingStyles.get() cast to LoadingStyle.
 */
package com.elrefen.app.ai.runner;

import com.elvovex.lib.gear.editor.screen.LoadingScreen;
import com.elvovex.lib.gear.editor.screen.state.page.LoadingStyle;
import com.elvovex.lib.gear.editor.screen.state.page.LoadingStyles;

public final class RunnerLayout extends LoadingScreen {

	public RunnerLayout(RunnerEngineBase engine) {
		super(engine, (LoadingStyle) LoadingStyles.get());
	}
	
}

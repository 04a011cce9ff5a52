/*
 * Item list screen for a given ItemList, a new MainMenuList by default, using the screen state
 * from ScreenStates.get(). When the base asks to recreate the screen for another list, recreate
 * goes through copyWith, which builds a new RunnerView for that list instead of changing this one.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.runner.menu.MainMenuList;
import com.elvovex.lib.gear.state.ItemList;
import com.elvovex.lib.gear.editor.screen.ItemListScreen;
import com.elvovex.lib.gear.editor.screen.MusicScreenBase;
import com.elvovex.lib.gear.editor.screen.ScreenState;
import com.elvovex.lib.gear.editor.screen.state.page.ScreenStates;

public final class RunnerView extends ItemListScreen {

	public RunnerView() {
		this(new MainMenuList());
	}

	public RunnerView(ItemList list) {
		super(list, (ScreenState) ScreenStates.get());
	}

	protected RunnerView copyWith(ItemList list) {
		return new RunnerView(list);
	}
	
	@Override
	protected MusicScreenBase recreate(ItemList list) {
		return this.copyWith(list);
	}
	
}

package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.gui.widget.base.container.layout.Group;
import com.elvovex.lib.scroll.TextItem;
import com.elvovex.lib.gear.state.DefaultState;
import com.elvovex.lib.gear.state.GameContext;

/**
 * Base for scenes that build their content into a panel and get the screen menu added.
 * 
 */
public abstract class AbstractScene extends DefaultState {

	protected AbstractScene(SceneConfig config) {
		this.config = config;
	}

	private SceneConfig config;
	
	protected SceneConfig getConfig() {
		return config;
		}
	
	protected abstract void buildScreen(Group root, TextItem panel);
	
	@Override
	public void onShow() {
	}
	
	@Override
	public void onUpdate() {
	}

	@Override
	public void onHide() {
	}
	
	/**
	 * Final so that every scene gets the menu; subclasses fill the content through buildScreen
	 * instead.
	 */
	@Override
	public final Component createScreen() {
		// create basic scene window
		Group root = new Group(32);
		TextItem panel = new TextItem(root);
		
		buildScreen(root, panel);

		// add menu
		root.add(GameContext.getCurrent().getUi().getScreens().create(this, 10, 20, true));
		
		// finish
		return panel;
	}
	
	/**
	 * Removes the menu registered in createScreen; subclasses that override this must still remove
	 * it.
	 */
	@Override
	public void onDispose() {
		GameContext.getCurrent().getUi().getScreens().remove(this);
	}
	
}

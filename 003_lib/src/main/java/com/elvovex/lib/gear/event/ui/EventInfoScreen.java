/*
 * Concrete EventScreen that places a game details panel inside a frame, a scroll view and a padded
 * box, and makes that box the label of a titled button. Painting draws only the button. updateInfo
 * passes the game list, plan and room straight to the details panel, so the panel is the one place
 * that holds the event data.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.game.ui.GameDetailsBase;
import com.elvovex.lib.gear.game.ui.GameDetailsPanel;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.file.browse.RoomGames;

public class EventInfoScreen extends EventScreen {
	
	private final GameDetailsPanel detailsPanel; 
	private final Button button;
	
	public EventInfoScreen() {
		this(Environment.DEFAULT);
	}

	public EventInfoScreen(ViewCache cache) {
		super(cache);
		
		// The details panel uses the view resolved through this screen's cache for
		// GameDetailsBase.FACTORY.
		this.detailsPanel = new GameDetailsPanel((GameDetailsBase)resolve(GameDetailsBase.FACTORY));

		this.button = new Button(getContext().getLayoutMetrics());
		button.setTitle(Messages.translate("EventInformation[i18n]: Event Information"));
		FramedPanel frame = new FramedPanel(getContext().getColorScheme(), detailsPanel);
		ScrollView scrollable = new ScrollView(getContext().getGestureDetector(), frame);
		// The padding box is built with the values 400 and 460 (480 minus 20) around the
		// scrollable frame.
		Component box = UiFactory.newWithPadding(scrollable, 400, 480-20);
		// Because the box is the button's label, drawing the button in paint also draws the
		// details.
		button.setLabel(box);
	}

	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(button);
	}

	@Override
	public void updateInfo(RoomGames fs, PlanHandle event, String room) {
		detailsPanel.updateInfo(fs, event, room);
	}

}

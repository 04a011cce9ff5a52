/*
 * Top-level schedule editor, drawn as a titled button whose label wraps a padded vertical
 * container. The constructor puts an add-event row in that container and builds a
 * ScheduleController over a resolved EventListPanelBase inside a ScrollView. The add button
 * launches the editor, and a saved event reaches the list through the controller. resolve(Session)
 * hides the add row, clears the controller and swaps the scroll view out for the header. It then
 * starts four loads whose completion goes to GameListRefresher.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.ware.achievement.Award;

public class ScheduleListPanel extends ScheduleEditorBase {

	/**
	 * Read by AddEventClickListener when it launches the editor; only ware is assigned in this
	 * class.
	 */
	Session ware;
	Record[] schedules;
	RoomInfo[] entries;
	Award[] items;
	
	final Button schedulePanel;
	final WeightedLinearLayout container = UiFactory.newVerticalStripSized(4);

	/**
	 * Holds the add caption, the add button and a separator; resolve hides it.
	 */
	final WeightedLinearLayout addRow = UiFactory.newVerticalStripSized(4);
	final ScheduleController controller;
	final ScrollView scheduleView;
	final TextBox header;

	public ScheduleListPanel() {
		this(Environment.DEFAULT);
	}

	public ScheduleListPanel(ViewCache b1) {
		super(b1);

		// header
		this.container.addChild(addRow);
		// Its action sends each press through AddEventClickListener into
		// EventEditorLauncher.launch.
		MenuButton addButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
		addButton.setAction(new AddEventClickListener(this));
		addRow.addChild(UiFactory.newFillSpacer(UiFactory.newSplitTop(UiFactory.newSpannedRow("-..", 
				UiFactory.newCanvas(), UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue
				(getContext().getTicker(), Messages.translate("AddEvent[i18n]: Add Event") + ":"))), addButton), 24)));
		addRow.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

		// event header
		this.header = new TextBox(getContext().getSerializer());
		
		// event list
		this.controller = new ScheduleController((EventListPanelBase) resolve(EventListPanelBase.TYPE));
		// The scroll view wraps the controller but is not added to container here; resolve removes
		// it if present.
		this.scheduleView = new ScrollView(getContext().getGestureDetector(), controller);
		this.schedulePanel = new Button(getContext().getLayoutMetrics());
		this.schedulePanel.setTitle(Messages.translate("Schedule[i18n]: Schedule"));
		this.schedulePanel.setLabel(UiFactory.newWithPadding(container, 500, 800));
	}

	@Override
	public void paint(Widget w, int i, int j) {
		// Only the schedule button is drawn, because its label carries all other content.
		w.draw(schedulePanel);
	}

	@Override
	public void resolve(Session ware) {
		this.ware = ware;
		addRow.setVisibility(Visibility.INVISIBLE_GONE);
		controller.setWare(ware);
		// Emptying the list first keeps rows from an earlier session off screen while the new data
		// loads.
		controller.refresh();
		// The header is added only if absent, so repeated resolve calls don't stack headers.
		container.removeChild(scheduleView);
		if (!container.hasChild(header)) { container.addWeighted(header); }

		// request all lists in one batch and continue once they arrive
		final SettableHolder hiddenGames = new SettableHolder(); 
		final SettableHolder removedGames = new SettableHolder();
		final SettableHolder gameList = new SettableHolder();
		final SettableHolder game = new SettableHolder();
		RootLoader root = RootLoader.create();
		// Each load gets its own tracker from one RootLoader and fills its own holder. The range 0
		// to Long.MAX_VALUE requests every entry.
		ware.getManager().getMessages().loadPlans(root.createTracker(hiddenGames), 0L, Long.MAX_VALUE, null);
		ware.getManager().getMessages().loadRecords(root.createTracker(removedGames), 0L, Long.MAX_VALUE, null);
		ware.getManager().getGames().fetchRange(root.createTracker(gameList), 0L, Long.MAX_VALUE);
		ware.getManager().getCart().loadRange(root.createTracker(game), 0L, Long.MAX_VALUE);
		// The callback is attached after all four trackers exist, and it receives the session plus
		// every holder.
		root.attachDoneCallback(new GameListRefresher(this, ware, game, gameList, removedGames, hiddenGames));
	}

}

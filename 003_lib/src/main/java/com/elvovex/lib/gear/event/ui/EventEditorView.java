package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Editor screen for one plan (event): the event presenter (through a RoomSetup) in a menu with
 * Apply and Delete, reporting the result to an EventResultListener.
 * <p>
 * Written from its callers (EventEditorLauncher; the application's EventEditorViewBinder) on the
 * pattern of QuickGameEditor, the editor of quick games.
 */
public class EventEditorView extends Painter {

	/** Registry key of the event editor view. */
	public static final ViewKey FACTORY = new EventEditorViewType();

	// UI controls
	final OptionMenu panel;
	/**
	 * The plan editor; any change reported by the presenter enables the Apply button.
	 */
	final RoomSetup setup;

	// Data
	Session ware;
	/** The plan as loaded; Delete removes it. */
	Plan plan;
	/**
	 * Used by the async tasks without a null check, so it must be set before Apply or Delete
	 * completes.
	 */
	EventResultListener listener;

	public EventEditorView() {
		this(com.elvovex.lib.ui.view.Environment.DEFAULT);
	}

	public EventEditorView(ViewCache cache) {
		super(cache);

		// content strip
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);

		// event editor
		this.setup = new RoomSetup((EventPresenterBase) resolve(EventPresenterBase.FACTORY));
		this.setup.setCallback(new EventEditorEnableListener(this));
		content.addWeighted(this.setup);

		// set up main menu
		this.panel = new OptionMenu(getContext().getFontMetrics());
		this.panel.setTitle(Messages.translate("EventEditor[i18n]: Event Editor"));
		this.panel.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), content), 460, 380));
		// Index 0 is Apply and index 1 is Delete; the listeners depend on this order.
		this.panel.setLabels(new CharSequence[] {Messages.translate("Apply[i18n]: Apply"), Messages.translate("Delete[i18n]: Delete")});
		this.panel.setListener(new EventEditorButtonListener(this));
	}

	@Override
	public void paint(Widget widget, int width, int height) {
		widget.draw(this.panel);
	}

	public void setListener(EventResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads the plan with the choices for its ware, room and awards; stored tells whether the plan
	 * exists on the server (only then it can be deleted).
	 */
	public void load(Session ware, Record[] schedules, RoomInfo[] entries, Award[] items, Plan plan, boolean stored) {
		// save parameters
		this.ware = ware;
		this.plan = plan;

		// prepare controls
		this.setup.setWares(schedules);
		this.setup.setRooms(entries);
		this.setup.setItems(items);
		this.setup.setRoom(plan);

		// disable apply option until something changes
		this.panel.setItemState(0, Enablement.DISABLED);

		// a plan not stored yet cannot be deleted
		if (!stored) {
			this.panel.setItemState(1, Enablement.DISABLED);
		}
	}

}

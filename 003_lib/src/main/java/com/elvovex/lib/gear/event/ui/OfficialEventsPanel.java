/*
 * Paints one button titled Official Events whose label holds a boxed event list view. Selections
 * in that list go to OfficialEventsListener, which closes the button and reports the play URI
 * through the session stored by resolve. resolve must therefore run before the user selects an
 * event.
 */
package com.elvovex.lib.gear.event.ui;

import static com.elvovex.lib.dialog.UiFactory.newBoxed;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;

public class OfficialEventsPanel extends OfficialEventsPanelBase {

	private final EventListView eventsPanel;

	final Button eventList;
	Session display;
	
	public OfficialEventsPanel() {
		this(Environment.DEFAULT);
	}
	
	public OfficialEventsPanel(ViewCache context) {
		super(context);
		
		// events list
		eventsPanel = new EventListView((EventPanelBase)resolve(EventPanelBase.factory));
		// Selections in the list are handled by this panel's listener, which also closes the
		// button.
		eventsPanel.setListener(new OfficialEventsListener(this));
		
		// button for action
		eventList = new Button(getContext().getLayoutMetrics());
		eventList.setTitle(Messages.translate("OfficialEvents[i18n]: Official Events"));
		// The boxed list, sized with 10 and 520, is the button's label.
		eventList.setLabel(newBoxed(eventsPanel, 10, 520));
	}
	
	/**
	 * Only the button is drawn; the list appears through the button's label.
	 */
	@Override
	public void paint(Widget widget, int width, int height) {
		// allow opening of event list
		widget.draw(eventList);
	}

	/**
	 * The session is stored first, because the selection listener reads it, and then the events
	 * are loaded.
	 */
	@Override
	public void resolve(Session display) {
		this.display = display;
		
		// load events...
		eventsPanel.loadEvents(display);
	}

}

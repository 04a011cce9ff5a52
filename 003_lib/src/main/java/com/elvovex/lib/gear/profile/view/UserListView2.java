/*
 * Default user list view: a scrollable column with an optional header, holding a titled row with a
 * refresh handle and a slider, above a TeamMandatesPanel, all set as the label of one Button that
 * paint draws. Handle presses reach the listener as refresh, while the panel's add and remove
 * events go through UserListSelectionHandler. setMandates fills the panel and shows the header
 * only when refresh text is given, and setSelected passes its busy flag to the panel and uses it
 * to enable or disable the handle. The listener field is package-visible so both forwarders can
 * read it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public class UserListView2 extends UserListViewBase2 {

	private final Button button;

	/**
	 * Content holds the header first and the panel after it; the header holds the title row and
	 * the slider.
	 */
	private final WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
	private final WeightedLinearLayout header = UiFactory.newVerticalStripSized(4);
	private final Handle handle;

	private final TeamMandatesPanel panel;

	UserListListener listener;

	public UserListView2() {
		this(Environment.DEFAULT);
	}

	public UserListView2(ViewCache cache) {
		super(cache);
		this.handle = new Handle(getContext().getHandleView());
		// The handle starts enabled; setSelected later switches it with the busy flag.
		this.handle.receiveEvent(Enablement.ENABLED);
		this.handle.setListener(new UserListRefreshAction(this));
		// The title frame gets a relative height and the handle a relative width inside the
		// spanned row.
		this.header.addChild(UiFactory.newSpannedRow("-.", new Component[] {
				UiFactory.newRelativeHeight(UiFactory.newCellMiddleFillX(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("ListedUsers[i18n]: Listed Users")))), 54),
				UiFactory.newRelativeWidth(this.handle, 140) }));
		this.header.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		this.content.addChild(header);

		// The panel's view is resolved through this painter by the team mandates key and added
		// with weight after the header.
		this.panel = new TeamMandatesPanel((TeamMandatesViewBase) resolve(TeamMandatesViewBase.FACTORY));
		this.panel.setHandler(new UserListSelectionHandler(this));
		this.content.addWeighted(this.panel);

		this.button = new Button(getContext().getLayoutMetrics());
		// The whole content column sits in a scroll view, sized relative to the button, as the
		// button's label.
		this.button.setLabel(UiFactory.newRelativeSized(new ScrollView(getContext().getGestureDetector(), content), 440, 380));
	}
	
	@Override
	public void setListener(UserListListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void paint(Widget view, int width, int height) {
		view.draw(this.button);
	}

	@Override
	public void close() {
		this.button.close();
	}

	@Override
	public void setTitle(CharSequence title) {
		this.button.setTitle(title);
	}

	@Override
	public void setMandates(boolean allowAdd, Pair[] teams, CharSequence stateMessage, CharSequence refreshText) {
		this.panel.setMandates(allowAdd, teams, stateMessage);
		// Non-null text becomes the handle's label and shows the header; null hides the whole
		// header, title row included.
		if (refreshText != null) {
			this.handle.setSequence(refreshText);
			this.header.setVisibility(Visibility.VISIBLE);

		} else {
			this.header.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setSelected(UserId user, boolean busy) {
		this.panel.setSelected(user, busy);
		// busy true enables the refresh handle and false disables it, after the panel gets the
		// same flag.
		this.handle.receiveEvent(busy ? Enablement.ENABLED : Enablement.DISABLED);
	}

	@Override
	public void setSession(UserManager manager) {
		// The manager is handed to the panel as its team.
		this.panel.setTeam(manager);
	}

}

/*
 * Lays out one row per mandate, each holding a user info panel, the account's localized alias and,
 * when ticker text is given, a clickable handle, with a horizontal slider after each row. With no
 * mandates only the header label is shown. Handle clicks go through TeamMandateClickAction, and
 * row profile events go through TeamMandatesMemberListener, to the handler. The team set by
 * setTeam reaches every row, both the current ones and those built later.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

public class TeamMandatesView extends TeamMandatesViewBase {

	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(128);
	private final TextLabel header;

	/**
	 * Maps each row's user to its handle; it is created only when a ticker is passed, so
	 * setSelected does nothing before that.
	 */
	private OrderedMap titles;
	/**
	 * Holds the info panels of the current rows so that setTeam can update them.
	 */
	private ObjectList rows;
	
	TeamMandatesHandler handler;
	private UserManager team;
	
	public TeamMandatesView() {
		this(Environment.DEFAULT);
	}

	public TeamMandatesView(ViewCache cache) {
		super(cache);
		
		// add header
		this.header = new TextLabel((TextPanelBase) resolve(TextPanelBase.FACTORY));
		this.view.addWeighted(this.header);
	}

	@Override
	public Component getView() {
		return this.view;
	}

	@Override
	public void setHandler(TeamMandatesHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void setMandates(boolean complex, Pair[] mandates, UserId[] users, CharSequence ticker) {
		// remove all
		this.view.removeAllChildren();
		
		// empty?
		if (this.titles != null) this.titles.clear();
		if (this.rows != null) this.rows.clear();
		// Null and empty input both fall back to just the header, which was removed above with the
		// other children.
		if (mandates == null || mandates.length == 0) {
			this.view.addWeighted(this.header);
			
		} else {
			// create maps
			if ((ticker != null) && (this.titles == null)) {
				// Sized from the first non-empty call and then reused; if the maps already exist
				// they were cleared above, so old rows never linger.
				this.titles = new OrderedMap(mandates.length);
			}
			if (this.rows == null) {
				this.rows = new ObjectList(mandates.length);
			}
		
			// add
			for (int i = 0; i < mandates.length; i++) {
				Account record = (Account) mandates[i].getFirst();
				Permissions permissions = (Permissions) mandates[i].getSecond();
				
				// create info panel
				UserInfoPanel panel = new UserInfoPanel((ProfilePresenter) resolve(ProfilePresenter.FACTORY));
				panel.setProfile(record, permissions);
				// users is read by the same index as mandates, so a non-null array needs at least
				// as many entries.
				panel.setUser(users != null ? users[i] : null);
				// Rows built after setTeam take the stored team here; rows that already exist get
				// it from setTeam's loop.
				panel.setSession(this.team);
				panel.setListener(new TeamMandatesMemberListener(this));
				this.rows.add(panel);
				
				// add title
				TextValue title = new TextValue(this.getContext().getTicker(), record.getLocalizedAlias());
				Handle handle;
				if (ticker != null) {
					handle = new Handle(getContext().getHandleView(), ticker);
					handle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
					handle.setListener(new TeamMandateClickAction(this, record));
					this.titles.put(record.getUser(), handle);
				} else {
					handle = null;
				}
				
				// add row
				this.view.addChild(UiFactory.newSpannedRow("..-.", 
						panel,
						UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newLabel(title)),
						handle != null ? UiFactory.newCellMiddleRight(UiFactory.newScaledBorder(handle, 140)) : UiFactory.newCanvas()));
				// Each mandate adds two children, so two mandates give four: row, slider, row,
				// slider.
				this.view.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
			}
		}
	}

	@Override
	public void setSelected(UserId id, boolean selected) {
		if (this.titles != null) {
			// A null id applies the state to every handle; an id with no handle changes nothing.
			if (id != null) {
				Handle handle = (Handle) this.titles.get(id);
				if (handle != null) {
					handle.propagateState(selected ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
				}
			} else {
				for (int i = 0; i < titles.size(); i++) {
					Handle handle = (Handle) this.titles.valueAt(i);
					handle.propagateState(selected ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
				}
			}
		}
	}
	
	@Override
	public void setTeam(UserManager user) {
		this.team = user;
		if (this.rows != null) {
			for (int i = 0; i < this.rows.size(); i++) {
				((UserInfoPanel) this.rows.get(i)).setSession(user);
			}
		}
	}
	
}

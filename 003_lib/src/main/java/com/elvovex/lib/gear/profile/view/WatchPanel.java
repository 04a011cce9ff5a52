/*
 * Builds a framed profile section with a Watch button, a toggle for the direct watch mode and a
 * note that direct mode offers no join option. The toggle starts from AccountOptions.getEnabled()
 * and reports to an AccountOptionListener, while button clicks go to a ClanLoader; both listeners
 * receive this panel. The session and field key are only stored, by resolve and setField, and
 * getView returns the framed content strip.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountOptions;

public class WatchPanel extends ProfileComponent {

	/**
	 * Stays null until resolve is called.
	 */
	Session session;
	/**
	 * Strip returned by getView; its only child is the framed rows.
	 */
	private final WeightedLinearLayout content = UiFactory.newVerticalStripSized(8);
	private final WeightedLinearLayout rows = UiFactory.newVerticalStripSized(3);
	/**
	 * Field initializers run before the constructor body, so the handle already exists when the
	 * constructor sets its state and listener.
	 */
	private final Handle watchButton = new Handle(this.getContext().getHandleView(), Messages.translate("Watch[i18n]: Watch") + "...");
	/**
	 * Final, so it is assigned exactly once in the constructor, after the watch row; package
	 * access lets other classes in this package reach it.
	 */
	final Toggle directBox;
	private ProfileFieldKey listener;
	
	public WatchPanel() {
		this(Environment.DEFAULT);
	}
	
	public WatchPanel(ViewCache view) {
		super(view);
		
		// watch:
		this.watchButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		this.watchButton.setListener(new ClanLoader(this));
		// Each row pairs a left-aligned label with its control inside a scaled border.
		rows.addChild(UiFactory.newSpannedRow(
				"-.",
				new Component[] {
					UiFactory.newSplitLeft(
							UiFactory.newCellMiddleLeft( 
									UiFactory.newFrameMedium(new TextValue(this.getContext().getTicker(), Messages.translate("AllGames[i18n]: All Games") + ":"))),
							8
					),
					UiFactory.newScaledBorder(watchButton, 140)
				}
		));

		// watch mode:
		this.directBox = new Toggle(this.getContext().getNotifier());
		// The option is read once when the panel is built; this class never re-reads it.
		this.directBox.setChecked(AccountOptions.getEnabled());
		this.directBox.setListener(new AccountOptionListener(this));
		rows.addChild(UiFactory.newSpannedRow(
				"-.",
				new Component[] {
					UiFactory.newSplitLeft(
							UiFactory.newCellMiddleLeft( 
									UiFactory.newFrameMedium(new TextValue(this.getContext().getTicker(), Messages.translate("WatchMode[i18n]: Watch Mode") + ":"))),
							8
					),
					UiFactory.newScaledBorder(UiFactory.newSpannedRow(
							".-",
							new Component[] { directBox, UiFactory.newCellMiddleLeft( 
									UiFactory.newFrameMedium(new TextValue(" " + Messages.translate("direct[i18n]: direct"))))}
					), 140)
			}
		));
		
		// join mode info:
		rows.addChild(UiFactory.newSplitLeft(new Slider3(this.getContext().getCamera(), Orientation.HORIZONTAL), 8));
		// The note on direct mode sits below a horizontal line at the end of the rows.
		rows.addChild(UiFactory.newSplitFour(
				UiFactory.newFrameMedium(new EditableTextValue(this.getContext().getVibrator(), Messages.translate("WatchModeDirectInfoETC[i18n]: No join option if watch mode is 'direct'."))),
				8, 8, 0, 6
		));
		
		// wrapper:
		this.content.addChild(new FramedPanel(this.getContext().getColorScheme(), UiFactory.newSpannedColumn(".", new Component[] {rows})));
	}

	@Override
	public void setField(ProfileFieldKey listener) {
		this.listener = listener;
	}

	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void resolve(Session newSession) {
		// Only stores the session; no control is refreshed here.
		this.session = newSession;
	}

}

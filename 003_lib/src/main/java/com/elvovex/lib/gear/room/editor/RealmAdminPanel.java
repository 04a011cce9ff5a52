/*
 * Builds the admin menu for one realm. A framed column holds the realm's rendering above a row
 * with a management label and an Admin handle, all placed inside an OptionMenu with three options.
 * The package-private fields are shared state that every helper in this package reaches through
 * the panel. The load and remove callbacks close the menu, the renderer holds the current game,
 * the realm list performs requests, and the callback carries results out.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.account.AccountMode;

/**
 * Panel for administering an existing realm.
 */
public class RealmAdminPanel extends RealmAdminView {
	
	/**
	 * Menu drawn by paint; its labels at indices 0 to 2 match the choices RealmAdminMenuListener
	 * handles.
	 */
	OptionMenu window;
	GameViewPanel refresher;
	/**
	 * Set only by update. The load, record, create and remove actions all read it, so update must
	 * run before any of them fires.
	 */
	RoomGames realms;
	RealmAdminCallback callback;
	
	public RealmAdminPanel() {
		this(Environment.DEFAULT);
	}
		
	public RealmAdminPanel(ViewCache cache) {
		super(cache);
		
		WeightedLinearLayout frame = UiFactory.newVerticalStripSized(4);
		// Resolved through RealmRenderer.RENDERER_FACTORY; that key's provider in this package
		// builds a RealmView.
		refresher = new GameViewPanel( (RealmRenderer)resolve(RealmRenderer.RENDERER_FACTORY) );
		Handle adminButton = new Handle(getContext().getHandleView(), Messages.translate("Admin[i18n]: Admin") + "...");
		adminButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		adminButton.setListener(new LoadRealmAction(this));
		frame.addWeighted(new FramedPanel(getContext().getColorScheme()
				, UiFactory.newSpannedColumn(".-."
						, refresher
						, UiFactory.newCanvas()
						, UiFactory.newSpacerSized(536870912, UiFactory.newSpannedRow("-.."
								, UiFactory.newCanvas()
								, UiFactory.newFrameMedium(UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Management[i18n]: Management") + ": ")))
								, UiFactory.newRelativeWidth(adminButton, 120))))));
		
		// menu window with the admin options
		window = new OptionMenu(getContext().getFontMetrics());
		window.setTitle(Messages.translate("RoomAdmin[i18n]: Room Admin"));
		window.setLabel(UiFactory.newGrid(frame, 440, 250));
		// All three options start enabled here; update may disable indices 1 and 2.
		window.setLabels(new CharSequence[] { Messages.translate("Reboot[i18n]: Reboot"), Messages.translate("Config[i18n]: Config"), Messages.translate("Remove[i18n]: Remove") });
		window.setItemState(0, Enablement.ENABLED);
		window.setItemState(1, Enablement.ENABLED);
		window.setItemState(2, Enablement.ENABLED);
		window.setListener(new RealmAdminMenuListener(this));
	}

	@Override
	public void paint(Widget widget, int clipw, int cliph) {
		// Only the menu window is drawn; the frame built in the constructor reaches the screen as
		// its label.
		widget.draw(window);
	}
	
	@Override
	public void setCallback(RealmAdminCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void update(RoomGames realms, RoomInfo realm) {
		this.realms = realms;
		refresher.setGame(realm);
		// Config and Remove are disabled unless the logged-on account status is ENABLED_ROOT. This
		// method only ever disables them.
		if (realms.getHost().getLogon().getStatus() != AccountMode.ENABLED_ROOT) {
			window.setItemState(1, Enablement.DISABLED);
			window.setItemState(2, Enablement.DISABLED);
		}
	}
}

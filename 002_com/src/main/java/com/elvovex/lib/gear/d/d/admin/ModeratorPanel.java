/*
 * Moderator tools panel whose layout is built once in the constructor. It is a titled column of
 * label-and-button rows for the guide, the terminal, settings, promo codes and the catalog, with a
 * help text in between. Each button's listener holds this panel and reads its session on release.
 * setUser stores the session and shows the settings, promo and catalog rows only when
 * CalendarLevel.isGranted accepts the account's level. It leaves the guide and terminal rows
 * unchanged.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.portal.calendar.level.CalendarLevel;
import com.elvovex.lib.kit.geom.space.axis.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.kit.ui.Layouts;
import com.elvovex.lib.kit.ui.view.ViewContext;
import com.elvovex.lib.kit.ui.view.ViewDefaults;
import com.elvovex.lib.kit.ui.widget.element.Element;
import com.elvovex.lib.kit.ui.widget.element.container.layout.Box;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.kit.ui.widget.element.control.basic.TextAreaBase;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.TextPaddedView;
import com.elvovex.lib.kit.ui.widget.property.ButtonMode;
import com.elvovex.lib.kit.ui.widget.property.Visibility;

public class ModeratorPanel extends ModeratorPanelBase {

	/**
	 * Package-private so the button listeners can read it when clicked. It is null until setUser
	 * is called.
	 */
	DaemonSession user;
	private Box panel;
	private Box settingsRow;
	private Box promoRow;
	/**
	 * These three rows are kept as fields so that setUser can toggle them. The other rows are
	 * built inline.
	 */
	private Box catalogRow;	
	
	public ModeratorPanel() {
		this(ViewDefaults.CONTEXT);
	}
	
	public ModeratorPanel(ViewContext parent) {
		super(parent);
		panel = Layouts.box(8);

		// directions
		IconButton guideButton = new IconButton(getSkin().getButtonStyle(), "Guide...");
		// Only the guide button is given the highlighted mode.
		guideButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// Listeners receive this panel before setUser has run, so they read owner.user at click
		// time instead of keeping their own copy.
		guideButton.setListener(new GuideListener(this));
		
		// terminal
		IconButton terminalButton = new IconButton(getSkin().getButtonStyle(), "Terminal...");
		terminalButton.setListener(new TerminalListener(this));

		// settings
		IconButton settingsButton = new IconButton(getSkin().getButtonStyle(), Messages.getMessage("Settings[i18n]: Settings") + "...");
		settingsButton.setListener(new SettingsListener(this));
		// Each row pairs a wrapped label with a button sized to 120. The settings label reuses the
		// same translated message as the settings button.
		settingsRow = Layouts.row("-.", Layouts.inset(Layouts.expand(Layouts.wrap(new TextFieldBase(getSkin().getTextFieldStyle(), Messages.getMessage("Settings[i18n]: Settings") + ":"))), 8), Layouts.sized(settingsButton, 120));

		// promos
		IconButton promosButton = new IconButton(getSkin().getButtonStyle(), "Promos...");
		promosButton.setListener(new PromosListener(this));
		promoRow = Layouts.row("-.", Layouts.inset(Layouts.expand(Layouts.wrap(new TextFieldBase(getSkin().getTextFieldStyle(), "Shop/Promo Codes: "))), 8), Layouts.sized(promosButton, 120));

		// catalog
		IconButton catalogButton = new IconButton(getSkin().getButtonStyle(), "Catalog...");
		catalogButton.setListener(new CatalogListener(this));
		catalogRow = Layouts.row("-.", Layouts.inset(Layouts.expand(Layouts.wrap(new TextFieldBase(getSkin().getTextFieldStyle(), "Shop/Products & Bargains: "))), 8), Layouts.sized(catalogButton, 120));
		
		// Order in the column from top to bottom: directions row, terminal row, a horizontal
		// directional panel, help text, glue, and then the three account-gated rows.
		TextPaddedView content = new TextPaddedView(getSkin().getPaddedViewStyle(),
				Messages.getMessage("ModeratorTools[i18n]: Moderator Tools"),
				Layouts.column("....-...",
						Layouts.row("-.", Layouts.inset(Layouts.expand(Layouts.wrap(new TextFieldBase(getSkin().getTextFieldStyle(), "Admin Directions: "))), 8), Layouts.sized(guideButton, 120)),
						Layouts.row("-.", Layouts.inset(Layouts.expand(Layouts.wrap(new TextFieldBase(getSkin().getTextFieldStyle(), "Admin Terminal: "))), 8), Layouts.sized(terminalButton, 120)),
						Layouts.inset(new DirectionalPanel(getSkin().getDirectionalStyle(), Orientation.HORIZONTAL), 8),
						Layouts.pad(Layouts.wrap(new TextAreaBase(getSkin().getTextAreaStyle(), "Type \"help\" for help in the Admin Terminal. Please also refer to the official forums for an deeper explanation of all the commands.")), 8, 8, 0, 6),
						Layouts.glue(),
						settingsRow,
						promoRow,
						catalogRow
				)
		);
						
		panel.setContent(content);
	}
	
	@Override
	public Element getElement() {
		return panel;
	}

	@Override
	public void setUser(DaemonSession user) {
		this.user = user;

		// The null check must come first, because the grant test dereferences the session. A null
		// session hides all three rows.
		if (user != null && CalendarLevel.isGranted(user.getClient().getAccount().getLevel(), true)) {
			settingsRow.setVisibility(Visibility.VISIBLE);
			promoRow.setVisibility(Visibility.VISIBLE);
			catalogRow.setVisibility(Visibility.VISIBLE);
		} else {
			settingsRow.setVisibility(Visibility.INVISIBLE_GONE);
			promoRow.setVisibility(Visibility.INVISIBLE_GONE);
			catalogRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}

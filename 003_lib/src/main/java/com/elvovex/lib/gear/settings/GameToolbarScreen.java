/*
 * Builds a toolbar screen with one game-details button. The constructor cuts six padded icon tiles
 * out of one sheet into a TextIconView style, wraps that view in a handle whose click opens the
 * details popup, and lays the handle beside a notification panel inside a tooltip group button.
 * That group button is the screen's whole view, and the gameDetails field is what a click shows.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.note.factory.NotificationPanelBase;
import com.elvovex.lib.gear.note.factory.NotificationPanel;
import com.elvovex.lib.gear.game.match.record.RecordedSession;

public class GameToolbarScreen extends GameScreen2 {
	
	/** The toolbar view. */
	private final GroupButton tooltipRow;

	private final NotificationPanel detailsButton;

	/**
	 * Read by GameDetailsAction at click time, so it must be set before the button is pressed.
	 */
	RecordedSession gameDetails;

	public GameToolbarScreen() {
		this(Environment.DEFAULT);
	}
	
	public GameToolbarScreen(ViewCache environment) {
		this(environment, null);
	}

	public GameToolbarScreen(ViewCache environment, IconSet icons) {
		super(environment);

		// icon
		int buttonWidth = 46;
		// Each tile cut from the icon sheet is 46 wide and 50 high.
		int buttonHeight = 25 + 25;
		
		int padLeft = 4;
		int padTop = 0;
		int padRight = 2;
		int padBottom = 2;
		
		ScaleSettings details = icons.getIcons();
		int buttonShadow = 0xffd8d8d8;
		// The style takes tiles at x offsets 0, 46 and 92 of the sheet, each used for two
		// successive states, and the last two states are drawn one pixel lower.
		TextIconView detailsView = new TextIconView(new TextIconViewStyle(
			Insets.of(0, 0, 0, 0),			
			Point2.of(buttonWidth + padLeft + padTop, buttonHeight + padRight + padBottom),
			Spacing.of(0),
			ViewFactory.getInstance().getMusic(),
			ViewFactory.getInstance().getLargeFont(),
			ViewFactory.getInstance().getLargeFont(),
			TextAlignment.TEXT_C_VIEW_L,
			buttonShadow,
			
			Offset.of(0, 0),
			new PaddedIcon(new OffsetPanel(details, 0 * buttonWidth, 0, buttonWidth, buttonHeight), padLeft, padTop, padRight, padBottom),
			buttonShadow,
			
			Offset.of(0, 0),
			new PaddedIcon(new OffsetPanel(details, 0 * buttonWidth, 0, buttonWidth, buttonHeight), padLeft, padTop, padRight, padBottom),
			buttonShadow,
			
			Offset.of(0, 0),
			new PaddedIcon(new OffsetPanel(details, 1 * buttonWidth, 0, buttonWidth, buttonHeight), padLeft, padTop, padRight, padBottom),
			buttonShadow,
			
			Offset.of(0, 0),
			new PaddedIcon(new OffsetPanel(details, 1 * buttonWidth, 0, buttonWidth, buttonHeight), padLeft, padTop, padRight, padBottom),
			buttonShadow,
			
			Offset.of(0, 1),
			new PaddedIcon(new OffsetPanel(details, 2 * buttonWidth, 0, buttonWidth, buttonHeight), padLeft, padTop, padRight, padBottom),
			buttonShadow,
			
			Offset.of(0, 1),
			new PaddedIcon(new OffsetPanel(details, 2 * buttonWidth, 0, buttonWidth, buttonHeight), padLeft, padTop, padRight, padBottom),
			0xff605f60,
			
			Offset.of(0, 0),
			
			NoPaint.NONE
		));
		
		// game details action
		Handle detailsButton = new Handle(detailsView);
		// This local handle is separate from the detailsButton field, which holds the notification
		// panel; the listener keeps this screen so the click can reach gameDetails.
		detailsButton.setListener(new GameDetailsAction(this));
		
		// prepare buttons
		this.detailsButton = new NotificationPanel((NotificationPanelBase)resolve(NotificationPanelBase.FACTORY));
		// The notification panel is resolved through this screen's view cache, then shifted with a
		// right padding of -12 and a top spacing of 12.
		this.detailsButton.setPadding(HorizontalAlignment.RIGHT, -10 - 2);
		this.detailsButton.setSpacing(VerticalAlignment.TOP, 12);

		// tooltip row menu
		this.tooltipRow = new GroupButton(getContext().getDecryptor(),
			UiFactory.newTableOf(new Component[] {this.detailsButton, UiFactory.newCellTopLeft(detailsButton)}),
			Messages.translate("TooltipShowsGameDetailsETC[i18n]: Shows game details.")
		);
	}
	
	/**
	 * The tooltip group button is the whole visible content; it holds the notification panel and
	 * the details handle in one table, with a translated tooltip.
	 */
	@Override
	public Component getView() {
		return this.tooltipRow;
	}
}

/*
 * Concrete event row: a horizontal strip with a column of title, status, countdown and enrollment
 * labels, then a play button. setEvent stores the session and plan space, then sets each widget's
 * content and visibility from the plan's entry, its settings and the filter mode. The title,
 * countdown and play listeners read the stored item, and the play action also uses the handler
 * from setCallback. So setEvent should come before any title or play action; the countdown returns
 * 0 until an item is set.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.app.clipboard.CountdownBase;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.app.clipboard.TimerPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;

public class EventStatusView extends EventControllerBase {

	private Session event;
	/**
	 * Package-visible so EventCountdown, EventOpenListener and EventTitleListener can read the
	 * current plan space.
	 */
	PlanSpaceHandle item;

	private final Component view;

	private final DrawablePanel actionBar; 
	private final ActionButton titleLabel;
	private final ModeText enrolledLabel;
	private final ModeText notEnrolledLabel;
	private final TextValue statusLabel;
	private final TimerPanel countdown;
	private final MenuButton playButton;
	
	/**
	 * Change handler stored by setCallback; EventOpenListener calls it when the play button fires.
	 */
	GameChangeHandler listener;

	private final IconSet iconSet;
	
	public EventStatusView(ViewCache cache, IconSet iconSet) {
		super(cache);
		
		this.iconSet = iconSet;
	
		// widgets
		WeightedLinearLayout row = UiFactory.newHorizontalStripSized(8);
		// The returned view wraps the row; the row's children are added later in the constructor,
		// after this wrapper already exists.
		this.view = UiFactory.newSplitFour(UiFactory.newSpacerSized(0x10FFFFFF, row), 2, 2, 1, 1);
		
		// layout
		this.actionBar = UiFactory.newPanel();
		
		this.titleLabel = new ActionButton(ViewFactory.getInstance().createTextRenderer2().setFontSize(0xFFC0C0C0));
		// Clicking the title loads the URL built from the stored plan space's resource and
		// calendar.
		titleLabel.setHandler(new EventTitleListener(this));
		
		// The two enrollment labels use different modes, and setEvent makes at most one of them
		// visible.
		this.enrolledLabel = new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE, Messages.translate("enrolled[i18n]: enrolled"));
		this.notEnrolledLabel = new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, Messages.translate("notEnrolled[i18n]: not enrolled"));
		
		this.statusLabel = new TextValue(getContext().getTicker());
		// Remaining time comes from EventCountdown, measured against the stored item's start.
		this.countdown = new TimerPanel((CountdownBase)resolve(CountdownBase.FACTORY), new EventCountdown(this), true, false); 
				
		this.playButton = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY));
		// Pressing play reports the stored plan space to the change handler through
		// EventOpenListener.
		playButton.setAction(new EventOpenListener(this));

		// add to layout
		Component column = UiFactory.newSpannedColumn("...", // title, status
				UiFactory.newSpannedRow(".-",
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(actionBar), 20),
						UiFactory.newLabel(titleLabel)),
				UiFactory.newCanvasHeight(4),
				UiFactory.newSpannedRow("-.-",
						UiFactory.newSpannedRow("...",
								UiFactory.newCanvasWidth(20),
								UiFactory.newFrameMedium(statusLabel),
								UiFactory.newFrameMedium(countdown)
						),
						UiFactory.newCanvasWidth(10),
						UiFactory.newSpannedRow("--",
								enrolledLabel,
								notEnrolledLabel
						)
				)
		);
		column = UiFactory.newCellMiddleFillX(column);
		// The label column is added with a weight; the 8-wide gap and the play button are added as
		// plain children after it.
		row.addWeighted(column);
		
		row.addChild(UiFactory.newCanvasWidth(8));
		row.addChild(UiFactory.newCellMiddleLeft(playButton));
	}
	
	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void setCallback(GameChangeHandler l) {
		this.listener = l;
	}

	@Override
	public void setEvent(Session selectedEvent, GameFilterMode state, PlanSpaceHandle item) {
		this.event = selectedEvent;
		this.item = item;

		// update action bar (when applicable)
		GameClockModel clock = item.getEntry() != null ? item.getEntry().getBadge().getPlayers() : null;
		// The action bar shows only when the item has an entry whose badge yields a players model;
		// e.g. no entry gives a null clock, so the bar is cleared and set INVISIBLE.
		if (clock != null) {
			// active indicator (the active-round icon, as GameRoundView shows it; nothing when idle)
			if (item.getEntry().isActive()) {
				actionBar.setContent(iconSet.getIcon15());
			} else {
				// An inactive entry clears the icon but leaves the bar visible, unlike the
				// no-clock case.
				actionBar.setContent((Surface)null);
			}
			actionBar.setVisibility(Visibility.VISIBLE);
		} else {
			actionBar.setContent((Surface)null);
			actionBar.setVisibility(Visibility.INVISIBLE);
		}
		
		// update title
		titleLabel.setText(StringUtil.styledSuperscript(Messages.translate(item.getSpace().getName())));
	
		// show enrolled status
		if (item.getSettings() != null) {
			// Settings present always means enrolled, whether or not there is an entry.
			enrolledLabel.setVisibility(Visibility.VISIBLE);
			notEnrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			// Without settings, an entry alone shows the not-enrolled label; with neither, both
			// labels are hidden.
			if (item.getEntry() != null) {
				enrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
				notEnrolledLabel.setVisibility(Visibility.VISIBLE);
			} else {
				enrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
				notEnrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
		
		// display based on game mode
		switch (state) {
		// Open mode swaps the status text for the countdown to the start.
		case OPEN:
			statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
			countdown.setVisibility(Visibility.VISIBLE);
			break;
		// Running and finished modes show a status text instead of the countdown.
		case OPENED:
			statusLabel.setVisibility(Visibility.VISIBLE);
			statusLabel.setText(Messages.translate("running[i18n]: running") + "...");
			countdown.setVisibility(Visibility.INVISIBLE_GONE);
			break;
		case OPENED_FINISHED:
			statusLabel.setVisibility(Visibility.VISIBLE);
			statusLabel.setText(Messages.translate("finished[i18n]: finished"));
			countdown.setVisibility(Visibility.INVISIBLE_GONE);
			break;
		default:
			// Any other mode throws, after the action bar, title and labels were already updated.
			throw new RuntimeBootException("Type not implemented: "+state);
		}
		
		// An entry whose status describes itself as inactive gets the view style; every other
		// case, including no entry, gets the play style.
		if (item.getEntry() != null && item.getEntry().getStatus().describe().isInactive()) {
			playButton.setStyle(MenuButtonStyle.VIEW);
		} else {
			playButton.setStyle(MenuButtonStyle.PLAY);
		}
	}

}

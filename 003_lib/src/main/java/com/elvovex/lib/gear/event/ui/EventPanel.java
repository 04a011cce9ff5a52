/*
 * Displays one event plan as a card. The top row holds a shadowed icon, the name, team info and an
 * edit button; four label/value rows below show ware, mode, room and form, plus kind, iteration
 * and note text. The constructor builds every widget once, and update only rewrites their contents
 * or clears all of them for a null plan. resolve stores the session and shows the edit button only
 * when Permissions allows the session's host. A press on that button reaches the RefreshListener
 * given to setListener.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;

/**
 * The event schedule panel for an event.
 */
public class EventPanel extends SchedulePanel {

	private Session session;
	
	private WeightedLinearLayout layout;
	private DrawablePanel icon; 
	private TextValue nameValue;
	private TextValue teamsValue;
	private TextValue wareValue;
	private TextValue modeValue;
	private TextValue roomValue;
	private TextValue formValue;
	private TextValue kindValue;
	private TextValue iterValue;
	private TextValue noteValue;
	private MenuButton editButton;

	/**
	 * Package-visible so PanelClickListener can call it; it stays null until setListener runs.
	 */
	RefreshListener listener;
	
    /**
     * Creates a new event panel. 
     */
    public EventPanel(IconSet icons) {
        this(Environment.DEFAULT, icons);
    }
    
    public EventPanel(ViewCache context, IconSet icons) {
    	super(context);
    	
    	this.layout = UiFactory.newVerticalStripSized(8);
    	
    	// players icon and name
    	int padding = 0;
    	this.icon = UiFactory.newPanel();
    	// The 40 by 40 icon grid sits inside the ShadowBox, with the same zero value passed as
    	// both its x and y padding.
    	ShadowBox box = new ShadowBox(this, getContext().getScroller(), UiFactory.newGrid(this.icon, 40, 40) , 2, 10, padding, padding);

    	this.nameValue = new TextValue(getContext().getTicker());
    	this.teamsValue = new TextValue(getContext().getTicker());
    	
    	// The edit button must exist before the lower rows are assembled, because their right-hand
    	// borders are sized from its width.
    	this.editButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
    	// Each press goes through PanelClickListener to listener.onRefresh.
    	editButton.setAction(new PanelClickListener(this));
    	
    	// Top row: icon box, name, a user icon and the team text, separated by fixed-width
    	// canvases, with the edit button last.
    	layout.addChild(UiFactory.newSpannedRow(".-......", UiFactory.newCellMiddleLeft(box), UiFactory.newCellMiddleLeft(UiFactory.newLabel(nameValue)), 
    			UiFactory.newCanvasWidth(10),  UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(icons.getUserIcon())), UiFactory.newCanvasWidth(3), 
    			UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(teamsValue), 110), UiFactory.newCanvasWidth(5), editButton));

    	// Fixed left indent of each lower row. Each row is indent, translated caption and value,
    	// and the last three also carry kind, iteration or note text in a border scaled by 115
    	// plus the edit button's width.
    	int width = 52;
    	
    	// ware
    	this.wareValue = new TextValue(getContext().getTicker());
    	
    	// ware form
    	this.formValue = new TextValue(getContext().getTicker());
    	
    	// room
    	this.roomValue = new TextValue(getContext().getTicker());

    	// ware mode
    	this.modeValue = new TextValue(getContext().getTicker());
    	
    	// schedule
    	this.kindValue = new TextValue(getContext().getTicker());
    	this.iterValue = new TextValue(getContext().getTicker());
    	this.noteValue = new TextValue(getContext().getTicker());
    	
		// put everything nicely together
    	layout.addChild(UiFactory.newSplitRight(UiFactory.newSpannedColumn(".....", UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(width), 
        			UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Ware[i18n]: Ware") + ": ")), UiFactory.newFrameMedium(UiFactory.newLabel(wareValue))), 
        			UiFactory.newSpannedRow("..-.", UiFactory.newCanvasWidth(width), 
        					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("WareMode[i18n]: Ware Mode") + ": ")), 
    						UiFactory.newFrameMedium(UiFactory.newLabel(modeValue)), UiFactory.newScaledBorder(UiFactory.newLabel(kindValue), 115 + editButton.getWidth())),
    				UiFactory.newSpannedRow("..-.", UiFactory.newCanvasWidth(width), 
        					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Room[i18n]: Room") + ": ")), 
        					UiFactory.newFrameMedium(UiFactory.newLabel(roomValue)), UiFactory.newScaledBorder(UiFactory.newLabel(iterValue), 115 + editButton.getWidth())),
        			UiFactory.newSpannedRow("..-.", UiFactory.newCanvasWidth(width), 
    					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Form[i18n]: Form") + ": ")), UiFactory.newFrameMedium(UiFactory.newLabel(formValue)), 
    						UiFactory.newScaledBorder(UiFactory.newLabel(noteValue), 115 + editButton.getWidth())),
    				UiFactory.newCanvasHeight(8)), -8));
    }
    
	@Override
	public Component getView() {
		return layout;
	}
	   
	@Override
	public void setListener(RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void resolve(Session session) {
		// The session must not be null, because its manager's host is checked right after to
		// decide whether the edit button shows.
		this.session = session;
		
		// show edit button?
		editButton.setVisibility(Permissions.isAllowed(session.getManager().getHost()) ? Visibility.VISIBLE : Visibility.INVISIBLE);
	}
	
	/**
	 * A non-null plan also needs a non-null record, since the team, ware and mode text read from
	 * it. The room may be null.
	 */
	@Override
	public void update(Plan plan, Record record, RoomInfo room) {
		if (plan != null) {
			// player icon
			icon.setContent(plan.getPict());
			
			// ware info
			String name = Messages.translate(plan.getName());
			// A disabled plan shows its name passed through StringUtil.styledStrike.
			this.nameValue.setText(plan.isEnabled() ? name : StringUtil.styledStrike(name));
			// Team text is the state type, followed by the clan size only when one is set; for
			// example, type "Duel" with size 4 gives "Duel (4 Teams)".
			this.teamsValue.setText(record.getState().getType() + (record.getState().getClanSize() != null ? " (" + record.getState().getClanSize().longValue() + " Teams)" : ""));
			
			this.wareValue.setText(Messages.translate(record.getTitle()));
			// The player count is appended in parentheses only when the form's description reports
			// itself inactive.
			this.formValue.setText(plan.getForm().describe().toString() + (plan.getForm().describe().isInactive() ? " (" + plan.getForm().getPlayerCount() + ")" : ""));

			// A null room is allowed and shows a struck-through "unavailable" text.
			this.roomValue.setText(room != null ? Messages.translate(room.getName()) : 
				StringUtil.styledStrike(Messages.translate("unavailable[i18n]: unavailable")));

			this.modeValue.setText(record.getState().getPlayers().describe(true));
			
			// The kind label is looked up in Plan.EVENT_LABELS by the plan's kind, translated,
			// then wrapped in LINE markers by StringUtil.format.
			this.kindValue.setText(StringUtil.format("{LINE}Kind{/LINE}: " + Messages.translate(Plan.EVENT_LABELS.getLabel(plan.getKind()))));
			// Unlimited plans get null here. Otherwise the text is "done" once lastRun reaches the
			// deadline; for example, deadline 10 and lastRun 7 give "Iter: 3 more".
			this.iterValue.setText(!plan.isUnlimited() ? 
				StringUtil.format("{LINE}Iter{/LINE}: " + (plan.getLastRun() >= plan.getDeadline() ? "done" : (plan.getDeadline() - plan.getLastRun() + " more"))) : null);
			this.noteValue.setText(plan.getCron().toString());
		} else {
			// clear ware
			icon.setContent((Surface)null);
			// The casts select the CharSequence (and above, Surface) overloads, so a bare null is
			// not ambiguous for the compiler.
			this.nameValue.setText((CharSequence)null);
			this.teamsValue.setText((CharSequence)null);
			this.wareValue.setText((CharSequence)null);
			this.formValue.setText((CharSequence)null);

			this.roomValue.setText((CharSequence)null);

			this.modeValue.setText((CharSequence)null);

			this.kindValue.setText((CharSequence)null);
			this.iterValue.setText((CharSequence)null);
			this.noteValue.setText((CharSequence)null);
		}
	}
	
}

/*
 * Builds a vertical form for one quick game and converts between it and a QuickGame. The record
 * and room arrays must be set through setAgents and setMembers before a non-null game is loaded,
 * because setGame fills the room and ware dropdowns from them and selects the entries matching the
 * game. getGame reads the controls back, rejects a missing room or ware selection with a
 * FullException, and returns a copy of the last loaded game with its editable fields, schedule and
 * rule replaced. Each control's listener is a helper object constructed with this editor.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.Placeholder;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * View for editing a quick game.
 */
public class RoomEditor extends GameEditorModel {

	// view
	private final WeightedLinearLayout layout;
	
	// data
	private Record[] wares;
	/**
	 * Both arrays stay index-aligned with their dropdowns after setGame, because entry i is added
	 * for element i; getGame relies on this to map a selected index back to a room or record.
	 */
	private RoomInfo[] rooms;
	/**
	 * Last value passed to setGame, possibly null; getGame builds its result from a copy of it.
	 */
	private QuickGame game;

	// controls
    private final Toggle liveField;
	private final SingleLineEdit nameField;
	private final Dropdown roomField;
	private final Dropdown wareField;
	private final Toggle ratedField;
	private final Toggle anonField;
	private final Toggle viewField;
	/**
	 * Display only: setGame writes the dates here and getGame never reads it.
	 */
	private final TextValue timeField;
	
	// callback
	RefreshListener3 listener;

	public RoomEditor() {
		this(Environment.DEFAULT);
	}
	
    /**
     * Each row pairs a right-aligned translated label with its control in a border scaled to 340;
     * horizontal Slider3 items are added between groups of rows.
     */
    public RoomEditor(ViewCache cache) {
    	super(cache);
        int width = 340;
        // View layout.
        layout = UiFactory.newVerticalStripSized(16);

        // LIVE
        liveField = new Toggle(getContext().getNotifier());
        liveField.setListener(new EventListPanelRunnable(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Live[i18n]: Live") + ": "))
            ),
            UiFactory.newScaledBorder(
                UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...",
                    liveField,
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("QuickGameIsActive[i18n]: Quick Game is Active")))))
                ),
                340
            )
        ));
        
        // NAME
        layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        nameField = new SingleLineEdit(getContext().getEncoder());
        // getGame stores the name text exactly as typed, so the {ITER} token in the hint is not
        // replaced here.
        nameField.setPlaceholder("Use {ITER} in the name!");
        nameField.setListener(new ButtonAction(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": "))
            ),
            UiFactory.newScaledBorder(nameField, 340)
        ));

        // ROOM
        roomField = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
        roomField.setListener(new SetupSubmitAction(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Room[i18n]: Room") + ": "))
            ),
            UiFactory.newScaledBorder(roomField, 340)
        ));
        layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        
        // WARE
        wareField = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
        // setGame also calls this listener directly after refilling the ware list, so it runs for
        // loaded games as well as for user picks.
        wareField.setListener(new RefreshListener2(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Ware[i18n]: Ware") + ": "))
            ),
            UiFactory.newScaledBorder(wareField, 340)
        ));

        // FINE TUNING
        layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

        // RATED
        ratedField = new Toggle(getContext().getNotifier());
        ratedField.setListener(new ClickHandler(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Rated[i18n]: Rated") + ": "))
            ),
            UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(ratedField), 340)
        ));
        
        // ANONYMOUS
        anonField = new Toggle(getContext().getNotifier());
        anonField.setListener(new RefreshTask2(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Anon[i18n]: Anon") + ": "))
            ),
            UiFactory.newScaledBorder(
                UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...",
                    anonField,
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("IncognitoMode[i18n]: Incognito Mode")))))),
                340
            )
        ));
        
        // VIEW
        viewField = new Toggle(getContext().getNotifier());
        viewField.setListener(new ReloadTask(this));
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
                UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("View[i18n]: View") + ": "))
            ),
            UiFactory.newScaledBorder(
                UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...",
                    viewField,
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PubliclyViewable[i18n]: Publicly Viewable")))))),
                340
            )
        ));

        // FINE TUNING
        layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        
        // TIMEOUT
        timeField = new TextValue(getContext().getTicker());
        // The time row holds plain text rather than an input control.
        layout.addChild(UiFactory.newSpannedRow("-.",
            UiFactory.newCellMiddleRight(
               UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Time[i18n]: Time") + ": "))
            ),
            UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(timeField), 16), 340, 30))
        ));
    }

	@Override
    public Component getView() {
    	// The same layout built by the constructor is returned on every call.
    	return layout;
    }
    
    @Override
    public void setRefreshListener(RefreshListener3 listener) {
        this.listener = listener;
    }
    
    @Override
    public void setAgents(Record[] wares) {
        // Only stored; setGame reads wares.length for a non-null game, so this must be set first.
        this.wares = wares;
    }
    
    @Override
    public void setMembers(RoomInfo[] rooms) {
        // Only stored; like the wares, it must be set before setGame receives a non-null game.
        this.rooms = rooms;
    }
    
    @Override
    public QuickGame getGame() throws FullException {
        try {
            // A negative index means nothing is selected; checking both first keeps -1 out of the
            // array lookups below.
            if (roomField.getSelectedIndex() < 0) {
                throw new FullException("XNotSelectedETC[i18n]: {0} not selected.", "Room[i18n]: Room");
            }
            if (wareField.getSelectedIndex() < 0) {
                throw new FullException("XNotSelectedETC[i18n]: {0} not selected.", "Ware[i18n]: Ware");
            }
            
            // create game form
            GameSettings settings = wares[wareField.getSelectedIndex()].getState();
            GameSetupBase schedule;
            schedule = DeadlineSchedule.create(Long.MAX_VALUE, settings.getType(), settings.getClanSize());
            // The anonymous toggle maps to the started flag and the view toggle to the hidden
            // flag; setGame reads them back the same way, so change both together.
            schedule.setStarted(anonField.isChecked());
            schedule.setHidden(viewField.isChecked());
        
            // create game config
            GameConfig config = GameConfig.create(EntryRestriction.create(), AwardConfig.create(), SponsorConfig.create(), Placeholder.create());
            config.getPlayers().setRated(ratedField.isChecked());

            // create the happening object
            QuickGame result = (QuickGame) QuickGame.serializer.copy(game);
            result.setEnabled(liveField.isChecked());
            result.setName(nameField.getText2());
            result.setRoom(rooms[roomField.getSelectedIndex()].getRoom());
            result.setWare(wares[wareField.getSelectedIndex()].getRefCopy());
            result.setForm(schedule);
            result.setRule(config);
            // The game-copy time is reset to the current time on every call; setGame shows it as
            // the first date.
            result.setGameCopy(CalendarTime.currentTime());

            // create the quick game
            result.quickJoin(settings);

        	return result;
        } catch (Exception e) {
            throw e;
        }
    }
    
    @Override
    public void setGame(QuickGame e) {
        // Stored even when null, so a later getGame works from whatever was set last.
        game = e;

        if (e != null) {
        	liveField.setChecked(e.isEnabled());
            nameField.replaceText(e.getName() != null ? e.getName() : "");
            
            // Clearing and deselecting first drops the previous game's entries; if no room matches
            // the game's room, the index stays -1 and getGame rejects the form.
            roomField.clear();
            roomField.setSelectedIndex(-1);
            for (int i = 0; i < rooms.length; i++) {
                roomField.add(Messages.translate(rooms[i].getName()));
                if (rooms[i].getRoomHandle().equals(e.getRoom())) {
                    // getCount() - 1 is the entry just added, so the third room gives index 2,
                    // matching rooms[2]; when several rooms match, the last one wins.
                    roomField.setSelectedIndex(roomField.getCount() - 1);
                }
            }
            
            wareField.clear();
            wareField.setSelectedIndex(-1);
            for (int i = 0; i < wares.length; i++) {
                // Wares whose rules say single clan player get their title passed through
                // StringUtil.styledStrike.
                wareField.add(wares[i].getState().getPlayers().getRule().isUnlimited() ?
                    StringUtil.styledStrike(Messages.translate(wares[i].getTitle())) : Messages.translate(wares[i].getTitle())
                );
                // Same matching as for rooms: the record whose getRef equals the game's ware is
                // selected, with the last match winning.
                if (wares[i].getRef().equals(e.getWare())) {
                    wareField.setSelectedIndex(wareField.getCount() - 1);
                }
            }
            // Run by hand after the list is filled, so whatever depends on the selected ware
            // updates for the loaded game.
            wareField.getListener().onSelect();
            
            ratedField.setChecked(e.getRule().getPlayers().isRated());
            // A game with no form loads with both toggles off instead of failing.
            anonField.setChecked(e.getForm() != null && e.getForm().isStarted());
            viewField.setChecked(e.getForm() != null && e.getForm().isHidden());
            // Shows the game-copy date, which getGame sets, followed by the base date labelled as
            // the creation date.
            timeField.setText(e.getGameCopy().format("{MMM} {D}, {YYYY}") + " (created: " + e.getGameBase().format("{MMM} {D}, {YYYY}") + ")");
        } else {
        	// This branch never touches the rooms or wares arrays, so it works before setAgents
        	// and setMembers.
        	liveField.setChecked(false);
            nameField.replaceText("");
            roomField.clear();
            roomField.setSelectedIndex(-1);
            wareField.clear();
            wareField.setSelectedIndex(-1);
            ratedField.setChecked(false);
            anonField.setChecked(false);
            viewField.setChecked(false);
            timeField.setText("n/a");
        }
    }

}

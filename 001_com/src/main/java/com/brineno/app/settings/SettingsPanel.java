/*
 * Builds one vertically stacked settings screen whose rows mirror the values held by the app's
 * Settings object. The constructor reads each current value through getSettings and sets it on a
 * freshly made control. It attaches a handler built from this panel and that control, then appends
 * the finished row with addChild, so the screen order is exactly the order of the statements
 * below. Rows fall under three translated subtitles; a fast-AI row appears only on desktop, and
 * four key-binding rows appear only when the network service reports released. The class has no
 * fields, so every value is fetched again from the settings callback when needed.
 */
package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.app.clipboard.SelectableField;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.PushButton2;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.widget.component.basic.OptionSwitch;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.math.MathUtil;

/**
 * Extends the weighted linear layout, so every row built in the constructor becomes a direct child
 * of this panel; beyond the constructor, the class holds only the private settings accessor.
 */
public class SettingsPanel extends WeightedLinearLayout {

    /**
     * Runs the whole build in one pass and creates nothing lazily, so a settings getter that
     * throws here stops the panel from being constructed. Each control is configured before its
     * row is handed to addChild.
     */
    public SettingsPanel() {
        // Stacks children top to bottom; the second argument is passed straight through to the
        // weighted layout.
        super(Orientation.VERTICAL, 100);

        // game display settings
        Label subtitle1 = new Label(Messages.translate("GameDisplay[i18n]: Game Display"));
        // The subtitle Label is added directly instead of inside a spanned row, so it lacks the
        // leading 11-wide canvas cell that indents every setting row below it.
        addChild(subtitle1);

        // Template for every toggle row: create the Toggle, attach a handler built from this panel
        // and the toggle, copy the stored boolean into it, then append a row. New toggle rows
        // should keep this shape so they line up with the rest.
        Toggle tileRelations = new Toggle();
        // The handler is attached before setChecked, so swapping these two lines changes whether a
        // handler is already registered when the stored value is applied to the toggle.
        tileRelations.setListener(new TileRelationsHandler(this, tileRelations));
        // Reads through getSettings, which casts the settings callback; the toggle starts out
        // matching the persisted flag rather than whatever Toggle starts with on its own.
        tileRelations.setChecked(getSettings().isTileColoringRelations());
        // The ".-." pattern comes with exactly three cells: an 11-wide empty canvas as indent, the
        // translated label aligned middle-left, and the toggle aligned middle-left inside a scaled
        // border. In this file the pattern length always matches the number of cells passed, three
        // here and five in the setup rows.
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("TileColoringRelations[i18n]: Tile Coloring: Relations"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(tileRelations), 255)));

        // The fog-of-war flag is wired to a BuyUnitHandler instance; the handler class is chosen
        // per row, and the pairing of row and handler exists only in these setListener calls, so
        // trace the handler rather than the label when following what a change does.
        Toggle tileFogOfWar = new Toggle();
        // Each handler is constructed with this panel and the very toggle it listens to, giving it
        // a reference to both.
        tileFogOfWar.setListener(new BuyUnitHandler(this, tileFogOfWar));
        tileFogOfWar.setChecked(getSettings().isTileColoringFogOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("TileColoringFogOfWar[i18n]: Tile Coloring: Fog of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(tileFogOfWar), 255)));

        // Same three steps as the rows above; only the getter, handler class and label key differ,
        // and that holds for every toggle row in this constructor.
        Toggle inputPopupInfo = new Toggle();
        inputPopupInfo.setListener(new InputPopupInfoHandler(this, inputPopupInfo));
        inputPopupInfo.setChecked(getSettings().isInputPopupInfo());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("InputPopupInfo[i18n]: Input Popup Info"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(inputPopupInfo), 255)));

        // The two settlement rows sit back to back but read separate flags, isSettlementNames and
        // isSettlementInfo, so each row starts from its own stored value.
        Toggle settlementNames = new Toggle();
        settlementNames.setListener(new SettlementNamesHandler(this, settlementNames));
        settlementNames.setChecked(getSettings().isSettlementNames());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("SettlementNames[i18n]: Settlement Names"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(settlementNames), 255)));

        // Last row of the display section; the section break that follows is purely the position
        // of the next subtitle among the children.
        Toggle settlementInfo = new Toggle();
        settlementInfo.setListener(new SettlementInfoHandler(this, settlementInfo));
        settlementInfo.setChecked(getSettings().isSettlementInfo());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("SettlementInfo[i18n]: Settlement Info"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(settlementInfo), 255)));

        // game controls
        Label subtitle2 = new Label(Messages.translate("GameControls[i18n]: Game Controls"));
        // Second subtitle, added before its rows so it sits directly above the end-turn toggle. No
        // further subtitle is added until Game Setup, so the animation-speed row and all event
        // filters also fall under this heading.
        addChild(subtitle2);

        // The panel keeps no field for this toggle or its handler; both stay reachable only
        // through the row added as a child.
        Toggle confirmEndTurn = new Toggle();
        confirmEndTurn.setListener(new AlwaysConfirmEndTurnHandler(this, confirmEndTurn));
        confirmEndTurn.setChecked(getSettings().isAlwaysConfirmEndTurn());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("AlwaysConfirmEndTurn[i18n]: Always Confirm End Turn"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(confirmEndTurn), 255)));

        // Movement auto-select follows the same template, starting from isMovementAutoSelect.
        Toggle movementAutoSelect = new Toggle();
        movementAutoSelect.setListener(new MovementAutoSelectHandler(this, movementAutoSelect));
        movementAutoSelect.setChecked(getSettings().isMovementAutoSelect());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("MovementAutoSelect[i18n]: Movement Auto-Select"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(movementAutoSelect), 255)));

        // The governors-by-default flag is handled by a CityClearAction instance, and the next two
        // rows use CityRemoveAction and CityEditAction. These are listener objects like the
        // Handler classes above and take the same two constructor arguments.
        Toggle governorsByDefault = new Toggle();
        governorsByDefault.setListener(new CityClearAction(this, governorsByDefault));
        governorsByDefault.setChecked(getSettings().isGovernorsByDefault());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("GovernorsByDefault[i18n]: Governors by Default"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(governorsByDefault), 255)));

        // Like every listener in this constructor, CityRemoveAction receives this panel as its
        // first argument, so it holds a reference back to the panel.
        Toggle minifiedOptions = new Toggle();
        minifiedOptions.setListener(new CityRemoveAction(this, minifiedOptions));
        minifiedOptions.setChecked(getSettings().isMinifiedOptions());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("MinifiedOptions[i18n]: Minified Options"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(minifiedOptions), 255)));

        // Last of the always-present controls. The optional desktop and shortcut rows come next,
        // so when neither condition holds, the animation-speed row follows directly.
        Toggle inputSlider = new Toggle();
        inputSlider.setListener(new CityEditAction(this, inputSlider));
        inputSlider.setChecked(getSettings().isInputSlider());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("InputSlider[i18n]: Input Slider"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(inputSlider), 255)));

        // desktop specific settings
        if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
            // Built only when the boot system info reports the DESKTOP category; on any other
            // category no row exists and isFastAiUpdates is never read by this panel.
            Toggle fastAiToggle = new Toggle();
            fastAiToggle.setListener(new ActionHandler(this, fastAiToggle));
            fastAiToggle.setChecked(getSettings().isFastAiUpdates());
            addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                    UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("FastAIUpdates[i18n]: Fast AI Updates"))),
                    UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(fastAiToggle), 255)));
        }

        // only, if at least some shortcuts are possible
        if (Services.getNetwork().isReleased()) {
            // The shortcut rows depend on Services.getNetwork().isReleased(); when it returns
            // false, none of the four key rows is created and none of the key constants is read
            // here.
            SelectableField keyMenu = new SelectableField();
            // Unlike the toggles, the field is filled with setValueFormatted, given a Settings key
            // constant and the raw settings callback without the cast that getSettings applies.
            keyMenu.setValueFormatted(Settings.KEY_OPEN_MENU, BrineNoApp.getSettings().getCallback());
            // Here the value is set before the listener is attached, the opposite order from the
            // toggle rows, so no listener is registered yet when the formatted value goes in.
            keyMenu.setListener(new PlayerAddListener(this, keyMenu));
            addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                    UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("KeyOpenMenu[i18n]: Key: Open Menu"))),
                    UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(keyMenu), 255)));

            // Each key row pairs one Settings key constant with one listener instance. A new
            // shortcut needs a new constant, a new listener and a new row inside this same block
            // so it obeys the same condition.
            SelectableField keyDone = new SelectableField();
            keyDone.setValueFormatted(Settings.KEY_INAUGURATION_PARTY, BrineNoApp.getSettings().getCallback());
            keyDone.setListener(new PlayerRemoveListener(this, keyDone));
            addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                    UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("KeyInaugurationParty[i18n]: Key: Inauguration Party"))),
                    UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(keyDone), 255)));

            // The two festival rows use KEY_HAPPINESS_FESTIVAL and KEY_FERTILITY_FESTIVAL with the
            // same formatting call, so all four key fields are rendered through one path.
            SelectableField key8 = new SelectableField();
            key8.setValueFormatted(Settings.KEY_HAPPINESS_FESTIVAL, BrineNoApp.getSettings().getCallback());
            key8.setListener(new PlayerMoveListener(this, key8));
            addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                    UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("KeyHappiness Festival[i18n]: Key: Happiness Festival"))),
                    UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(key8), 255)));

            // Closes the conditional block; the rows after it are built on every platform and
            // regardless of the network state.
            SelectableField key9 = new SelectableField();
            key9.setValueFormatted(Settings.KEY_FERTILITY_FESTIVAL, BrineNoApp.getSettings().getCallback());
            key9.setListener(new PlayerSelectListener(this, key9));
            addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                    UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("KeyFertilityFestival[i18n]: Key: Fertility Festival"))),
                    UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(key9), 255)));
        }

        // Animation speed is shown as 16 fixed entries, and the selected index is the only link
        // back to the stored float: index = round(speed × 10) − 5. A stored 1.0 gives 10 − 5 = 5,
        // the sixth entry "1.0"; 0.5 gives 0 and 2.0 gives 15. Stored speeds well below 0.5 or
        // above 2.0 give an index outside 0..15.
        Dropdown delay = new Dropdown(32);
        // VolumeChangeHandler is attached before any entry exists, so it is already in place while
        // the entries are added and while the initial index is selected.
        delay.setListener(new VolumeChangeHandler(this, delay));

        // 0.5 up to 2.0
        for (int i = 5; i <= 20; i++) {
            // Builds the text with integer arithmetic: i / 10 is the whole part and i % 10 the
            // tenth, so i = 5 gives "0.5", i = 12 gives "1.2" and i = 20 gives "2.0". No float
            // formatting or locale decimal separator enters the label.
            delay.add(Messages.translateFormat("factorX[i18n]: factor {0}", (i / 10) + "." + (i % 10)));
        }

        // index 0 corresponds to factor 0.5
        delay.setSelectedIndex(MathUtil.roundHalfToInt(getSettings().getAnimationSpeed() * 10.0F) - 5);
        // The dropdown goes straight into the scaled border, with no middle-left cell between
        // border and control as the toggle rows have.
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("AnimationSpeedForEvents[i18n]: Animation Speed for Events"))),
                UiFactory.newScaledBorder(delay, 255)));

        // From here the rows are per-event filters. This first block is the Personal group:
        // battles, moves, moves with conquest, declarations of war, wars that ended, diplomacy,
        // and trades/support.
        Toggle eventsShowMyBattles = new Toggle();
        eventsShowMyBattles.setListener(new ActionEnabledHandler(this, eventsShowMyBattles));
        eventsShowMyBattles.setChecked(getSettings().isEventsShowPersonalBattles());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalBattles[i18n]: Events: Show Personal Battles"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyBattles), 255)));
        // Moves and moves with conquest are separate flags, isEventsShowPersonalMoves and
        // isEventsShowPersonalMovesConquest, each with its own toggle and handler; the same split
        // recurs in every later group.
        Toggle eventsShowMyMoves = new Toggle();
        eventsShowMyMoves.setListener(new ActionDisabledHandler(this, eventsShowMyMoves));
        eventsShowMyMoves.setChecked(getSettings().isEventsShowPersonalMoves());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalMoves[i18n]: Events: Show Personal Moves"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyMoves), 255)));
        Toggle eventsShowMyMovesConquest = new Toggle();
        eventsShowMyMovesConquest.setListener(new SelectCityHandler(this, eventsShowMyMovesConquest));
        eventsShowMyMovesConquest.setChecked(getSettings().isEventsShowPersonalMovesConquest());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalMovesConquest[i18n]: Events: Show Personal Moves/Conquest"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyMovesConquest), 255)));
        // Declarations of war and wars that ended are likewise separate flags with separate
        // handlers, here and in each later group.
        Toggle eventsShowMyDeclarations = new Toggle();
        eventsShowMyDeclarations.setListener(new MoveUnitHandler(this, eventsShowMyDeclarations));
        eventsShowMyDeclarations.setChecked(getSettings().isEventsShowPersonalDeclarationsOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalDeclarationsOfWar[i18n]: Events: Show Personal Declarations of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyDeclarations), 255)));
        Toggle eventsShowMyWarsEnded = new Toggle();
        eventsShowMyWarsEnded.setListener(new AttackHandler(this, eventsShowMyWarsEnded));
        eventsShowMyWarsEnded.setChecked(getSettings().isEventsShowPersonalWarsThatEnded());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalWarsThatEnded[i18n]: Events: Show Personal Wars that Ended"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyWarsEnded), 255)));
        // Diplomacy appears only in the Personal group; the later groups have captures and deaths
        // in its place.
        Toggle eventsShowMyDiplomacy = new Toggle();
        eventsShowMyDiplomacy.setListener(new FortifyHandler(this, eventsShowMyDiplomacy));
        eventsShowMyDiplomacy.setChecked(getSettings().isEventsShowPersonalDiplomacy());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalDiplomacy[i18n]: Events: Show Personal Diplomacy"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyDiplomacy), 255)));
        // The Personal trades row reads one combined flag, isEventsShowPersonalTradesSupport,
        // while the other groups use a plain Trades getter.
        Toggle eventsShowMyTrades = new Toggle();
        eventsShowMyTrades.setListener(new RecruitHandler(this, eventsShowMyTrades));
        eventsShowMyTrades.setChecked(getSettings().isEventsShowPersonalTradesSupport());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowPersonalTradesSupport[i18n]: Events: Show Personal Trades/Support"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowMyTrades), 255)));
        // The Enemy group opens with intrusions, a flag only this group has. The variable is named
        // eventsShowOpponentEntries while the getter says EnemyIntrusions, so match rows to
        // settings by getter name.
        Toggle eventsShowOpponentEntries = new Toggle();
        eventsShowOpponentEntries.setListener(new EndTurnHandler(this, eventsShowOpponentEntries));
        eventsShowOpponentEntries.setChecked(getSettings().isEventsShowEnemyIntrusions());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyIntrusions[i18n]: Events: Show Enemy Intrusions"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentEntries), 255)));
        // The enemy rows use handler classes such as BuildHandler, TradeHandler and
        // ResearchHandler; which class serves which row is fixed only by these setListener calls.
        Toggle eventsShowOpponentBattles = new Toggle();
        eventsShowOpponentBattles.setListener(new BuildHandler(this, eventsShowOpponentBattles));
        eventsShowOpponentBattles.setChecked(getSettings().isEventsShowEnemyBattles());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyBattles[i18n]: Events: Show Enemy Battles"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentBattles), 255)));
        // Enemy moves and enemy moves/conquest repeat the Personal split, reading
        // isEventsShowEnemyMoves and isEventsShowEnemyMovesConquest.
        Toggle eventsShowOpponentMoves = new Toggle();
        eventsShowOpponentMoves.setListener(new TradeHandler(this, eventsShowOpponentMoves));
        eventsShowOpponentMoves.setChecked(getSettings().isEventsShowEnemyMoves());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyMoves[i18n]: Events: Show Enemy Moves"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentMoves), 255)));
        Toggle eventsShowOpponentMovesConquest = new Toggle();
        eventsShowOpponentMovesConquest.setListener(new ResearchHandler(this, eventsShowOpponentMovesConquest));
        eventsShowOpponentMovesConquest.setChecked(getSettings().isEventsShowEnemyMovesConquest());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyMovesConquest[i18n]: Events: Show Enemy Moves/Conquest"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentMovesConquest), 255)));
        Toggle eventsShowOpponentDeclarations = new Toggle();
        eventsShowOpponentDeclarations.setListener(new DiplomacyHandler(this, eventsShowOpponentDeclarations));
        eventsShowOpponentDeclarations.setChecked(getSettings().isEventsShowEnemyDeclarationsOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyDeclarationsOfWar[i18n]: Events: Show Enemy Declarations of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentDeclarations), 255)));
        Toggle eventsShowOpponentWarsEnded = new Toggle();
        eventsShowOpponentWarsEnded.setListener(new SpyHandler(this, eventsShowOpponentWarsEnded));
        eventsShowOpponentWarsEnded.setChecked(getSettings().isEventsShowEnemyWarsThatEnded());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyWarsThatEnded[i18n]: Events: Show Enemy Wars that Ended"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentWarsEnded), 255)));
        Toggle eventsShowOpponentCaptures = new Toggle();
        eventsShowOpponentCaptures.setListener(new RetreatHandler(this, eventsShowOpponentCaptures));
        eventsShowOpponentCaptures.setChecked(getSettings().isEventsShowEnemyCaptures());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyCaptures[i18n]: Events: Show Enemy Captures"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentCaptures), 255)));
        // Captures and deaths rows appear in the Enemy, Protectorate, Alliance, Protector and
        // Other groups, each time right after wars that ended and right before trades.
        Toggle eventsShowOpponentDeaths = new Toggle();
        eventsShowOpponentDeaths.setListener(new UpgradeHandler(this, eventsShowOpponentDeaths));
        eventsShowOpponentDeaths.setChecked(getSettings().isEventsShowEnemyDeaths());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyDeaths[i18n]: Events: Show Enemy Deaths"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentDeaths), 255)));
        // EnemyTradesHandler closes the Enemy group; from the next row on, each handler class
        // carries the group and event name of its row.
        Toggle eventsShowOpponentTrades = new Toggle();
        eventsShowOpponentTrades.setListener(new EnemyTradesHandler(this, eventsShowOpponentTrades));
        eventsShowOpponentTrades.setChecked(getSettings().isEventsShowEnemyTrades());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowEnemyTrades[i18n]: Events: Show Enemy Trades"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOpponentTrades), 255)));
        // The Protectorate group has eight rows in a fixed order: battles, moves, moves/conquest,
        // declarations of war, wars ended, captures, deaths, trades. The Alliance, Protector and
        // Other groups below repeat exactly this order.
        Toggle eventsShowProtectorateBattles = new Toggle();
        eventsShowProtectorateBattles.setListener(new ProtectorateBattlesHandler(this, eventsShowProtectorateBattles));
        eventsShowProtectorateBattles.setChecked(getSettings().isEventsShowProtectorateBattles());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateBattles[i18n]: Events: Show Protectorate Battles"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateBattles), 255)));
        Toggle eventsShowProtectorateMoves = new Toggle();
        eventsShowProtectorateMoves.setListener(new ProtectorateMovesHandler(this, eventsShowProtectorateMoves));
        eventsShowProtectorateMoves.setChecked(getSettings().isEventsShowProtectorateMoves());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateMoves[i18n]: Events: Show Protectorate Moves"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateMoves), 255)));
        Toggle eventsShowProtectorateMovesConquest = new Toggle();
        eventsShowProtectorateMovesConquest.setListener(new ProtectorateMovesConquestHandler(this, eventsShowProtectorateMovesConquest));
        eventsShowProtectorateMovesConquest.setChecked(getSettings().isEventsShowProtectorateMovesConquest());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateMovesConquest[i18n]: Events: Show Protectorate Moves/Conquest"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateMovesConquest), 255)));
        // The variable name says Wars, but the getter and handler say DeclarationsOfWar; the
        // separate WarsEnded row follows.
        Toggle eventsShowProtectorateWars = new Toggle();
        eventsShowProtectorateWars.setListener(new ProtectorateDeclarationsOfWarHandler(this, eventsShowProtectorateWars));
        eventsShowProtectorateWars.setChecked(getSettings().isEventsShowProtectorateDeclarationsOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateDeclarationsOfWar[i18n]: Events: Show Protectorate Declarations of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateWars), 255)));
        Toggle eventsShowProtectorateWarsEnded = new Toggle();
        eventsShowProtectorateWarsEnded.setListener(new ProtectorateWarsThatEndedHandler(this, eventsShowProtectorateWarsEnded));
        eventsShowProtectorateWarsEnded.setChecked(getSettings().isEventsShowProtectorateWarsThatEnded());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateWarsThatEnded[i18n]: Events: Show Protectorate Wars that Ended"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateWarsEnded), 255)));
        Toggle eventsShowProtectorateCaptures = new Toggle();
        eventsShowProtectorateCaptures.setListener(new ProtectorateCapturesHandler(this, eventsShowProtectorateCaptures));
        eventsShowProtectorateCaptures.setChecked(getSettings().isEventsShowProtectorateCaptures());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateCaptures[i18n]: Events: Show Protectorate Captures"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateCaptures), 255)));
        Toggle eventsShowProtectorateDeaths = new Toggle();
        eventsShowProtectorateDeaths.setListener(new ProtectorateDeathsHandler(this, eventsShowProtectorateDeaths));
        eventsShowProtectorateDeaths.setChecked(getSettings().isEventsShowProtectorateDeaths());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateDeaths[i18n]: Events: Show Protectorate Deaths"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateDeaths), 255)));
        Toggle eventsShowProtectorateTrades = new Toggle();
        eventsShowProtectorateTrades.setListener(new ProtectorateTradesHandler(this, eventsShowProtectorateTrades));
        eventsShowProtectorateTrades.setChecked(getSettings().isEventsShowProtectorateTrades());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorateTrades[i18n]: Events: Show Protectorate Trades"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorateTrades), 255)));
        // The Alliance group begins here. Each getter differs from its Protectorate counterpart
        // only in the group word, for example isEventsShowAllianceBattles against
        // isEventsShowProtectorateBattles.
        Toggle eventsShowAllianceBattles = new Toggle();
        eventsShowAllianceBattles.setListener(new AllianceBattlesHandler(this, eventsShowAllianceBattles));
        eventsShowAllianceBattles.setChecked(getSettings().isEventsShowAllianceBattles());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceBattles[i18n]: Events: Show Alliance Battles"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceBattles), 255)));
        Toggle eventsShowAllianceMoves = new Toggle();
        eventsShowAllianceMoves.setListener(new AllianceMovesHandler(this, eventsShowAllianceMoves));
        eventsShowAllianceMoves.setChecked(getSettings().isEventsShowAllianceMoves());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceMoves[i18n]: Events: Show Alliance Moves"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceMoves), 255)));
        Toggle eventsShowAllianceMovesConquest = new Toggle();
        eventsShowAllianceMovesConquest.setListener(new AllianceMovesConquestHandler(this, eventsShowAllianceMovesConquest));
        eventsShowAllianceMovesConquest.setChecked(getSettings().isEventsShowAllianceMovesConquest());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceMovesConquest[i18n]: Events: Show Alliance Moves/Conquest"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceMovesConquest), 255)));
        Toggle eventsShowAllianceWars = new Toggle();
        eventsShowAllianceWars.setListener(new AllianceDeclarationsOfWarHandler(this, eventsShowAllianceWars));
        eventsShowAllianceWars.setChecked(getSettings().isEventsShowAllianceDeclarationsOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceDeclarationsOfWar[i18n]: Events: Show Alliance Declarations of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceWars), 255)));
        Toggle eventsShowAllianceWarsEnded = new Toggle();
        eventsShowAllianceWarsEnded.setListener(new AllianceWarsThatEndedHandler(this, eventsShowAllianceWarsEnded));
        eventsShowAllianceWarsEnded.setChecked(getSettings().isEventsShowAllianceWarsThatEnded());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceWarsThatEnded[i18n]: Events: Show Alliance Wars that Ended"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceWarsEnded), 255)));
        Toggle eventsShowAllianceCaptures = new Toggle();
        eventsShowAllianceCaptures.setListener(new AllianceCapturesHandler(this, eventsShowAllianceCaptures));
        eventsShowAllianceCaptures.setChecked(getSettings().isEventsShowAllianceCaptures());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceCaptures[i18n]: Events: Show Alliance Captures"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceCaptures), 255)));
        Toggle eventsShowAllianceDeaths = new Toggle();
        eventsShowAllianceDeaths.setListener(new AllianceDeathsHandler(this, eventsShowAllianceDeaths));
        eventsShowAllianceDeaths.setChecked(getSettings().isEventsShowAllianceDeaths());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceDeaths[i18n]: Events: Show Alliance Deaths"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceDeaths), 255)));
        Toggle eventsShowAllianceTrades = new Toggle();
        eventsShowAllianceTrades.setListener(new AllianceTradesHandler(this, eventsShowAllianceTrades));
        eventsShowAllianceTrades.setChecked(getSettings().isEventsShowAllianceTrades());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowAllianceTrades[i18n]: Events: Show Alliance Trades"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowAllianceTrades), 255)));
        // The Protector group is distinct from the Protectorate group above: its getters read
        // isEventsShowProtector… rather than isEventsShowProtectorate…, and it keeps the same
        // eight-row order.
        Toggle eventsShowProtectorBattles = new Toggle();
        eventsShowProtectorBattles.setListener(new ProtectorBattlesHandler(this, eventsShowProtectorBattles));
        eventsShowProtectorBattles.setChecked(getSettings().isEventsShowProtectorBattles());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorBattles[i18n]: Events: Show Protector Battles"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorBattles), 255)));
        Toggle eventsShowProtectorMoves = new Toggle();
        eventsShowProtectorMoves.setListener(new ProtectorMovesHandler(this, eventsShowProtectorMoves));
        eventsShowProtectorMoves.setChecked(getSettings().isEventsShowProtectorMoves());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorMoves[i18n]: Events: Show Protector Moves"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorMoves), 255)));
        Toggle eventsShowProtectorMovesConquest = new Toggle();
        eventsShowProtectorMovesConquest.setListener(new ProtectorMovesConquestHandler(this, eventsShowProtectorMovesConquest));
        eventsShowProtectorMovesConquest.setChecked(getSettings().isEventsShowProtectorMovesConquest());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorMovesConquest[i18n]: Events: Show Protector Moves/Conquest"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorMovesConquest), 255)));
        Toggle eventsShowProtectorWars = new Toggle();
        eventsShowProtectorWars.setListener(new ProtectorDeclarationsOfWarHandler(this, eventsShowProtectorWars));
        eventsShowProtectorWars.setChecked(getSettings().isEventsShowProtectorDeclarationsOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorDeclarationsOfWar[i18n]: Events: Show Protector Declarations of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorWars), 255)));
        Toggle eventsShowProtectorWarsEnded = new Toggle();
        eventsShowProtectorWarsEnded.setListener(new ProtectorWarsThatEndedHandler(this, eventsShowProtectorWarsEnded));
        eventsShowProtectorWarsEnded.setChecked(getSettings().isEventsShowProtectorWarsThatEnded());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorWarsThatEnded[i18n]: Events: Show Protector Wars that Ended"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorWarsEnded), 255)));
        Toggle eventsShowProtectorCaptures = new Toggle();
        eventsShowProtectorCaptures.setListener(new ProtectorCapturesHandler(this, eventsShowProtectorCaptures));
        eventsShowProtectorCaptures.setChecked(getSettings().isEventsShowProtectorCaptures());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorCaptures[i18n]: Events: Show Protector Captures"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorCaptures), 255)));
        Toggle eventsShowProtectorDeaths = new Toggle();
        eventsShowProtectorDeaths.setListener(new ProtectorDeathsHandler(this, eventsShowProtectorDeaths));
        eventsShowProtectorDeaths.setChecked(getSettings().isEventsShowProtectorDeaths());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorDeaths[i18n]: Events: Show Protector Deaths"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorDeaths), 255)));
        Toggle eventsShowProtectorTrades = new Toggle();
        eventsShowProtectorTrades.setListener(new ProtectorTradesHandler(this, eventsShowProtectorTrades));
        eventsShowProtectorTrades.setChecked(getSettings().isEventsShowProtectorTrades());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowProtectorTrades[i18n]: Events: Show Protector Trades"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowProtectorTrades), 255)));
        // The Other group is the last of the eight-row groups and follows the same order and
        // naming.
        Toggle eventsShowOtherBattles = new Toggle();
        eventsShowOtherBattles.setListener(new OtherBattlesHandler(this, eventsShowOtherBattles));
        eventsShowOtherBattles.setChecked(getSettings().isEventsShowOtherBattles());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherBattles[i18n]: Events: Show Other Battles"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherBattles), 255)));
        Toggle eventsShowOtherMoves = new Toggle();
        eventsShowOtherMoves.setListener(new OtherMovesHandler(this, eventsShowOtherMoves));
        eventsShowOtherMoves.setChecked(getSettings().isEventsShowOtherMoves());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherMoves[i18n]: Events: Show Other Moves"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherMoves), 255)));
        Toggle eventsShowOtherMovesConquest = new Toggle();
        eventsShowOtherMovesConquest.setListener(new OtherMovesConquestHandler(this, eventsShowOtherMovesConquest));
        eventsShowOtherMovesConquest.setChecked(getSettings().isEventsShowOtherMovesConquest());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherMovesConquest[i18n]: Events: Show Other Moves/Conquest"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherMovesConquest), 255)));
        Toggle eventsShowOtherWars = new Toggle();
        eventsShowOtherWars.setListener(new OtherDeclarationsOfWarHandler(this, eventsShowOtherWars));
        eventsShowOtherWars.setChecked(getSettings().isEventsShowOtherDeclarationsOfWar());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherDeclarationsOfWar[i18n]: Events: Show Other Declarations of War"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherWars), 255)));
        Toggle eventsShowOtherWarsEnded = new Toggle();
        eventsShowOtherWarsEnded.setListener(new OtherWarsThatEndedHandler(this, eventsShowOtherWarsEnded));
        eventsShowOtherWarsEnded.setChecked(getSettings().isEventsShowOtherWarsThatEnded());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherWarsThatEnded[i18n]: Events: Show Other Wars that Ended"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherWarsEnded), 255)));
        Toggle eventsShowOtherCaptures = new Toggle();
        eventsShowOtherCaptures.setListener(new OtherCapturesHandler(this, eventsShowOtherCaptures));
        eventsShowOtherCaptures.setChecked(getSettings().isEventsShowOtherCaptures());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherCaptures[i18n]: Events: Show Other Captures"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherCaptures), 255)));
        Toggle eventsShowOtherDeaths = new Toggle();
        eventsShowOtherDeaths.setListener(new OtherDeathsHandler(this, eventsShowOtherDeaths));
        eventsShowOtherDeaths.setChecked(getSettings().isEventsShowOtherDeaths());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherDeaths[i18n]: Events: Show Other Deaths"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherDeaths), 255)));
        Toggle eventsShowOtherTrades = new Toggle();
        eventsShowOtherTrades.setListener(new OtherTradesHandler(this, eventsShowOtherTrades));
        eventsShowOtherTrades.setChecked(getSettings().isEventsShowOtherTrades());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowOtherTrades[i18n]: Events: Show Other Trades"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowOtherTrades), 255)));
        // The last two event rows, weather info and droughts, stand outside the groups and still
        // sit above the Game Setup subtitle.
        Toggle eventsShowWeather = new Toggle();
        eventsShowWeather.setListener(new WeatherInfoHandler(this, eventsShowWeather));
        eventsShowWeather.setChecked(getSettings().isEventsShowWeatherInfo());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowWeatherInfo[i18n]: Events: Show Weather Info"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowWeather), 255)));
        // Droughts is the last Toggle in the constructor; the remaining rows use Dropdown and
        // OptionSwitch controls.
        Toggle eventsShowDroughts = new Toggle();
        eventsShowDroughts.setListener(new DroughtsHandler(this, eventsShowDroughts));
        eventsShowDroughts.setChecked(getSettings().isEventsShowDroughts());
        addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("EventsShowDroughts[i18n]: Events: Show Droughts"))),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(eventsShowDroughts), 255)));

        // game setup
        Label subtitle3 = new Label(Messages.translate("GameSetup[i18n]: Game Setup"));
        // Third subtitle. The rows below use a wider five-cell shape with an explanation button
        // between the label and the control.
        addChild(subtitle3);

        // The constructor argument equals the number of entries added below: one "default" entry
        // plus one per AI level, so entry k + 1 holds AiLevel.list()[k].
        Dropdown difficulty = new Dropdown(AiLevel.list().length + 1);
        // As with the speed dropdown, the handler is registered before the entries are added and
        // before the initial index is chosen.
        difficulty.setListener(new DifficultyHandler(this, difficulty));
        // Index 0 is the "default" entry, which stands for a null difficulty in the settings.
        difficulty.add(Messages.translate("default[i18n]: default"));
        // Adds the levels in AiLevel.list() order, shown through toString without passing through
        // Messages. The selection below relies on that order matching the enum ordinals.
        for (int i = 0; i < AiLevel.list().length; i++) {
            difficulty.add(AiLevel.list()[i].toString());
        }
        // Maps the stored value to an index: null selects 0 ("default"); otherwise the index is
        // ordinal + 1, so ordinal 0 lands on index 1 and ordinal 2 on index 3. getDifficulty is
        // called twice, so both calls must return the same value.
        difficulty.setSelectedIndex(getSettings().getDifficulty() == null ? 0 : getSettings().getDifficulty().ordinal() + 1);
        // The ".-..." pattern gives five cells: the 11-wide indent, the label, a PushButton2
        // carrying the translated explanation, a 2-wide spacer, then the bordered dropdown.
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Difficulty[i18n]: Difficulty"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("DifficultyDefaultSetupETC[i18n]: The default difficulty used for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(difficulty, 255)));

        // Nine OptionSwitch rows follow, one per default for newly created games; each uses the
        // default choice set and selects by the ordinal of an enum value read from Settings.
        OptionSwitch commandoEnabled = new OptionSwitch();
        // The choices are loaded before setSelectedIndex runs, so the index given next refers to a
        // position in this default choice set.
        commandoEnabled.useDefaultChoices();
        commandoEnabled.setListener(new CommandoUnitHandler(this, commandoEnabled));
        // The enum ordinal is used directly as the choice index, so the enum's constants must
        // match the default choices in both order and number.
        commandoEnabled.setSelectedIndex(getSettings().getCommandoUnit().ordinal());
        // Unlike the difficulty dropdown, the switch is wrapped in a middle fill-X cell before the
        // scaled border.
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("CommandoUnit[i18n]: Commando Unit"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("CommandoUnitDefaultSetupETC[i18n]: Will decide if commando units are enabled by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(commandoEnabled), 255)));

        // The capture default is a separate setting from the commando default above; this panel
        // sets them independently and does not tie one switch to the other.
        OptionSwitch commandoCapture = new OptionSwitch();
        commandoCapture.useDefaultChoices();
        commandoCapture.setListener(new NationSelectAction(this, commandoCapture));
        commandoCapture.setSelectedIndex(getSettings().getCommandoUnitCapture().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("CommandoUnitDSHCapture[i18n]: Commando Unit - Capture"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("CommandoUnitDSHCaptureDefaultSetupETC[i18n]: Will decide if commando unit captures are enabled by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(commandoCapture), 255)));

        // The four open-travel switches split by territory, friendly or other, and by troop or
        // ruler variant. Each has its own getter, so all four combinations are stored separately.
        OptionSwitch openTravelEnabledFriendly = new OptionSwitch();
        openTravelEnabledFriendly.useDefaultChoices();
        openTravelEnabledFriendly.setListener(new NationAssignAction(this, openTravelEnabledFriendly));
        openTravelEnabledFriendly.setSelectedIndex(getSettings().getOpenTravelFriendly().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OpenTravelFriendly[i18n]: Open Travel: Friendly"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("OpenTravelFriendlyDefaultETC[i18n]: If enabled, troops can be moved onto friendly territory (Allies & Protectorates) by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(openTravelEnabledFriendly), 255)));

        // Each Ruler variant comes right after its troop variant and reads its own getter,
        // getOpenTravelFriendlyRuler here and getOpenTravelOtherRuler below.
        OptionSwitch openTravelEnabledFriendly_Ruler = new OptionSwitch();
        openTravelEnabledFriendly_Ruler.useDefaultChoices();
        openTravelEnabledFriendly_Ruler.setListener(new NationUnassignAction(this, openTravelEnabledFriendly_Ruler));
        openTravelEnabledFriendly_Ruler.setSelectedIndex(getSettings().getOpenTravelFriendlyRuler().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OpenTravelFriendlyRuler[i18n]: Open Travel: Friendly/Ruler"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("OpenTravelFriendlyRulerDefaultETC[i18n]: If enabled, your commando unit can be moved onto friendly territory (Allies & Protectorates) by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(openTravelEnabledFriendly_Ruler), 255)));

        // Open travel onto other territory uses a NationToggleAction instance; like the other
        // setup listeners, it receives this panel and the switch.
        OptionSwitch openTravelEnabledOther = new OptionSwitch();
        openTravelEnabledOther.useDefaultChoices();
        openTravelEnabledOther.setListener(new NationToggleAction(this, openTravelEnabledOther));
        openTravelEnabledOther.setSelectedIndex(getSettings().getOpenTravelOther().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OpenTravelOther[i18n]: Open Travel: Other"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("OpenTravelOtherDefaultETC[i18n]: If enabled, troops can be moved onto non-ally/non-protectorate territory by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(openTravelEnabledOther), 255)));

        // Ruler variant for other territory, read from getOpenTravelOtherRuler and handled by a
        // NationMarkAction instance.
        OptionSwitch openTravelEnabledOther_Ruler = new OptionSwitch();
        openTravelEnabledOther_Ruler.useDefaultChoices();
        openTravelEnabledOther_Ruler.setListener(new NationMarkAction(this, openTravelEnabledOther_Ruler));
        openTravelEnabledOther_Ruler.setSelectedIndex(getSettings().getOpenTravelOtherRuler().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OpenTravelOtherRuler[i18n]: Open Travel: Other/Ruler"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("OpenTravelOtherRulerDefaultETC[i18n]: If enabled, your commando unit can be moved onto non-ally/non-protectorate territory by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(openTravelEnabledOther_Ruler), 255)));

        // The penalty switch is independent of the other-territory travel switches above; nothing
        // in this panel disables it when open travel is off.
        OptionSwitch openTravelPenalty = new OptionSwitch();
        openTravelPenalty.useDefaultChoices();
        openTravelPenalty.setListener(new NationClearAction(this, openTravelPenalty));
        openTravelPenalty.setSelectedIndex(getSettings().getOpenTravelPenalty().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OpenTravelPenalty[i18n]: Open Travel Penalty"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("OpenTravelPenaltyDefaultETC[i18n]: If enabled, troops on non-ally/non-protectorate territory will receive a strength penalty each turn by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(openTravelPenalty), 255)));

        // Happiness default, read from getHappiness; this switch has no connection in this code to
        // the festival key rows shown earlier.
        OptionSwitch happinessEnabled = new OptionSwitch();
        happinessEnabled.useDefaultChoices();
        happinessEnabled.setListener(new NationResetAction(this, happinessEnabled));
        happinessEnabled.setSelectedIndex(getSettings().getHappiness().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Happiness[i18n]: Happiness"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("HappinessDefaultSetupETC[i18n]: Will decide if happiness is enabled by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(happinessEnabled), 255)));

        // Last row of the panel. It is appended after all others, so it ends the vertical stack.
        OptionSwitch randomEventsEnabled = new OptionSwitch();
        randomEventsEnabled.useDefaultChoices();
        randomEventsEnabled.setListener(new NationSwapAction(this, randomEventsEnabled));
        randomEventsEnabled.setSelectedIndex(getSettings().getRandomEvents().ordinal());
        addChild(UiFactory.newSpannedRow(".-...", UiFactory.newCanvasWidth(11),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("RandomEvents[i18n]: Random Events"))),
                UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("RandomEventsDefaultSetupETC[i18n]: Will decide if random events (incidents & inquiries) are enabled by default or not for newly created games."))),
                UiFactory.newCanvasWidth(2),
                UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(randomEventsEnabled), 255)));
    }

    /**
     * The single typed-settings accessor for this panel. It re-reads the app's settings holder on
     * every call instead of caching, so each of the constructor's many calls sees the current
     * callback object.
     */
    private static Settings getSettings() {
        // The cast throws ClassCastException if the callback is not a Settings; the key rows above
        // bypass this accessor and pass the callback uncast.
        return (Settings) BrineNoApp.getSettings().getCallback();
    }

}

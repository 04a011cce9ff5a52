package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.boot.platform.AppContext;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.ui.control.KeyField;
import com.elvovex.lib.ui.geom.dimension.Dimension2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.ui.layout.widget.component.basic.CheckBox;
import com.elvovex.lib.ui.layout.widget.component.basic.ChoiceBox;
import com.elvovex.lib.ui.layout.widget.component.basic.InfoText;
import com.elvovex.lib.ui.layout.widget.component.basic.Label;
import com.elvovex.lib.ui.layout.widget.component.basic.OptionSwitch;
import com.elvovex.lib.ui.layout.widget.component.basic.Subtitle;
import com.elvovex.lib.ui.layout.widget.panel.LinearPanel;
import com.elvovex.lib.math.MathUtil;

/**
 * Vertical list of settings rows: display and control toggles, event filters, and defaults for
 * newly created games. Each control is initialised from the current Settings and receives a
 * listener that is given this panel and the control.
 */
public class SettingsPanel extends LinearPanel {

    public SettingsPanel() {
        // Stacks all rows vertically.
        super(Dimension2.VERTICAL, 100);

        // game display settings
        Subtitle subtitle1 = new Subtitle(Messages.translate("GameDisplay[i18n]: Game Display"));
        add(subtitle1);

        CheckBox tileRelations = new CheckBox();
        tileRelations.setListener(new TileRelationsHandler(this, tileRelations));
        // Each checkbox is seeded from the stored value so the panel opens showing the current
        // settings; the same pattern repeats for every row below.
        tileRelations.setSelected(getSettings().isTileColoringRelations());
        // Every row uses the ".-." span: a label on the left and the control padded to 255 on the
        // right, so all controls line up in one column.
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("TileColoringRelations[i18n]: Tile Coloring: Relations"))),
                Components.createPadded(Components.createMiddleLeft(tileRelations), 255)));

        CheckBox tileFogOfWar = new CheckBox();
        tileFogOfWar.setListener(new BuyUnitHandler(this, tileFogOfWar));
        tileFogOfWar.setSelected(getSettings().isTileColoringFogOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("TileColoringFogOfWar[i18n]: Tile Coloring: Fog of War"))),
                Components.createPadded(Components.createMiddleLeft(tileFogOfWar), 255)));

        CheckBox inputPopupInfo = new CheckBox();
        inputPopupInfo.setListener(new InputPopupInfoHandler(this, inputPopupInfo));
        inputPopupInfo.setSelected(getSettings().isInputPopupInfo());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("InputPopupInfo[i18n]: Input Popup Info"))),
                Components.createPadded(Components.createMiddleLeft(inputPopupInfo), 255)));

        CheckBox settlementNames = new CheckBox();
        settlementNames.setListener(new SettlementNamesHandler(this, settlementNames));
        settlementNames.setSelected(getSettings().isSettlementNames());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("SettlementNames[i18n]: Settlement Names"))),
                Components.createPadded(Components.createMiddleLeft(settlementNames), 255)));

        CheckBox settlementInfo = new CheckBox();
        settlementInfo.setListener(new SettlementInfoHandler(this, settlementInfo));
        settlementInfo.setSelected(getSettings().isSettlementInfo());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("SettlementInfo[i18n]: Settlement Info"))),
                Components.createPadded(Components.createMiddleLeft(settlementInfo), 255)));

        // game controls
        Subtitle subtitle2 = new Subtitle(Messages.translate("GameControls[i18n]: Game Controls"));
        add(subtitle2);

        CheckBox confirmEndTurn = new CheckBox();
        confirmEndTurn.setListener(new AlwaysConfirmEndTurnHandler(this, confirmEndTurn));
        confirmEndTurn.setSelected(getSettings().isAlwaysConfirmEndTurn());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("AlwaysConfirmEndTurn[i18n]: Always Confirm End Turn"))),
                Components.createPadded(Components.createMiddleLeft(confirmEndTurn), 255)));

        CheckBox movementAutoSelect = new CheckBox();
        movementAutoSelect.setListener(new MovementAutoSelectHandler(this, movementAutoSelect));
        movementAutoSelect.setSelected(getSettings().isMovementAutoSelect());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("MovementAutoSelect[i18n]: Movement Auto-Select"))),
                Components.createPadded(Components.createMiddleLeft(movementAutoSelect), 255)));

        CheckBox governorsByDefault = new CheckBox();
        governorsByDefault.setListener(new CityClearAction(this, governorsByDefault));
        governorsByDefault.setSelected(getSettings().isGovernorsByDefault());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("GovernorsByDefault[i18n]: Governors by Default"))),
                Components.createPadded(Components.createMiddleLeft(governorsByDefault), 255)));

        CheckBox minifiedOptions = new CheckBox();
        minifiedOptions.setListener(new CityRemoveAction(this, minifiedOptions));
        minifiedOptions.setSelected(getSettings().isMinifiedOptions());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("MinifiedOptions[i18n]: Minified Options"))),
                Components.createPadded(Components.createMiddleLeft(minifiedOptions), 255)));

        CheckBox inputSlider = new CheckBox();
        inputSlider.setListener(new CityEditAction(this, inputSlider));
        inputSlider.setSelected(getSettings().isInputSlider());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("InputSlider[i18n]: Input Slider"))),
                Components.createPadded(Components.createMiddleLeft(inputSlider), 255)));

        // desktop specific settings
        if (AppContext.instance.getDeviceType() == DeviceType.DESKTOP) {
            CheckBox fastAiToggle = new CheckBox();
            fastAiToggle.setListener(new ActionHandler(this, fastAiToggle));
            fastAiToggle.setSelected(getSettings().isFastAiUpdates());
            add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                    Components.createMiddleLeft(new Label(Messages.translate("FastAIUpdates[i18n]: Fast AI Updates"))),
                    Components.createPadded(Components.createMiddleLeft(fastAiToggle), 255)));
        }

        // only, if at least some shortcuts are possible
        if (Services.getAudio().isAvailable()) {
            KeyField keyMenu = new KeyField();
            // Key fields are bound straight to a settings key on the app settings object instead
            // of being seeded with setSelected, so the stored binding is read and written through
            // that key.
            keyMenu.bind(Settings.KEY_OPEN_MENU, BrineNoApp.getInstance().getSettings());
            keyMenu.setListener(new PlayerAddListener(this, keyMenu));
            add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                    Components.createMiddleLeft(new Label(Messages.translate("KeyOpenMenu[i18n]: Key: Open Menu"))),
                    Components.createPadded(Components.createMiddleLeft(keyMenu), 255)));

            KeyField keyDone = new KeyField();
            keyDone.bind(Settings.KEY_INAUGURATION_PARTY, BrineNoApp.getInstance().getSettings());
            keyDone.setListener(new PlayerRemoveListener(this, keyDone));
            add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                    Components.createMiddleLeft(new Label(Messages.translate("KeyInaugurationParty[i18n]: Key: Inauguration Party"))),
                    Components.createPadded(Components.createMiddleLeft(keyDone), 255)));

            KeyField key8 = new KeyField();
            key8.bind(Settings.KEY_HAPPINESS_FESTIVAL, BrineNoApp.getInstance().getSettings());
            key8.setListener(new PlayerMoveListener(this, key8));
            add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                    Components.createMiddleLeft(new Label(Messages.translate("KeyHappiness Festival[i18n]: Key: Happiness Festival"))),
                    Components.createPadded(Components.createMiddleLeft(key8), 255)));

            KeyField key9 = new KeyField();
            key9.bind(Settings.KEY_FERTILITY_FESTIVAL, BrineNoApp.getInstance().getSettings());
            key9.setListener(new PlayerSelectListener(this, key9));
            add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                    Components.createMiddleLeft(new Label(Messages.translate("KeyFertilityFestival[i18n]: Key: Fertility Festival"))),
                    Components.createPadded(Components.createMiddleLeft(key9), 255)));
        }

        // Choice box for the animation speed factor; the item list and the selected index below
        // must keep the same 0.5 step origin.
        ChoiceBox delay = new ChoiceBox(32);
        delay.setListener(new VolumeChangeHandler(this, delay));

        // 0.5 up to 2.0
        for (int i = 5; i <= 20; i++) {
            // Builds labels from the integer loop counter without floating point, so i = 5 gives
            // "0.5", i = 12 gives "1.2" and i = 20 gives "2.0"; this yields 16 items at indices 0
            // to 15.
            delay.addItem(Messages.translateFormat("factorX[i18n]: factor {0}", (i / 10) + "." + (i % 10)));
        }

        // index 0 corresponds to factor 0.5
        delay.setSelectedIndex(MathUtil.roundHalfToInt(getSettings().getAnimationSpeed() * 10.0F) - 5);
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("AnimationSpeedForEvents[i18n]: Animation Speed for Events"))),
                Components.createPadded(delay, 255)));

        CheckBox eventsShowMyBattles = new CheckBox();
        eventsShowMyBattles.setListener(new ActionEnabledHandler(this, eventsShowMyBattles));
        eventsShowMyBattles.setSelected(getSettings().isEventsShowPersonalBattles());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalBattles[i18n]: Events: Show Personal Battles"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyBattles), 255)));
        CheckBox eventsShowMyMoves = new CheckBox();
        eventsShowMyMoves.setListener(new ActionDisabledHandler(this, eventsShowMyMoves));
        eventsShowMyMoves.setSelected(getSettings().isEventsShowPersonalMoves());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalMoves[i18n]: Events: Show Personal Moves"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyMoves), 255)));
        CheckBox eventsShowMyMovesConquest = new CheckBox();
        eventsShowMyMovesConquest.setListener(new SelectCityHandler(this, eventsShowMyMovesConquest));
        eventsShowMyMovesConquest.setSelected(getSettings().isEventsShowPersonalMovesConquest());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalMovesConquest[i18n]: Events: Show Personal Moves/Conquest"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyMovesConquest), 255)));
        CheckBox eventsShowMyDeclarations = new CheckBox();
        eventsShowMyDeclarations.setListener(new MoveUnitHandler(this, eventsShowMyDeclarations));
        eventsShowMyDeclarations.setSelected(getSettings().isEventsShowPersonalDeclarationsOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalDeclarationsOfWar[i18n]: Events: Show Personal Declarations of War"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyDeclarations), 255)));
        CheckBox eventsShowMyWarsEnded = new CheckBox();
        eventsShowMyWarsEnded.setListener(new AttackHandler(this, eventsShowMyWarsEnded));
        eventsShowMyWarsEnded.setSelected(getSettings().isEventsShowPersonalWarsThatEnded());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalWarsThatEnded[i18n]: Events: Show Personal Wars that Ended"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyWarsEnded), 255)));
        CheckBox eventsShowMyDiplomacy = new CheckBox();
        eventsShowMyDiplomacy.setListener(new FortifyHandler(this, eventsShowMyDiplomacy));
        eventsShowMyDiplomacy.setSelected(getSettings().isEventsShowPersonalDiplomacy());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalDiplomacy[i18n]: Events: Show Personal Diplomacy"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyDiplomacy), 255)));
        CheckBox eventsShowMyTrades = new CheckBox();
        eventsShowMyTrades.setListener(new RecruitHandler(this, eventsShowMyTrades));
        eventsShowMyTrades.setSelected(getSettings().isEventsShowPersonalTradesSupport());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowPersonalTradesSupport[i18n]: Events: Show Personal Trades/Support"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowMyTrades), 255)));
        CheckBox eventsShowOpponentEntries = new CheckBox();
        eventsShowOpponentEntries.setListener(new EndTurnHandler(this, eventsShowOpponentEntries));
        eventsShowOpponentEntries.setSelected(getSettings().isEventsShowEnemyIntrusions());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyIntrusions[i18n]: Events: Show Enemy Intrusions"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentEntries), 255)));
        CheckBox eventsShowOpponentBattles = new CheckBox();
        eventsShowOpponentBattles.setListener(new BuildHandler(this, eventsShowOpponentBattles));
        eventsShowOpponentBattles.setSelected(getSettings().isEventsShowEnemyBattles());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyBattles[i18n]: Events: Show Enemy Battles"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentBattles), 255)));
        CheckBox eventsShowOpponentMoves = new CheckBox();
        eventsShowOpponentMoves.setListener(new TradeHandler(this, eventsShowOpponentMoves));
        eventsShowOpponentMoves.setSelected(getSettings().isEventsShowEnemyMoves());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyMoves[i18n]: Events: Show Enemy Moves"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentMoves), 255)));
        CheckBox eventsShowOpponentMovesConquest = new CheckBox();
        eventsShowOpponentMovesConquest.setListener(new ResearchHandler(this, eventsShowOpponentMovesConquest));
        eventsShowOpponentMovesConquest.setSelected(getSettings().isEventsShowEnemyMovesConquest());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyMovesConquest[i18n]: Events: Show Enemy Moves/Conquest"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentMovesConquest), 255)));
        CheckBox eventsShowOpponentDeclarations = new CheckBox();
        eventsShowOpponentDeclarations.setListener(new DiplomacyHandler(this, eventsShowOpponentDeclarations));
        eventsShowOpponentDeclarations.setSelected(getSettings().isEventsShowEnemyDeclarationsOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyDeclarationsOfWar[i18n]: Events: Show Enemy Declarations of War"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentDeclarations), 255)));
        CheckBox eventsShowOpponentWarsEnded = new CheckBox();
        eventsShowOpponentWarsEnded.setListener(new SpyHandler(this, eventsShowOpponentWarsEnded));
        eventsShowOpponentWarsEnded.setSelected(getSettings().isEventsShowEnemyWarsThatEnded());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyWarsThatEnded[i18n]: Events: Show Enemy Wars that Ended"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentWarsEnded), 255)));
        CheckBox eventsShowOpponentCaptures = new CheckBox();
        eventsShowOpponentCaptures.setListener(new RetreatHandler(this, eventsShowOpponentCaptures));
        eventsShowOpponentCaptures.setSelected(getSettings().isEventsShowEnemyCaptures());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyCaptures[i18n]: Events: Show Enemy Captures"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentCaptures), 255)));
        CheckBox eventsShowOpponentDeaths = new CheckBox();
        eventsShowOpponentDeaths.setListener(new UpgradeHandler(this, eventsShowOpponentDeaths));
        eventsShowOpponentDeaths.setSelected(getSettings().isEventsShowEnemyDeaths());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyDeaths[i18n]: Events: Show Enemy Deaths"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentDeaths), 255)));
        CheckBox eventsShowOpponentTrades = new CheckBox();
        eventsShowOpponentTrades.setListener(new EnemyTradesHandler(this, eventsShowOpponentTrades));
        eventsShowOpponentTrades.setSelected(getSettings().isEventsShowEnemyTrades());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowEnemyTrades[i18n]: Events: Show Enemy Trades"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOpponentTrades), 255)));
        CheckBox eventsShowProtectorateBattles = new CheckBox();
        eventsShowProtectorateBattles.setListener(new ProtectorateBattlesHandler(this, eventsShowProtectorateBattles));
        eventsShowProtectorateBattles.setSelected(getSettings().isEventsShowProtectorateBattles());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateBattles[i18n]: Events: Show Protectorate Battles"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateBattles), 255)));
        CheckBox eventsShowProtectorateMoves = new CheckBox();
        eventsShowProtectorateMoves.setListener(new ProtectorateMovesHandler(this, eventsShowProtectorateMoves));
        eventsShowProtectorateMoves.setSelected(getSettings().isEventsShowProtectorateMoves());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateMoves[i18n]: Events: Show Protectorate Moves"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateMoves), 255)));
        CheckBox eventsShowProtectorateMovesConquest = new CheckBox();
        eventsShowProtectorateMovesConquest.setListener(new ProtectorateMovesConquestHandler(this, eventsShowProtectorateMovesConquest));
        eventsShowProtectorateMovesConquest.setSelected(getSettings().isEventsShowProtectorateMovesConquest());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateMovesConquest[i18n]: Events: Show Protectorate Moves/Conquest"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateMovesConquest), 255)));
        CheckBox eventsShowProtectorateWars = new CheckBox();
        eventsShowProtectorateWars.setListener(new ProtectorateDeclarationsOfWarHandler(this, eventsShowProtectorateWars));
        eventsShowProtectorateWars.setSelected(getSettings().isEventsShowProtectorateDeclarationsOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateDeclarationsOfWar[i18n]: Events: Show Protectorate Declarations of War"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateWars), 255)));
        CheckBox eventsShowProtectorateWarsEnded = new CheckBox();
        eventsShowProtectorateWarsEnded.setListener(new ProtectorateWarsThatEndedHandler(this, eventsShowProtectorateWarsEnded));
        eventsShowProtectorateWarsEnded.setSelected(getSettings().isEventsShowProtectorateWarsThatEnded());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateWarsThatEnded[i18n]: Events: Show Protectorate Wars that Ended"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateWarsEnded), 255)));
        CheckBox eventsShowProtectorateCaptures = new CheckBox();
        eventsShowProtectorateCaptures.setListener(new ProtectorateCapturesHandler(this, eventsShowProtectorateCaptures));
        eventsShowProtectorateCaptures.setSelected(getSettings().isEventsShowProtectorateCaptures());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateCaptures[i18n]: Events: Show Protectorate Captures"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateCaptures), 255)));
        CheckBox eventsShowProtectorateDeaths = new CheckBox();
        eventsShowProtectorateDeaths.setListener(new ProtectorateDeathsHandler(this, eventsShowProtectorateDeaths));
        eventsShowProtectorateDeaths.setSelected(getSettings().isEventsShowProtectorateDeaths());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateDeaths[i18n]: Events: Show Protectorate Deaths"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateDeaths), 255)));
        CheckBox eventsShowProtectorateTrades = new CheckBox();
        eventsShowProtectorateTrades.setListener(new ProtectorateTradesHandler(this, eventsShowProtectorateTrades));
        eventsShowProtectorateTrades.setSelected(getSettings().isEventsShowProtectorateTrades());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorateTrades[i18n]: Events: Show Protectorate Trades"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorateTrades), 255)));
        CheckBox eventsShowAllianceBattles = new CheckBox();
        eventsShowAllianceBattles.setListener(new AllianceBattlesHandler(this, eventsShowAllianceBattles));
        eventsShowAllianceBattles.setSelected(getSettings().isEventsShowAllianceBattles());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceBattles[i18n]: Events: Show Alliance Battles"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceBattles), 255)));
        CheckBox eventsShowAllianceMoves = new CheckBox();
        eventsShowAllianceMoves.setListener(new AllianceMovesHandler(this, eventsShowAllianceMoves));
        eventsShowAllianceMoves.setSelected(getSettings().isEventsShowAllianceMoves());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceMoves[i18n]: Events: Show Alliance Moves"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceMoves), 255)));
        CheckBox eventsShowAllianceMovesConquest = new CheckBox();
        eventsShowAllianceMovesConquest.setListener(new AllianceMovesConquestHandler(this, eventsShowAllianceMovesConquest));
        eventsShowAllianceMovesConquest.setSelected(getSettings().isEventsShowAllianceMovesConquest());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceMovesConquest[i18n]: Events: Show Alliance Moves/Conquest"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceMovesConquest), 255)));
        CheckBox eventsShowAllianceWars = new CheckBox();
        eventsShowAllianceWars.setListener(new AllianceDeclarationsOfWarHandler(this, eventsShowAllianceWars));
        eventsShowAllianceWars.setSelected(getSettings().isEventsShowAllianceDeclarationsOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceDeclarationsOfWar[i18n]: Events: Show Alliance Declarations of War"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceWars), 255)));
        CheckBox eventsShowAllianceWarsEnded = new CheckBox();
        eventsShowAllianceWarsEnded.setListener(new AllianceWarsThatEndedHandler(this, eventsShowAllianceWarsEnded));
        eventsShowAllianceWarsEnded.setSelected(getSettings().isEventsShowAllianceWarsThatEnded());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceWarsThatEnded[i18n]: Events: Show Alliance Wars that Ended"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceWarsEnded), 255)));
        CheckBox eventsShowAllianceCaptures = new CheckBox();
        eventsShowAllianceCaptures.setListener(new AllianceCapturesHandler(this, eventsShowAllianceCaptures));
        eventsShowAllianceCaptures.setSelected(getSettings().isEventsShowAllianceCaptures());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceCaptures[i18n]: Events: Show Alliance Captures"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceCaptures), 255)));
        CheckBox eventsShowAllianceDeaths = new CheckBox();
        eventsShowAllianceDeaths.setListener(new AllianceDeathsHandler(this, eventsShowAllianceDeaths));
        eventsShowAllianceDeaths.setSelected(getSettings().isEventsShowAllianceDeaths());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceDeaths[i18n]: Events: Show Alliance Deaths"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceDeaths), 255)));
        CheckBox eventsShowAllianceTrades = new CheckBox();
        eventsShowAllianceTrades.setListener(new AllianceTradesHandler(this, eventsShowAllianceTrades));
        eventsShowAllianceTrades.setSelected(getSettings().isEventsShowAllianceTrades());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowAllianceTrades[i18n]: Events: Show Alliance Trades"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowAllianceTrades), 255)));
        CheckBox eventsShowProtectorBattles = new CheckBox();
        eventsShowProtectorBattles.setListener(new ProtectorBattlesHandler(this, eventsShowProtectorBattles));
        eventsShowProtectorBattles.setSelected(getSettings().isEventsShowProtectorBattles());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorBattles[i18n]: Events: Show Protector Battles"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorBattles), 255)));
        CheckBox eventsShowProtectorMoves = new CheckBox();
        eventsShowProtectorMoves.setListener(new ProtectorMovesHandler(this, eventsShowProtectorMoves));
        eventsShowProtectorMoves.setSelected(getSettings().isEventsShowProtectorMoves());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorMoves[i18n]: Events: Show Protector Moves"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorMoves), 255)));
        CheckBox eventsShowProtectorMovesConquest = new CheckBox();
        eventsShowProtectorMovesConquest.setListener(new ProtectorMovesConquestHandler(this, eventsShowProtectorMovesConquest));
        eventsShowProtectorMovesConquest.setSelected(getSettings().isEventsShowProtectorMovesConquest());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorMovesConquest[i18n]: Events: Show Protector Moves/Conquest"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorMovesConquest), 255)));
        CheckBox eventsShowProtectorWars = new CheckBox();
        eventsShowProtectorWars.setListener(new ProtectorDeclarationsOfWarHandler(this, eventsShowProtectorWars));
        eventsShowProtectorWars.setSelected(getSettings().isEventsShowProtectorDeclarationsOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorDeclarationsOfWar[i18n]: Events: Show Protector Declarations of War"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorWars), 255)));
        CheckBox eventsShowProtectorWarsEnded = new CheckBox();
        eventsShowProtectorWarsEnded.setListener(new ProtectorWarsThatEndedHandler(this, eventsShowProtectorWarsEnded));
        eventsShowProtectorWarsEnded.setSelected(getSettings().isEventsShowProtectorWarsThatEnded());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorWarsThatEnded[i18n]: Events: Show Protector Wars that Ended"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorWarsEnded), 255)));
        CheckBox eventsShowProtectorCaptures = new CheckBox();
        eventsShowProtectorCaptures.setListener(new ProtectorCapturesHandler(this, eventsShowProtectorCaptures));
        eventsShowProtectorCaptures.setSelected(getSettings().isEventsShowProtectorCaptures());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorCaptures[i18n]: Events: Show Protector Captures"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorCaptures), 255)));
        CheckBox eventsShowProtectorDeaths = new CheckBox();
        eventsShowProtectorDeaths.setListener(new ProtectorDeathsHandler(this, eventsShowProtectorDeaths));
        eventsShowProtectorDeaths.setSelected(getSettings().isEventsShowProtectorDeaths());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorDeaths[i18n]: Events: Show Protector Deaths"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorDeaths), 255)));
        CheckBox eventsShowProtectorTrades = new CheckBox();
        eventsShowProtectorTrades.setListener(new ProtectorTradesHandler(this, eventsShowProtectorTrades));
        eventsShowProtectorTrades.setSelected(getSettings().isEventsShowProtectorTrades());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowProtectorTrades[i18n]: Events: Show Protector Trades"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowProtectorTrades), 255)));
        CheckBox eventsShowOtherBattles = new CheckBox();
        eventsShowOtherBattles.setListener(new OtherBattlesHandler(this, eventsShowOtherBattles));
        eventsShowOtherBattles.setSelected(getSettings().isEventsShowOtherBattles());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherBattles[i18n]: Events: Show Other Battles"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherBattles), 255)));
        CheckBox eventsShowOtherMoves = new CheckBox();
        eventsShowOtherMoves.setListener(new OtherMovesHandler(this, eventsShowOtherMoves));
        eventsShowOtherMoves.setSelected(getSettings().isEventsShowOtherMoves());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherMoves[i18n]: Events: Show Other Moves"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherMoves), 255)));
        CheckBox eventsShowOtherMovesConquest = new CheckBox();
        eventsShowOtherMovesConquest.setListener(new OtherMovesConquestHandler(this, eventsShowOtherMovesConquest));
        eventsShowOtherMovesConquest.setSelected(getSettings().isEventsShowOtherMovesConquest());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherMovesConquest[i18n]: Events: Show Other Moves/Conquest"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherMovesConquest), 255)));
        CheckBox eventsShowOtherWars = new CheckBox();
        eventsShowOtherWars.setListener(new OtherDeclarationsOfWarHandler(this, eventsShowOtherWars));
        eventsShowOtherWars.setSelected(getSettings().isEventsShowOtherDeclarationsOfWar());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherDeclarationsOfWar[i18n]: Events: Show Other Declarations of War"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherWars), 255)));
        CheckBox eventsShowOtherWarsEnded = new CheckBox();
        eventsShowOtherWarsEnded.setListener(new OtherWarsThatEndedHandler(this, eventsShowOtherWarsEnded));
        eventsShowOtherWarsEnded.setSelected(getSettings().isEventsShowOtherWarsThatEnded());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherWarsThatEnded[i18n]: Events: Show Other Wars that Ended"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherWarsEnded), 255)));
        CheckBox eventsShowOtherCaptures = new CheckBox();
        eventsShowOtherCaptures.setListener(new OtherCapturesHandler(this, eventsShowOtherCaptures));
        eventsShowOtherCaptures.setSelected(getSettings().isEventsShowOtherCaptures());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherCaptures[i18n]: Events: Show Other Captures"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherCaptures), 255)));
        CheckBox eventsShowOtherDeaths = new CheckBox();
        eventsShowOtherDeaths.setListener(new OtherDeathsHandler(this, eventsShowOtherDeaths));
        eventsShowOtherDeaths.setSelected(getSettings().isEventsShowOtherDeaths());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherDeaths[i18n]: Events: Show Other Deaths"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherDeaths), 255)));
        CheckBox eventsShowOtherTrades = new CheckBox();
        eventsShowOtherTrades.setListener(new OtherTradesHandler(this, eventsShowOtherTrades));
        eventsShowOtherTrades.setSelected(getSettings().isEventsShowOtherTrades());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowOtherTrades[i18n]: Events: Show Other Trades"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowOtherTrades), 255)));
        CheckBox eventsShowWeather = new CheckBox();
        eventsShowWeather.setListener(new WeatherInfoHandler(this, eventsShowWeather));
        eventsShowWeather.setSelected(getSettings().isEventsShowWeatherInfo());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowWeatherInfo[i18n]: Events: Show Weather Info"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowWeather), 255)));
        CheckBox eventsShowDroughts = new CheckBox();
        eventsShowDroughts.setListener(new DroughtsHandler(this, eventsShowDroughts));
        eventsShowDroughts.setSelected(getSettings().isEventsShowDroughts());
        add(Components.createHorizontalSpan(".-.", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("EventsShowDroughts[i18n]: Events: Show Droughts"))),
                Components.createPadded(Components.createMiddleLeft(eventsShowDroughts), 255)));

        // game setup
        Subtitle subtitle3 = new Subtitle(Messages.translate("GameSetup[i18n]: Game Setup"));
        add(subtitle3);

        // Sized for every AI level plus one leading "default" entry.
        ChoiceBox difficulty = new ChoiceBox(AiLevel.getValues().length + 1);
        difficulty.setListener(new DifficultyHandler(this, difficulty));
        // The "default" entry must be added first, because index 0 stands for a null difficulty
        // when the selection is restored below.
        difficulty.addItem(Messages.translate("default[i18n]: default"));
        // Levels are added in getValues() order, so item i + 1 holds level i and its ordinal lines
        // up with the index used below.
        for (int i = 0; i < AiLevel.getValues().length; i++) {
            difficulty.addItem(AiLevel.getValues()[i].toString());
        }
        // A null difficulty maps to the "default" entry at index 0; any other level maps to its
        // ordinal + 1 to step past that entry, e.g. ordinal 2 gives index 3.
        difficulty.setSelectedIndex(getSettings().getDifficulty() == null ? 0 : getSettings().getDifficulty().ordinal() + 1);
        // Setup rows use the wider ".-..." span, which adds an info text and a small grid gap
        // between the label and the control.
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("Difficulty[i18n]: Difficulty"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("DifficultyDefaultSetupETC[i18n]: The default difficulty used for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(difficulty, 255)));

        OptionSwitch commandoEnabled = new OptionSwitch();
        // The choices must be in place before the selection is set from the stored value.
        commandoEnabled.useDefaultChoices();
        commandoEnabled.setListener(new CommandoUnitHandler(this, commandoEnabled));
        // The selection is taken directly from the enum ordinal, so the order of the enum
        // constants must match the order of the choices from useDefaultChoices; the same holds for
        // every option switch below.
        commandoEnabled.setSelectedIndex(getSettings().getCommandoUnit().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("CommandoUnit[i18n]: Commando Unit"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("CommandoUnitDefaultSetupETC[i18n]: Will decide if commando units are enabled by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(commandoEnabled), 255)));

        OptionSwitch commandoCapture = new OptionSwitch();
        commandoCapture.useDefaultChoices();
        commandoCapture.setListener(new NationSelectAction(this, commandoCapture));
        commandoCapture.setSelectedIndex(getSettings().getCommandoUnitCapture().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("CommandoUnitDSHCapture[i18n]: Commando Unit - Capture"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("CommandoUnitDSHCaptureDefaultSetupETC[i18n]: Will decide if commando unit captures are enabled by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(commandoCapture), 255)));

        OptionSwitch openTravelEnabledFriendly = new OptionSwitch();
        openTravelEnabledFriendly.useDefaultChoices();
        openTravelEnabledFriendly.setListener(new NationAssignAction(this, openTravelEnabledFriendly));
        openTravelEnabledFriendly.setSelectedIndex(getSettings().getOpenTravelFriendly().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("OpenTravelFriendly[i18n]: Open Travel: Friendly"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("OpenTravelFriendlyDefaultETC[i18n]: If enabled, troops can be moved onto friendly territory (Allies & Protectorates) by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(openTravelEnabledFriendly), 255)));

        OptionSwitch openTravelEnabledFriendly_Ruler = new OptionSwitch();
        openTravelEnabledFriendly_Ruler.useDefaultChoices();
        openTravelEnabledFriendly_Ruler.setListener(new NationUnassignAction(this, openTravelEnabledFriendly_Ruler));
        openTravelEnabledFriendly_Ruler.setSelectedIndex(getSettings().getOpenTravelFriendlyRuler().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("OpenTravelFriendlyRuler[i18n]: Open Travel: Friendly/Ruler"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("OpenTravelFriendlyRulerDefaultETC[i18n]: If enabled, your commando unit can be moved onto friendly territory (Allies & Protectorates) by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(openTravelEnabledFriendly_Ruler), 255)));

        OptionSwitch openTravelEnabledOther = new OptionSwitch();
        openTravelEnabledOther.useDefaultChoices();
        openTravelEnabledOther.setListener(new NationToggleAction(this, openTravelEnabledOther));
        openTravelEnabledOther.setSelectedIndex(getSettings().getOpenTravelOther().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("OpenTravelOther[i18n]: Open Travel: Other"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("OpenTravelOtherDefaultETC[i18n]: If enabled, troops can be moved onto non-ally/non-protectorate territory by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(openTravelEnabledOther), 255)));

        OptionSwitch openTravelEnabledOther_Ruler = new OptionSwitch();
        openTravelEnabledOther_Ruler.useDefaultChoices();
        openTravelEnabledOther_Ruler.setListener(new NationMarkAction(this, openTravelEnabledOther_Ruler));
        openTravelEnabledOther_Ruler.setSelectedIndex(getSettings().getOpenTravelOtherRuler().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("OpenTravelOtherRuler[i18n]: Open Travel: Other/Ruler"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("OpenTravelOtherRulerDefaultETC[i18n]: If enabled, your commando unit can be moved onto non-ally/non-protectorate territory by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(openTravelEnabledOther_Ruler), 255)));

        OptionSwitch openTravelPenalty = new OptionSwitch();
        openTravelPenalty.useDefaultChoices();
        openTravelPenalty.setListener(new NationClearAction(this, openTravelPenalty));
        openTravelPenalty.setSelectedIndex(getSettings().getOpenTravelPenalty().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("OpenTravelPenalty[i18n]: Open Travel Penalty"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("OpenTravelPenaltyDefaultETC[i18n]: If enabled, troops on non-ally/non-protectorate territory will receive a strength penalty each turn by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(openTravelPenalty), 255)));

        OptionSwitch happinessEnabled = new OptionSwitch();
        happinessEnabled.useDefaultChoices();
        happinessEnabled.setListener(new NationResetAction(this, happinessEnabled));
        happinessEnabled.setSelectedIndex(getSettings().getHappiness().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("Happiness[i18n]: Happiness"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("HappinessDefaultSetupETC[i18n]: Will decide if happiness is enabled by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(happinessEnabled), 255)));

        OptionSwitch randomEventsEnabled = new OptionSwitch();
        randomEventsEnabled.useDefaultChoices();
        randomEventsEnabled.setListener(new NationSwapAction(this, randomEventsEnabled));
        randomEventsEnabled.setSelectedIndex(getSettings().getRandomEvents().ordinal());
        add(Components.createHorizontalSpan(".-...", Components.createGrid(11),
                Components.createMiddleLeft(new Label(Messages.translate("RandomEvents[i18n]: Random Events"))),
                Components.createMiddleLeft(new InfoText(Messages.translate("RandomEventsDefaultSetupETC[i18n]: Will decide if random events (incidents & inquiries) are enabled by default or not for newly created games."))),
                Components.createGrid(2),
                Components.createPadded(Components.createMiddleFillX(randomEventsEnabled), 255)));
    }

    /**
     * Casts the app-wide settings to this game's Settings type; a ClassCastException follows if
     * the app holds any other kind of settings object.
     */
    private static Settings getSettings() {
        return (Settings) BrineNoApp.getInstance().getSettings();
    }

}

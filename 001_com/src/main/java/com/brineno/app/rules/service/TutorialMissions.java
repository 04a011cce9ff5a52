/*
 * Defines two tutorial missions for the mission catalog: a table of mission entries, a block of
 * numbered Step and Id constants, and a builder that turns a sequence type into an ordered series
 * of stages. One static counter numbers every Step and then every Id in declaration order, so the
 * constants get consecutive numbers and no Step shares a number with an Id. open passes a new
 * instance, the entry table and an achievement key to the inherited launch. buildMission overrides
 * the catalog method and fills a TutorialSequence stage by stage. Each stage pairs hints, each
 * tied to a Step and sometimes to screen coordinates, with the Id conditions attached to it.
 */
package com.brineno.app.rules.service;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.gear.cache.session.mission.MissionEntry;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.Stage;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.emoticon.KeyType;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.a.h.c.markup.IconTagResolver;
import com.elvovex.lib.text.Messages;

/**
 * Final, with a private constructor, so the only instance this class creates is the one open hands
 * to launch; the Step and Id constants are static and shared by every instance.
 */
public final class TutorialMissions extends MissionCatalog {
    /**
     * Two entries in this order: the basic mission with TYPE_A, then the advanced one with TYPE_B.
     * buildMission treats TYPE_A as basic and every other non-null type, TYPE_B included, as
     * advanced. Each label has the form key[i18n]: default text, the same form the hint strings
     * use and the form passed to Messages.translateFormat in the attack hint.
     */
    public static final MissionEntry[] missions = {
        // basic game tutorial mission
        new MissionEntry(TutorialSequence.TYPE_A, "BasicIntro[i18n]: Basic Intro", null, WareLauncher.client,
                                         ByteValue.of(14), ByteValue.of(3)),
        // advanced game tutorial mission
        new MissionEntry(TutorialSequence.TYPE_B, "Advanced[i18n]: Advanced", null, WareLauncher.client,
                                         ByteValue.of(14), ByteValue.of(1))
    };

    /**
     * Private, so open is the only place in this class that creates an instance.
     */
    private TutorialMissions() {}

    /**
     * Static fields initialize in source order. Each Step and Id initializer reads and then bumps
     * this counter, so highlightStep gets 0, the next field 1, and so on through the last Id.
     */
    private static int nextId = 0;
    // all the steps we use
    public static final Step highlightStep = new Step(nextId++);
    /**
     * Numbered 1, one above highlightStep's 0. Inserting, removing or reordering any Step or Id
     * line changes the number of every constant declared after it, Ids included.
     */
    public static final Step declareWarButton = new Step(nextId++); // new war
    public static final Step confirmWarButton = new Step(nextId++); // war confirmation
    /**
     * Each reserved Step still takes a number from the counter. Removing one would move every
     * later Step down by one and every Id down with them.
     */
    public static final Step reservedStep = new Step(nextId++);
    public static final Step buildTroopsButton = new Step(nextId++);
    public static final Step disbandTroopsButton = new Step(nextId++);
    public static final Step disbandShipTroopsButton = new Step(nextId++);
    public static final Step cityViewButton = new Step(nextId++);
    /**
     * growthDecree and pillageDecree are anchors for two of the three hints in the advanced
     * mission's city-decree stage.
     */
    public static final Step growthDecree = new Step(nextId++);
    public static final Step pillageDecree = new Step(nextId++);
    public static final Step closeCityViewButton = new Step(nextId++);
    public static final Step reservedStep2 = new Step(nextId++);
    public static final Step reservedStep3 = new Step(nextId++);
    public static final Step reservedStep4 = new Step(nextId++);
    public static final Step reservedStep5 = new Step(nextId++);
    public static final Step reservedStep6 = new Step(nextId++);
    public static final Step reservedStep7 = new Step(nextId++);
    public static final Step welcomeStep = new Step(nextId++);
    public static final Step endTurnPendingStep = new Step(nextId++);
    public static final Step reservedStep8 = new Step(nextId++);
    public static final Step reservedStep9 = new Step(nextId++);
    public static final Step fortifyButton = new Step(nextId++);
    public static final Step allianceMessageButton = new Step(nextId++);
    public static final Step reservedStep10 = new Step(nextId++);
    public static final Step reservedStep11 = new Step(nextId++);
    public static final Step reservedStep12 = new Step(nextId++);
    public static final Step buildNewTroopsStep = new Step(nextId++);
    public static final Step reservedStep13 = new Step(nextId++);
    public static final Step buildTroopsCountStep = new Step(nextId++);
    public static final Step reservedStep14 = new Step(nextId++);
    public static final Step troopsMoveStep = new Step(nextId++);
    public static final Step reservedStep15 = new Step(nextId++);
    public static final Step reservedStep16 = new Step(nextId++);
    public static final Step reservedStep17 = new Step(nextId++);
    public static final Step reservedStep18 = new Step(nextId++);
    public static final Step reservedStep19 = new Step(nextId++);
    public static final Step reservedStep20 = new Step(nextId++);
    public static final Step reservedStep21 = new Step(nextId++);
    public static final Step reservedStep22 = new Step(nextId++);
    public static final Step fortifyConfirmStep = new Step(nextId++);
    public static final Step reservedStep23 = new Step(nextId++);
    public static final Step allianceRequestStep = new Step(nextId++);
    public static final Step allianceSendStep = new Step(nextId++);
    /**
     * Hint anchor shared by several stages. In the basic mission it anchors the welcome, end-turn
     * and event-view hints; in the advanced mission it anchors the welcome hint.
     */
    public static final Step welcomeStepMain = new Step(nextId++);
    public static final Step endTurnStep = new Step(nextId++);
    public static final Step reservedStep24 = new Step(nextId++);
    public static final Step homeScreenStep = new Step(nextId++);
    /**
     * Numbered 47, below completedStep100's 50. The basic final stage adds the completedStep100
     * hint first, so these numbers follow declaration order, not the order in which the hints are
     * added.
     */
    public static final Step completedStep110 = new Step(nextId++);
    public static final Step assetGoldStep = new Step(nextId++);
    public static final Step assetMoveStep = new Step(nextId++);
    public static final Step completedStep100 = new Step(nextId++);
    public static final Step managementStep = new Step(nextId++);
    public static final Step closeManagementStep = new Step(nextId++);
    public static final Step reservedStep25 = new Step(nextId++);
    public static final Step incomeChartStep = new Step(nextId++);
    public static final Step happinessStep = new Step(nextId++);
    public static final Step taxRateStep = new Step(nextId++);
    public static final Step reservedStep26 = new Step(nextId++);
    public static final Step reservedStep27 = new Step(nextId++);
    public static final Step reservedStep28 = new Step(nextId++);
    public static final Step reservedStep29 = new Step(nextId++);
    public static final Step reservedStep30 = new Step(nextId++);
    public static final Step reservedStep31 = new Step(nextId++);
    public static final Step reservedStep32 = new Step(nextId++);
    public static final Step reservedStep33 = new Step(nextId++);
    public static final Step reservedStep34 = new Step(nextId++);
    public static final Step reservedStep35 = new Step(nextId++);
    public static final Step reservedStep36 = new Step(nextId++);
    public static final Step reservedStep37 = new Step(nextId++);
    public static final Step reservedStep38 = new Step(nextId++);
    public static final Step reservedStep39 = new Step(nextId++);
    public static final Step reservedStep40 = new Step(nextId++);
    public static final Step reservedStep41 = new Step(nextId++);
    public static final Step reservedStep42 = new Step(nextId++);
    public static final Step reservedStep43 = new Step(nextId++);
    public static final Step ambitionStep = new Step(nextId++);
    public static final Step closeStandingsStep = new Step(nextId++);
    public static final Step reservedStep44 = new Step(nextId++);
    public static final Step ambitionStepMain = new Step(nextId++);
    public static final Step ambitionObjectiveStep = new Step(nextId++);
    /**
     * Last Step, numbered 80 (highlightStep 0 plus 80 further fields). The Id block below
     * continues from 81.
     */
    public static final Step reservedStep45 = new Step(nextId++);

    // all the conditions that might end a step
    public static final Id nextAction = new Id(nextId++);
    /**
     * Ids use the same counter, so nextAction is 81 and this is 82. welcomeAction ends both
     * welcome stages and the basic mission's event-view stage.
     */
    public static final Id welcomeAction = new Id(nextId++);
    /**
     * Every use in buildMission passes a ByteValue and sits in a stage whose highlightStep hint
     * carries x, y coordinates. The same pair always goes with the same value: 563, 322 with 98;
     * 460, 239 with 96; 448, 100 with 101; 741, 382 with 17; 815, 450 with 13; 927, 462 with 11.
     * Change the pair and its value together.
     */
    public static final Id targetClickAction = new Id(nextId++); // generic action used with target positions
    public static final Id declareWarAction = new Id(nextId++); // wage war
    public static final Id confirmWarAction = new Id(nextId++); // war confirmation
    public static final Id reservedAction1 = new Id(nextId++); 
    /**
     * Starts the basic troop-building flow. buildNewTroopsAction and buildCountAction end the two
     * stages that follow it.
     */
    public static final Id buildTroopsAction = new Id(nextId++);  // "build troops"
    public static final Id disbandTroopsAction = new Id(nextId++);
    public static final Id disbandShipAction = new Id(nextId++);
    public static final Id cityViewAction = new Id(nextId++); // cities
    public static final Id reservedAction2 = new Id(nextId++);
    public static final Id cityDecreeAction = new Id(nextId++); // "decrees"
    public static final Id reservedAction3 = new Id(nextId++);
    public static final Id reservedAction4 = new Id(nextId++);
    public static final Id reservedAction5 = new Id(nextId++);
    public static final Id reservedAction6 = new Id(nextId++);
    public static final Id reservedAction7 = new Id(nextId++); 
    public static final Id fortifyAction = new Id(nextId++); // fortify
    public static final Id allianceMessageAction = new Id(nextId++);
    public static final Id reservedAction8 = new Id(nextId++);
    public static final Id reservedAction9 = new Id(nextId++);
    public static final Id buildNewTroopsAction = new Id(nextId++);
    public static final Id buildCountAction = new Id(nextId++);
    public static final Id reservedAction10 = new Id(nextId++);
    public static final Id troopsMoveAction = new Id(nextId++); // troops moved
    /**
     * Used only alongside troopsMoveAction, as the second condition of the same basic-mission
     * stage.
     */
    public static final Id troopsMoveConfirmAction = new Id(nextId++); // troops move confirm
    public static final Id reservedAction11 = new Id(nextId++);
    public static final Id reservedAction12 = new Id(nextId++);
    public static final Id reservedAction13 = new Id(nextId++);
    public static final Id reservedAction14 = new Id(nextId++);
    public static final Id reservedAction15 = new Id(nextId++);
    public static final Id reservedAction16 = new Id(nextId++);
    public static final Id fortifyConfirmAction = new Id(nextId++); // troops fortify confirm
    public static final Id reservedAction17 = new Id(nextId++); 
    public static final Id allianceSendAction = new Id(nextId++);
    public static final Id reservedAction18 = new Id(nextId++); 
    public static final Id homeScreenAction = new Id(nextId++);
    /**
     * Ends the final stage of both missions, each time paired with nextAction.
     */
    public static final Id completedAction = new Id(nextId++);
    /**
     * endTurnAction and endTurnConfirmAction end two consecutive basic stages: the end-turn hint,
     * then the confirmation despite pending actions.
     */
    public static final Id endTurnAction = new Id(nextId++);
    public static final Id endTurnConfirmAction = new Id(nextId++);
    public static final Id reservedAction19 = new Id(nextId++);
    /**
     * Ends two advanced stages: closing the management screen and closing the standings.
     */
    public static final Id closeScreenAction = new Id(nextId++);
    public static final Id managementAction = new Id(nextId++);
    public static final Id reservedAction20 = new Id(nextId++);
    public static final Id taxesAction = new Id(nextId++);
    public static final Id reservedAction21 = new Id(nextId++);
    public static final Id reservedAction22 = new Id(nextId++);
    public static final Id reservedAction23 = new Id(nextId++);
    public static final Id reservedAction24 = new Id(nextId++);
    public static final Id reservedAction25 = new Id(nextId++);
    public static final Id reservedAction26 = new Id(nextId++);
    public static final Id reservedAction27 = new Id(nextId++);
    public static final Id reservedAction28 = new Id(nextId++);
    public static final Id reservedAction29 = new Id(nextId++);
    public static final Id reservedAction30 = new Id(nextId++);
    public static final Id reservedAction31 = new Id(nextId++);
    public static final Id reservedAction32 = new Id(nextId++);
    public static final Id reservedAction33 = new Id(nextId++);
    public static final Id reservedAction34 = new Id(nextId++);
    public static final Id reservedAction35 = new Id(nextId++);
    public static final Id reservedAction36 = new Id(nextId++);
    public static final Id ambitionAction = new Id(nextId++);
    public static final Id reservedAction37 = new Id(nextId++);
    public static final Id reservedAction38 = new Id(nextId++);
    /**
     * Last Id, numbered 145, which leaves the counter at 146 once class initialization ends.
     */
    public static final Id ambitionObjectiveAction = new Id(nextId++);
    
    /**
     * Opens the tutorial scenarios.
     */
    public static ResultHolder open(Callback callback) {
        // Passes the callback unchanged, together with a fresh instance, both mission entries and
        // the tutorial achievement key, to the inherited launch, and returns the ResultHolder that
        // launch produces.
        return launch(callback, new TutorialMissions(), missions, AchievementList.awardTutorialKey);
    }

    /**
     * Each branch creates one TutorialSequence for its type and fills it through successive
     * addStage calls. The calls follow the tutorial text from the welcome hint to the completion
     * message, so moving a call changes where that stage sits among the others.
     */
    @Override
    protected TutorialSequence buildMission(SequenceType type) {
        // Stays null only when type is null. Both branches assign a sequence before any stage is
        // added.
        TutorialSequence result = null;
        if (type != null) {
            // Read for every non-null type but used only by the attack hint in the basic mission.
            // The value comes from isIconified() on the callback held by the app settings.
            boolean isTouchMode = BrineNoApp.getSettings().getCallback().isIconified();
            // True only when the boot controller's system info reports the DESKTOP category.
            // Together with the flag above, it selects one of three attack texts.
            boolean isDesktop = (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP);
            // TYPE_A gets the basic mission. Any other non-null type, not only TYPE_B, reaches the
            // else branch and gets the advanced mission.
            if (type.equals(TutorialSequence.TYPE_A)) {
                // first tutorial: basics
                result = TutorialSequence.create(TutorialSequence.TYPE_A, 100);
                // basic welcome
                result.addStage(Stage.create()
                        .addHint(welcomeStepMain, "Tutorial01WelcomeBasicETC[i18n]: Welcome to the tutorial. Press the button to view all current events.")
                        .addCondition(welcomeAction));

                // declare war steps:
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01Declarewar0100ETC[i18n]: This is a game of world domination: select the Ligurians and let's start a war!", 563, 322)
                        .addCondition(targetClickAction, ByteValue.of(98)));
                // The declare-war flow chains the map click on 563, 322 with the declare button
                // and then the confirmation. Each stage ends on its own Id: declareWarAction (84),
                // then confirmWarAction (85).
                result.addStage(Stage.create()
                        .addHint(declareWarButton, "Tutorial01Declarewar200ETC[i18n]: Press the button to initiate your declaration of war!")
                        .addCondition(declareWarAction));
                result.addStage(Stage.create()
                        .addHint(confirmWarButton, "Tutorial01Declarewar300ETC[i18n]: Confirm going to war!")
                        .addCondition(confirmWarAction));
    
                // moving ("attack")
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01TroopsAttack100ETC[i18n]: Let's use your troops to attack the Ligurians!", 460, 239)
                        .addCondition(targetClickAction, ByteValue.of(96))); 
                // The text depends on both flags. Flag true and desktop true gives the left-click
                // text with the MOUSE_PUSH_1X1 icon. Flag true and not desktop gives the tap text
                // with TOUCH_PUSH_1X1. Flag false gives the right-click text with MOUSE_PUSH_2X1.
                // translateFormat puts the icon in place of {0}. The stage reuses 563, 322 and
                // value 98 from the first declare-war stage.
                result.addStage(Stage.create()
                        .addHint(highlightStep, isTouchMode ? (isDesktop ? Messages.translateFormat("Tutorial01TroopsAttack200TouchDesktopETC[i18n]: Attack their troops! Do a {BOLD}left-click{/BOLD} {0} on the target province.", IconTagResolver.iconAid(KeyType.MOUSE_PUSH_1X1)) : Messages.translateFormat("Tutorial01TroopsAttack200TouchETC[i18n]: Attack their troops! {/BOLD}Tap{BOLD} {0} the target province.", IconTagResolver.iconAid(KeyType.TOUCH_PUSH_1X1))) : Messages.translateFormat("Tutorial01TroopsAttack200MouseETC[i18n]: Attack their troops! Do a {BOLD}right-click{/BOLD} {0} on the target province.", IconTagResolver.iconAid(KeyType.MOUSE_PUSH_2X1)), 563, 322)
                        .addCondition(targetClickAction, ByteValue.of(98))); 
                // One of two basic stages with two conditions: troopsMoveAction for the count
                // selection and troopsMoveConfirmAction for the Move press, matching the two parts
                // the hint describes.
                result.addStage(Stage.create()
                        .addHint(troopsMoveStep, "Tutorial01TroopsAttack300ETC[i18n]: Select (1) the number of troops to move above and (2) push [Move] to confirm.")
                        .addCondition(troopsMoveAction) // select province
                        .addCondition(troopsMoveConfirmAction)); // troops selected
    
                // building troops
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01BuildTroops100V02BETC[i18n]: This is your king (with the crown). The king offers a +100% attack and +30% defense bonus. "
                                + "However, if you lose your king, you will lose the game. Make sure to {TINT:ff960006}{BOLD}protect your king{/BOLD}{/TINT} at all cost! Let's build some additional troops for your king!", 448, 100)
                        .addCondition(targetClickAction, ByteValue.of(101))); 
                // Repeats the previous stage's hint position and target value. The text asks for a
                // second click on the same spot, so both stages end on an identical
                // targetClickAction condition with 101.
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01BuildTroops200ETC[i18n]: Click one more time to enter the extras menu!", 448, 100)
                        .addCondition(targetClickAction, ByteValue.of(101))); 
                result.addStage(Stage.create()
                        .addHint(buildTroopsButton, "Tutorial01BuildTroops300ETC[i18n]: Press the button to start building troops!")
                        .addCondition(buildTroopsAction)); // select troops
                // Troop building runs through three single-condition stages: buildTroopsAction,
                // buildNewTroopsAction and buildCountAction, one each for the button, the category
                // and the count the hints describe.
                result.addStage(Stage.create()
                        .addHint(buildNewTroopsStep, "Tutorial01BuildTroops400ETC[i18n]: Let's build some troops!")
                        .addCondition(buildNewTroopsAction)); // select troop category
                result.addStage(Stage.create()
                        .addHint(buildTroopsCountStep, "Tutorial01BuildTroops500ETC[i18n]: Select (1) the number of troops to build above and (2) push [Build] to actually create the troops.")
                        .addCondition(buildCountAction)); // select how many
    
                // conclusion; end turn
                result.addStage(Stage.create()
                        .addHint(assetGoldStep, "Tutorial01AssetGoldETC[i18n]: The amount of gold you own that is available for spending.")
                        .addHint(assetMoveStep, "Tutorial01AssetMoveETC[i18n]: The action points tell you how many orders you can execute each turn.")
                        .addHint(welcomeStepMain, "Tutorial01Endturn100ETC[i18n]: Anyhow, let's complete the turn and go to the next round. Don't forget, this is a game of world domination, so your goal is to take over the world!")

                        .addCondition(endTurnAction)); // end turn
                // Follows the three-hint end-turn stage and ends on endTurnConfirmAction, declared
                // directly after endTurnAction.
                result.addStage(Stage.create()
                        .addHint(endTurnStep, "Tutorial01Endturn110ETC[i18n]: You still have pending actions. Nevertheless, let's confirm that you are done with the turn.")
                        .addCondition(endTurnConfirmAction));
                // The only stage in either mission with no hint. Its sole condition is nextAction,
                // placed between the turn confirmation and the event-view hint.
                result.addStage(Stage.create()
                        .addCondition(nextAction)); // next round
                // Reuses welcomeAction, the condition that ended the opening welcome stage.
                result.addStage(Stage.create()
                        .addHint(welcomeStepMain, "Tutorial01Eventview100ETC[i18n]: The game is played in turn-based WEGO, so only after you finished your entry "
                                + "can you see how your actions actually turned out.")
                        .addCondition(welcomeAction)); // next action
                // Final basic stage: two hints and two conditions, completedAction and nextAction.
                // The advanced mission closes with the same pair.
                result.addStage(Stage.create()
                        .addHint(completedStep100, "Tutorial01Completed100ETC[i18n]: Well done; you have now reached turn number 2!")
                        .addHint(completedStep110, "Tutorial01Completed110ETC[i18n]: Congratulations, that completes Tutorial 1! "
                                + "Feel free to continue playing if you like.\n\n{LINE}Note:{/LINE} "
                                + "all games are saved automatically and you can continue "
                                + "them at anytime where you left off including this tutorial mission.")
                        .addCondition(completedAction)
                        .addCondition(nextAction)); // next round

            } else {
                // second tutorial: advanced
                result = TutorialSequence.create(TutorialSequence.TYPE_B, 100);
    
                // basic welcome
                result.addStage(Stage.create()
                        .addHint(welcomeStepMain, "Tutorial02WelcomeAdvancedETC[i18n]: Welcome to the advanced tutorial. Press the button to view all "
                                + "current events.\n\nNote: You can change the events to display on the settings screen.")
                        .addCondition(welcomeAction));
    
                // fortify
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01Fortify100V02ETC[i18n]: Each city can be fortified if desired and gives a +100% defense bonus.", 741, 382)
                        .addCondition(targetClickAction, ByteValue.of(17))); // first has click
                // Second click on 741, 382 with value 17, identical in position and condition to
                // the first fortify stage.
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01Fortify200ETC[i18n]: Click one more time to enter the advanced menu!", 741, 382)
                        .addCondition(targetClickAction, ByteValue.of(17)));
                result.addStage(Stage.create()
                        .addHint(fortifyButton, "Tutorial01Fortify300ETC[i18n]: Press the button to fortify your city!")
                        .addCondition(fortifyAction));
                // fortifyConfirmAction ends the fortify flow that fortifyAction advanced one stage
                // earlier.
                result.addStage(Stage.create()
                        .addHint(fortifyConfirmStep, "Tutorial01Fortify400ETC[i18n]: Select [Fortify] to confirm.")
                        .addCondition(fortifyConfirmAction));
    
                // Uses 460, 239 and value 96, the same pair as the basic mission's first attack
                // hint.
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01Alliance100ETC[i18n]: It's always nice to have friends! Select the Gaul and let's ask them for an alliance", 460, 239)
                        .addCondition(targetClickAction, ByteValue.of(96))); // now select province
                result.addStage(Stage.create()
                        .addHint(allianceMessageButton, "Tutorial01Alliance200ETC[i18n]: Select the messaging button.")
                        .addCondition(allianceMessageAction)); // select what to do
                // Two hints, one for the dropdown choice and one for the Send button, share a
                // single condition, allianceSendAction.
                result.addStage(Stage.create()
                        .addHint(allianceRequestStep, "Tutorial01Alliance300ETC[i18n]: Select \"Request: Alliance\" from the dropdown menu.")
                        .addHint(allianceSendStep, "Tutorial01Alliance310ETC[i18n]: Select [Send] to send the message.")
                        .addCondition(allianceSendAction));
    
                // taxes and levies
                result.addStage(Stage.create()
                        .addHint(managementStep, "Tutorial01Regnancy100ETC[i18n]: Let's have a look at your nation's management screen.")
                        .addCondition(managementAction)); // management screen
                // All three hints use the addHint overload with an extra false argument, as the
                // city-decree stage does; every other hint uses the forms without it. taxesAction
                // alone ends the stage.
                result.addStage(Stage.create()
                        .addHint(incomeChartStep, false, "Tutorial01Regnancy200ETC[i18n]: Your income and expense chart. You only receive taxes and levies if {TINT:ff800000}happiness is greater than 50%{/TINT} for a settlement!")
                        .addHint(happinessStep, false, "Tutorial01Regnancy210ETC[i18n]: Happiness can by adjusted by the levies you demand. In addition, happiness can be influenced for each city individually also via decrees.")
                        .addHint(taxRateStep, false, "Tutorial01Regnancy220ETC[i18n]: Taxes are currently at 100%. {LINE}Task{/LINE}: change taxes to 50% to receive a constant happiness increase each turn "
                                + "(+2%) but less income overall.")
                        .addCondition(taxesAction)); // change taxes to 50%
                // closeScreenAction here is the same Id that ends the standings stage later in
                // this mission.
                result.addStage(Stage.create()
                        .addHint(closeManagementStep, "Tutorial01Regnancy1500ETC[i18n]: Close the management screen whenever you are ready.")
                        .addCondition(closeScreenAction)); // close management screen
    
                // cities
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01Cityview100ETC[i18n]: Each city allows you perform additional tasks. Let's have a look at Rome.", 815, 450)
                        .addCondition(targetClickAction, ByteValue.of(13))); 
                // Second click on 815, 450 with value 13, matching the previous stage.
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial01Cityview200ETC[i18n]: Click one more time to enter the extended menu!", 815, 450)
                        .addCondition(targetClickAction, ByteValue.of(13))); // second has click
                result.addStage(Stage.create()
                        .addHint(cityViewButton, "Tutorial01Cityview300ETC[i18n]: Press the button to view your city!")
                        .addCondition(cityViewAction)); // city screen
                // Three hints, each with false, and one condition, cityDecreeAction. The third
                // hint mentions closing the city view, but the stage's only condition is the
                // decree choice.
                result.addStage(Stage.create()
                        .addHint(growthDecree, false, "Tutorial01Cityview400ETC[i18n]: Here are various decrees you can enact which influence your "
                                + "population growth and happiness.")
                        .addHint(pillageDecree, false, "Tutorial01Cityview410ETC[i18n]: Pillaging will give you emergency income for a village, but " 
                                + "will severely lower morale and prevent you from recruiting troops in the near future.")
                        .addHint(closeCityViewButton, false, "Tutorial01Cityview420ETC[i18n]: Close the city view whenever you are ready.")
                        .addCondition(cityDecreeAction)); // select decree
    
                // disbanding
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial02DisbandTroops100ETC[i18n]: You have troops that are costing you money that you don't need.", 927, 462)
                        .addCondition(targetClickAction, ByteValue.of(11))); 
                // Second click on 927, 462 with value 11, matching the previous stage.
                result.addStage(Stage.create()
                        .addHint(highlightStep, "Tutorial02DisbandTroops200ETC[i18n]: Click one more time...", 927, 462)
                        .addCondition(targetClickAction, ByteValue.of(11))); // second has click
                result.addStage(Stage.create()
                        .addHint(disbandTroopsButton, "Tutorial02DisbandTroops300ETC[i18n]: Select to disband the troops!")
                        .addCondition(disbandTroopsAction)); // disband option
                // disbandShipAction ends the disband flow that disbandTroopsAction advanced one
                // stage earlier.
                result.addStage(Stage.create()
                        .addHint(disbandShipTroopsButton, "Tutorial0DisbandShipTroopsETC[i18n]: Select (1) the number of troops to disband above and (2) push [Disband] to confirm.")
                        .addCondition(disbandShipAction)); // ship troops selected
    
                // home screen
                result.addStage(Stage.create()
                        .addHint(homeScreenStep, "Tutorial02HomeScreen100ETC[i18n]: This button allows you to center the map at your largest city or the selected unit. Let's try to push it...")
                        .addCondition(homeScreenAction)); // go home
    
                // ambition
                result.addStage(Stage.create()
                        .addHint(ambitionStep, "Tutorial02Ambition100ETC[i18n]: Let's have a look at the game objective.")
                        .addCondition(ambitionAction)); // standings
                // The ambition flow uses three stages, ending on ambitionAction,
                // ambitionObjectiveAction and closeScreenAction in that order.
                result.addStage(Stage.create()
                        .addHint(ambitionStepMain, "Tutorial01Ambition200ETC[i18n]: The game objective is displayed in the standings.")
                        .addCondition(ambitionObjectiveAction)); // have a look at ambition info
                // Two hints, the objective and the close button, share the closeScreenAction
                // condition, which also ended the management-screen stage.
                result.addStage(Stage.create()
                        .addHint(ambitionObjectiveStep, "Tutorial02AmbitionV02300ETC[i18n]: The objective shows the victory condition. The game ends once one player reaches 100 points.")
                        .addHint(closeStandingsStep, "Tutorial02Ambition350ETC[i18n]: Close the standings screen whenever you are ready.")
                        .addCondition(closeScreenAction)); // close standings
    
                // conclusion; end turn
                result.addStage(Stage.create()
                        .addHint(completedStep110, "Tutorial02Completed110ETC[i18n]: Congratulations, that completes Tutorial 2! Feel free to continue "
                                + "playing if you like.\n\n{LINE}Note:{/LINE} "
                                + "have a look at the manual also under [Guide] for more detailed information.")
                        .addCondition(completedAction)
                        .addCondition(nextAction));
            }
        }
        
        // Returns the sequence built by whichever branch ran, or null when type was null.
        return result;
    }

}

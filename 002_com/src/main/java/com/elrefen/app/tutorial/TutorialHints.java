/*
 * Defines the in-game tutorial hints for two topics, the basic and the advanced tutorial, as a
 * HintCatalog subclass. Static HintTarget and HintAction constants take numbers from one shared
 * counter in declaration order, and the scripted steps refer to them by field. getHints asks the
 * superclass for a HintSession and fills one HintSet with HintStep entries in a fixed order, each
 * pairing highlighted targets and text with the action, and for board steps the positions, it is
 * tied to. It then selects the set's first step. complete hands a session back to the superclass
 * with the app's assets and, once the assets report the tutorial finished, increments a tutorial
 * achievement counter. Instances come only from the static create factory.
 */
package com.elrefen.app.tutorial;

import com.elrefen.app.main.AppLocator;
import com.elrefen.app.main.world.board.tile.coord.Position;
import com.elrefen.app.render.TileRenderer;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.gear.daemon.state.hint.HintCatalog;
import com.elvovex.lib.gear.ware.hint.HintSession;
import com.elvovex.lib.base.pict.layout.align.Direction;

/**
 * The class is final and its constructor is private, so the only instances are those create
 * builds. The topic constants basicTutorial and advancedTutorial, used throughout, are not
 * declared here and resolve through the superclass.
 */
public final class TutorialHints extends HintCatalog {

  /**
   * These are the topics create hands to createHolder. Both elements are superclass static fields,
   * and the language initializes a superclass before this class's static fields, so neither entry
   * is read before it is set. getTitle recognizes exactly these two topics. getHints treats any
   * non-null topic other than basicTutorial as the advanced one.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintTopic[] tutorialIds = {
      basicTutorial, advancedTutorial };

  // targets and actions share one running ordinal
  private static int nextOrdinal = 0;
  /**
   * Static initializers run in textual order, so each nextOrdinal++ hands out the current value
   * and then advances it. highlightArea gets 0, declareWarButton gets 1, and the last target,
   * standingsTableButton, gets 94, which makes 95 targets numbered 0 to 94. Inserting, removing or
   * moving any declaration renumbers every constant after it, targets and actions alike. The
   * counter must stay declared above these fields, because reading a later-declared static by
   * simple name in a field initializer is an illegal forward reference. highlightArea is the
   * single target shared by every board-tile step in both scripts.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintTarget highlightArea = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget declareWarButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget confirmWarButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget levelDownButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget closeLevelViewButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget buildTroopsButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  /**
   * Shared by the lumberyard, quarry, mine and harbor sequences, and offered again in the advanced
   * level-down step. Every use except the level-down one is tied to buildStructureStep.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintTarget buildStructureButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget disbandShipButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget confirmDisbandButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget viewCityButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget inspectDetailButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget decreesPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget cityListPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget buildEstateButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget closeCityViewButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget inspectHorsemenButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget unitModalityLabel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget unitStrengthLabel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget unitHitPointsLabel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget unitAttritionLabel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget unitModifiersLabel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget inspectParametersButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget mapCenterPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget homeScreenButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget standingsPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget ambitionPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget resourcePanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget equipOffenseButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget confirmEquipButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget recruitPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget leaveFieldButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget movementOptionsPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget settlementPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget mineButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget encampButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  /**
   * Reused by the troop, lumberyard, quarry, mine and harbor sequences. Each use sits right after
   * the step that opens the build window and is tied to selectBuildingStep.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintTarget selectBuildingButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  /**
   * Follows selectBuildingButton in every build sequence, always with Direction.NORTH and always
   * tied to confirmBuildStep.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintTarget confirmBuildButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget closeBuildWindowButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget cityBuildButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget createBuildingButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget infoButtonsPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget closeViewButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget selectResearchButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget beginResearchButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget marketPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  /**
   * Used for the first step of each script and for the end-turn and event-view steps near its end.
   * The paired action changes between welcomeEventStep and endTurnStep depending on the position
   * in the script.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintTarget endTurnButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget endTurnWarnButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget idleUnitButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget nextIdlePanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget homeScreenButtonPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget completeTutorialPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget turnTwoPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget managementButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget closeManagementButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget incomePanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget incomeChartPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget levyPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget continueResourcesButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget pricingHistoryPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget buyWoodButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget tradeAmountPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget confirmTradeButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget researchedListPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget continueResearchButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget researchedInventionsPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget noResearchPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget researchChoicePanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget researchStartPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget beginResearchPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget stockpilePanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget marketBuyPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget reserveButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget sellButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget tokenPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget lumberyardPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget harborPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget ambitionObjectivePanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget standingsRankPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget objectiveButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget standingsButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget pendingPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget swordsmanPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget archerPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget spearmanPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget horsemanPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget elephantPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget levelDownPanel = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget movementButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget attackButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget ambitionButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget closeStandingsButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget buildHarborButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget ambitionEndButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget objectiveTextButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintTarget standingsTableButton = new com.elvovex.lib.gear.ware.hint.HintTarget(nextOrdinal++);

  /**
   * Action constants continue the same counter after the targets. noActionStep gets 95 and
   * ambitionEndStep, the last of 74 actions, gets 94 + 74 = 168, which leaves nextOrdinal at 169
   * once the class is initialized. Because targets and actions draw from one sequence, no target
   * shares a number with an action. noActionStep is the only action of the bare step between
   * ending a turn and viewing events, and each script's final step lists it as well.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction noActionStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Tied to both the opening step and the event-view step after the turn change in each script, so
   * it ends two steps per set.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction welcomeEventStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Passed to until together with one or more Position values in every board step. The positions,
   * not the action alone, tell one tile step from the next.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction highlightStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction declareWarStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction confirmWarStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction levelDownStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Ends two consecutive parts of the advanced script: the level-down view step with the build and
   * close buttons, and the movement-options step. Both of those steps are therefore tied to the
   * same action.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction movementStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction buildTroopsStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Tied to the build-structure button step in the lumberyard, quarry, mine and harbor sequences,
   * but not in the level-down step, which offers that button under movementStep.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction buildStructureStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction disbandShipStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction confirmDisbandStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction cityViewStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction cityViewConfirmStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction cityEstateStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction cityBuildStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction decreeStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction inspectHorsemenStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction unitParameterStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction closeManagementStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction managementStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction incomeStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction resourceStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction buyWoodStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction equipOffenseStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction confirmEquipStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction reviewStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction unitLevelStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction idleCheckStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction mapAreaStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Shared by every build sequence in both scripts. Each occurrence is reached only after the
   * matching open-build step, so the constant is not specific to troops or structures.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction selectBuildingStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Shared confirm action for all five build sequences. Only the troop sequence follows it with a
   * separate close-window step.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction confirmBuildStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction closeBuildStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction cityStructureStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction cityOutputStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction closeCityStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction researchSelectStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction beginResearchStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction marketStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction tradeStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction homeScreenStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction completionStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction endTurnStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction pendingActionsStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction idleUnitStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  /**
   * Ends the management-close step in the basic script and the standings-close step in the
   * advanced one. The city view's close buttons use closeCityStep and decreeStep instead.
   */
  public static final com.elvovex.lib.gear.ware.hint.HintAction closeViewStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction managementOpenStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction resourceTradeStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction incomeChartStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction buyStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction tradeAmountStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction continueResearchStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction researchListStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction researchCancelStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction pricingStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction levyStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction stockpileStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction reserveStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction tokenStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction lumberStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction harborStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction objectiveStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction rankingStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction swordsmanStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction archerStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction spearmanStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction horsemanStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction elephantStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction levelDownPanelStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction movementOptionStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction attackStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction ambitionStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction ambitionOpenStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction standingsStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  public static final com.elvovex.lib.gear.ware.hint.HintAction ambitionEndStep = new com.elvovex.lib.gear.ware.hint.HintAction(nextOrdinal++);
  
  /**
   * Takes no arguments and does no setup of its own; all hint content is built anew on each
   * getHints call.
   */
  private TutorialHints() {
  }

  /**
   * Builds the holder through the superclass's static createHolder, passing a fresh catalog and
   * the two tutorial topics. The callback is passed through unchanged. Each call creates a new
   * TutorialHints instance.
   */
  public static Holder create(Callback callback) {
  	return TutorialHints.createHolder(callback, new TutorialHints(), tutorialIds);
  }

  /**
   * Maps each of the two tutorial topics to its title string with equals, testing basicTutorial
   * first. Any other topic throws a RuntimeException whose message names it, so a topic added to
   * tutorialIds also needs a branch here. A null argument fails earlier, with a
   * NullPointerException from the first equals call.
   */
  @Override
  public String getTitle(com.elvovex.lib.gear.ware.hint.HintTopic hintId) {
    if (hintId.equals(basicTutorial))
      return "BasicIntro[i18n]: Basic Intro";
    if (hintId.equals(advancedTutorial))
      return "Advanced[i18n]: Advanced";
    throw new RuntimeException("Hint not implemented: " + hintId);
  }

  /**
   * Starts from a session the superclass creates for the topic and the app's assets. For a
   * non-null topic it builds one HintSet of steps, adds that set to the session and selects the
   * first step. Steps keep the order in which they are added. Each highlight pairs a target
   * constant with a text that starts with a key and an [i18n] marker before the wording, and each
   * until names the action, plus positions for board steps, that the step is tied to. A null topic
   * gets the session back with no set added and nothing selected.
   */
  @Override
  public HintSession getHints(com.elvovex.lib.gear.ware.hint.HintTopic hintId) {
    // createSession runs before the null check below, so it is called even when hintId is null.
    HintSession hints = super.createSession(hintId, AppLocator.get().getAssets());
    // Stays null only when hintId is null. Both branches below assign it before it is added to the
    // session and before getFirst is called on it.
    com.elvovex.lib.gear.ware.hint.HintSet hintSet = null;

    if (((Assets)AppLocator.get().getAssets()).isTutorialSkipped()) {
    }

    // A null topic skips all set building, and the session from createSession is returned as it
    // is.
    if (hintId != null) {
      // Only basicTutorial is tested here. Every other non-null topic, not only advancedTutorial,
      // falls to the else branch and receives the advanced script.
      if (hintId.equals(basicTutorial)) {
        // The set is tagged with the same topic the session was created for. The numeric second
        // argument is passed as given.
        hintSet = com.elvovex.lib.gear.ware.hint.HintSet.create(basicTutorial, 100);
        // This step is added first, so select at the end of the branch starts the session on it.
        // The same endTurnButton and welcomeEventStep pair returns near the end of the set, after
        // the turn has been ended.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(endTurnButton, "Tutorial01WelcomeBasicETC[i18n]: Welcome to the tutorial. Press the button to view all current events.")
              .until(welcomeEventStep));
        // Every board step follows one pattern. The highlight uses highlightArea with a pixel
        // point from scaledX(c) and scaledY(c, r), and until passes Position.of(c, r) with the
        // same column and row, here column 25 and row 15. Moving a step to another tile means
        // changing all four numbers together; otherwise the drawn point and the expected position
        // refer to different tiles.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01Declarewar101ETC[i18n]: This is a wargame, so select the Lingurians and let's start a war!", scaledX(25), scaledY(25, 15))
              .until(highlightStep, Position.of(25, 15)));
        // The war declaration takes two steps: this button step, then a separate confirmation step
        // with its own target and action.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(declareWarButton, "Tutorial01Declarewar200ETC[i18n]: Press the button to initiate your declaration of war!")
              .until(declareWarStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmWarButton, "Tutorial01Declarewar300ETC[i18n]: Confirm going to war!")
              .until(confirmWarStep));
        // The attack is split across two board steps: first the tile at column 26, row 17, then
        // the enemy tile at column 25, row 15. That second tile is the same one selected before
        // the war was declared.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01SwordsmanAttack101ETC[i18n]: Now that we are at war, let's use your swordsmen to attack the Ligurians!", scaledX(26), scaledY(26, 17))
              .until(highlightStep, Position.of(26, 17)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01SwordsmanAttack200ETC[i18n]: Attack their troops!", scaledX(25), scaledY(25, 15))
              .until(highlightStep, Position.of(25, 15)));
        // Two steps in a row use the tile at column 30, row 19. The second step's text asks for
        // one more click, so this tile is selected twice before the equip button step comes up.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01CommandoUnit100ETC[i18n]: This is your ruler (with the rotating sword). The ruler offers a +100% attack and +30% defense bonus. However, if you lose your ruler, you will lose the game. Make sure to {TINT:ff960006}{BOLD}protect your ruler{/BOLD}{/TINT} at all cost! Let's equip your ruler with offense capabilities!", scaledX(30), scaledY(30, 19))
              .until(highlightStep, Position.of(30, 19)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01CommandoUnit200ETC[i18n]: Click one more time to enter the extras menu!", scaledX(30), scaledY(30, 19))
              .until(highlightStep, Position.of(30, 19)));
        // Equipping takes two steps, the equip button and then its confirmation. The confirmation
        // step is the first in this script to pass a Direction, which selects the longer highlight
        // overload.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(equipOffenseButton, "Tutorial01CommandoUnit300ETC[i18n]: Select the button to equip your ruler with offense capabilities!")
              .until(equipOffenseStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmEquipButton, "Tutorial01CommandoUnit400ETC[i18n]: Confirm equipping with offense capabilities!", Direction.SOUTH)
              .until(confirmEquipStep));
        // The tile at column 29, row 19 is also used later by the city-view step, so both
        // sequences start from the same board selection.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01BuildTroops101ETC[i18n]: We need more troops to attack. Let's build some in Rome!", scaledX(29), scaledY(29, 19))
              .until(highlightStep, Position.of(29, 19)));
        // The troop build runs four button steps in a fixed order: buildTroopsButton,
        // selectBuildingButton, confirmBuildButton and closeBuildWindowButton. Only the first of
        // these has an action specific to troops.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildTroopsButton, "Tutorial01BuildTroops200ETC[i18n]: Press the button to start building troops!")
              .until(buildTroopsStep));
        // selectBuildingStep and confirmBuildStep are also used by the lumberyard, quarry, mine
        // and harbor sequences. A change to what those actions stand for therefore affects every
        // build sequence in both scripts.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(selectBuildingButton, "Tutorial01BuildTroops300ETC[i18n]: Let's build some units!")
              .until(selectBuildingStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmBuildButton, "Tutorial01BuildTroops400ETC[i18n]: Push the button to actually create the unit.", Direction.NORTH)
              .until(confirmBuildStep));
        // Only the troop sequence has a close-window step. The lumberyard, quarry and mine
        // sequences end at their confirm step and go straight on to the next board tile.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(closeBuildWindowButton, "Tutorial01BuildTroops500ETC[i18n]: Close the window whenever you are ready.", Direction.SOUTH)
              .until(closeBuildStep));
        // The lumberyard sequence selects the tile at column 28, row 18, then runs the build,
        // select and confirm button steps.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01BuildLumberyard101ETC[i18n]: Your nation will need wood to build troops. Let's build a lumberyard. Areas to build lumberyards are specially marked.", scaledX(28), scaledY(28, 18))
              .until(highlightStep, Position.of(28, 18)));
        // Paired with buildStructureStep, not buildTroopsStep. The quarry, mine and harbor
        // sequences open their build windows with this same target and action pair.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildStructureButton, "Tutorial01BuildLumberyard200ETC[i18n]: Press the button to start building a lumberyard!")
              .until(buildStructureStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(selectBuildingButton, "Tutorial01BuildLumberyard300ETC[i18n]: Select the lumberyard!")
              .until(selectBuildingStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmBuildButton, "Tutorial01BuildLumberyard400ETC[i18n]: Push the button to confirm building the lumberyard.", Direction.NORTH)
              .until(confirmBuildStep));
        // The quarry sequence uses the same three button steps as the lumberyard, starting from
        // the tile at column 35, row 21.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01BuildQuarry101ETC[i18n]: Your nation will need stone to build and repair structures. Let's build a quarry. Areas to build quarries are specially marked.", scaledX(35), scaledY(35, 21))
              .until(highlightStep, Position.of(35, 21)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildStructureButton, "Tutorial01BuildQuarry200ETC[i18n]: Press the button to start building a quarry!")
              .until(buildStructureStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(selectBuildingButton, "Tutorial01BuildQuarry300ETC[i18n]: Select the quarry!")
              .until(selectBuildingStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmBuildButton, "Tutorial01BuildQuarry400ETC[i18n]: Push the button to confirm building the quarry.", Direction.NORTH)
              .until(confirmBuildStep));
        // The mine sequence starts from the tile at column 24, row 21 and follows the same
        // three-step build pattern.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01BuildIronMine101ETC[i18n]: Your nation will need iron to build advanced troops. Let's build a iron mine. Areas to build mines are specially marked.", scaledX(24), scaledY(24, 21))
              .until(highlightStep, Position.of(24, 21)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildStructureButton, "Tutorial01BuildIronMine200ETC[i18n]: Press the button to start building a mine!")
              .until(buildStructureStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(selectBuildingButton, "Tutorial01BuildIronMine300ETC[i18n]: Select the mine!")
              .until(selectBuildingStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmBuildButton, "Tutorial01BuildIronMine400ETC[i18n]: Push the button to confirm building the iron mine.", Direction.NORTH)
              .until(confirmBuildStep));
        // Starts the city-view part from the city tile at column 29, row 19, which is the same
        // tile used for the troop build.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial01Cityview101ETC[i18n]: Each city allows you to build additional structures within. Those structures allow you to e.g. build swordsmen and mounted troops. Let's have a look at Rome.", scaledX(29), scaledY(29, 19))
              .until(highlightStep, Position.of(29, 19)));
        // Opens the city view, tied to cityViewStep. The other city-view action constants declared
        // above do not appear in either script.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(viewCityButton, "Tutorial01Cityview200ETC[i18n]: Press the button to view your city!")
              .until(cityViewStep));
        // The estate button's step is tied to cityBuildStep, and the next step's cityBuildButton
        // is tied to cityStructureStep. Pair them by the constants actually passed, not by similar
        // names.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildEstateButton, "Tutorial01Cityview301ETC[i18n]: Let's build another city estate such as a blacksmith. In return we can build swordsmen in the city!", Direction.NORTH)
              .until(cityBuildStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(cityBuildButton, "Tutorial01Cityview401ETC[i18n]: Select the build button for the structure to create. E.g. select the blacksmith to later build swordsmen in the city!")
              .until(cityStructureStep));
        // This is the first step with two highlight calls. Both targets get their text at once
        // with different directions, and the single until applies to the whole step.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(infoButtonsPanel, "Tutorial01Cityview500ETC[i18n]: Pushing the '?'-buttons gives you additional info of what the various variables mean.", Direction.WEST)
              .highlight(createBuildingButton, "Tutorial01Cityview510ETC[i18n]: Push the button to actually create the building.", Direction.SOUTH)
              .until(cityOutputStep));
        // Closes the building view with closeViewButton under closeCityStep. The city view itself
        // is closed in the next step through a different target.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(closeViewButton, "Tutorial01Cityview600ETC[i18n]: Close the view whenever you are ready.", Direction.SOUTH)
              .until(closeCityStep));
        // Pairs the decrees text with closeCityViewButton. The step is tied to decreeStep, so
        // closing the city view is what this step waits on, not the decree panel.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(decreesPanel, "Tutorial01Cityview800ETC[i18n]: Here are various decrees you can enact which influence your population growth and happiness.", Direction.NORTH)
              .highlight(closeCityViewButton, "Tutorial01Cityview810ETC[i18n]: Close the city view whenever you are ready.", Direction.SOUTH)
              .until(decreeStep));
        // Opens the management screen under managementOpenStep. The similarly named managementStep
        // constant is not used by either script.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(managementButton, "Tutorial01Regnancy100ETC[i18n]: Let's have a look at your nation's management screen")
              .until(managementOpenStep));
        // Three highlights in one step, the last one on the button that continues to resources.
        // The step is tied to incomeChartStep.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(incomeChartPanel, "Tutorial01Regnancy200ETC[i18n]: Your income and expense chart. You only receive taxes and levies if {TINT:ff800000}happiness is greater than 50%{/TINT} for a settlement!", Direction.WEST)
              .highlight(levyPanel, "Tutorial01Regnancy210ETC[i18n]: Happiness can by adjusted by the levies you demand. In addition, happiness can be influenced for each city individually also via decrees.")
              .highlight(continueResourcesButton, "Tutorial01Regnancy250ETC[i18n]: Continue to 'Resources' whenever you are ready.", Direction.SOUTH)
              .until(incomeChartStep));
        // Pairs the pricing history with the buy button and is tied to buyStep. The buyWoodStep
        // constant is not the one used here.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(pricingHistoryPanel, "Tutorial01Regnancy280ETC[i18n]: The pricing history for all the items available for purchase and sale. Other player's trades will influence the market.", Direction.SOUTH)
              .highlight(buyWoodButton, "Tutorial01Regnancy285ETC[i18n]: You will need some more wood in the long run. Let's purchase some right now. Select the [Buy]-button.")
              .until(buyStep));
        // Shows the amount panel and the confirm button together. The single tradeAmountStep
        // action ends both.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(tradeAmountPanel, "Tutorial01Regnancy290ETC[i18n]: Select amount you want to trade.")
            .highlight(confirmTradeButton, "Tutorial01Regnancy295ETC[i18n]: Select to confirm the trade.", Direction.SOUTH)
            .until(tradeAmountStep));
        // Moves from resources to research under continueResearchStep.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(continueResearchButton, "Tutorial01Regnancy350ETC[i18n]: Continue to 'Research' whenever you are ready.", Direction.SOUTH)
              .until(continueResearchStep));
        // Shows the researched list and the empty-research notice in one step tied to
        // researchListStep. The notice's text assumes no research is running when the step is
        // reached.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(researchedInventionsPanel, "Tutorial01Regnancy401ETC[i18n]: This is your list of already researched inventions in this scenario. Research gives you additional building options and more.", Direction.NORTH)
              .highlight(noResearchPanel, "Tutorial01Regnancy450ETC[i18n]: You don't currently have any research ongoing. Please select one.")
              .until(researchListStep));
        // The research part ends with two button steps, select and begin, each tied to its own
        // action.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(selectResearchButton, "Tutorial01Regnancy500ETC[i18n]: Select the research you would like to start!")
              .until(researchSelectStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(beginResearchButton, "Tutorial01Regnancy600ETC[i18n]: Push the button to actually begin the research.", Direction.SOUTH)
              .until(beginResearchStep));
        // Closes the management screen with closeManagementButton under the shared closeViewStep,
        // which the advanced script uses for the standings screen.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(closeManagementButton, "Tutorial01Regnancy1500ETC[i18n]: Close the management screen whenever you are ready.", Direction.SOUTH)
              .until(closeViewStep));
        // Ends the turn under endTurnStep. The next step's text assumes pending actions remain, so
        // it expects the warning button to appear.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(endTurnButton, "Tutorial01Endturn100ETC[i18n]: Let's complete the turn and go to the next round.")
              .until(endTurnStep));
        // Same warning-confirm step as in the advanced script, tied to pendingActionsStep.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(endTurnWarnButton, "Tutorial01Endturn110ETC[i18n]: You still have pending actions. Nevertheless, let's confirm that you are done with the turn.")
              .until(pendingActionsStep));
        // A step with no highlight, tied only to noActionStep, sits between ending the turn and
        // the event view of the next turn. The advanced script has the same bare step at the same
        // point.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .until(noActionStep));
        // Event view after the turn change, reusing the opening step's target and action pair.
        hintSet.add(com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(endTurnButton, "Tutorial01Eventview100ETC[i18n]: The game is played in turn-based WEGO, so only after you finished your entry can you see how your actions actually turned out.")
            .until(welcomeEventStep));
        // The final step carries two highlights and chains two until calls, completionStep and
        // noActionStep. No step is added after it.
        hintSet.add(com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(turnTwoPanel, "Tutorial01Completed100ETC[i18n]: Well done; you have now reached turn number 2!")
            .highlight(completeTutorialPanel, "Tutorial01Completed110ETC[i18n]: Congratulations, that completes Tutorial 1! Feel free to continue playing if you like.\n\n{LINE}Note:{/LINE} all games are saved automatically and you can continue them at anytime where you left off including this tutorial mission.", Direction.SOUTH)
            .until(completionStep)
            .until(noActionStep));
        // Adds the completed set to the session's list. This is the only set added for the basic
        // topic.
        hints.getSets().add(hintSet);
      }
      else {

        // Built for every non-null topic other than basicTutorial, and always tagged with
        // advancedTutorial whatever topic was passed.
        hintSet = com.elvovex.lib.gear.ware.hint.HintSet.create(advancedTutorial, 100);
        // First step of the advanced script, with the same target and action as the basic opening,
        // so select starts here for this topic.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(endTurnButton, "Tutorial02WelcomeAdvancedETC[i18n]: Welcome to the advanced tutorial. Press the button to view all current events.\n\nNote: You can change the events to display on the settings screen.")
              .until(welcomeEventStep));
        // The ship's tile, column 26 and row 26, is selected in two successive steps before the
        // disband button step.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02DisbandShip100ETC[i18n]: You have a transport ship that's costing you money that you don't need. Double-click the transport ship.", scaledX(26), scaledY(26, 26))
              .until(highlightStep, Position.of(26, 26)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02DisbandShip200ETC[i18n]: Click one more time...", scaledX(26), scaledY(26, 26))
              .until(highlightStep, Position.of(26, 26)));
        // Disbanding takes two steps, the button and its confirmation, each tied to its own
        // action.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(disbandShipButton, "Tutorial02DisbandShip300ETC[i18n]: Select to disband the ship!")
              .until(disbandShipStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmDisbandButton, "Tutorial0DisbandShip400ETC[i18n]: Confirm disbanding the ship!")
              .until(confirmDisbandStep));
        // The horsemen's tile at column 25, row 29 is selected twice, matching the double click
        // the text describes.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02InspectHorsemen100ETC[i18n]: As you noticed, clicking 2x on a unit will bring up extra functionality. Let's try again with your horsemen.", scaledX(25), scaledY(25, 29))
              .until(highlightStep, Position.of(25, 29)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02InspectHorsemen200ETC[i18n]: Click one more time for the advanced menu...", scaledX(25), scaledY(25, 29))
              .until(highlightStep, Position.of(25, 29)));
        // Opens the horsemen's info screen under inspectHorsemenStep. The second horseman
        // inspection later in this script uses the same target and action.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(inspectHorsemenButton, "Tutorial02InspectHorsemen300ETC[i18n]: Select to inspect the horsemen which brings you to the advanced info screen!", Direction.WEST)
              .until(inspectHorsemenStep));
        // This highlight passes two more int arguments after the direction, 0 and -118; it is the
        // only step in either script that does so. The step is tied to unitParameterStep, which
        // the later five-label step also uses.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(inspectParametersButton, "Tutorial0InspectHorsemen400ETC[i18n]: You can inspect each unit's parameters by selecting the '?'-button.{WRAP}{WRAP}Generally speaking, the horseman costs 8 gold per turn, and is strong against archers in combat!", Direction.EAST, 0, -118)
              .until(unitParameterStep));
        // Tied to homeScreenStep, so the next step waits until the centering button has been used.
        hintSet.add(com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(homeScreenButtonPanel, "Tutorial02HomeScreen101ETC[i18n]: This button allows you to center the map at your largest city, the selected unit or commando unit. Let's try to push it...", Direction.EAST)
            .until(homeScreenStep));
        // The objective part runs three steps: open, end and then the standings screen. The last
        // of these reuses closeViewStep.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(ambitionButton, "Tutorial02Ambition100ETC[i18n]: Let's have a look at the game objective.")
              .until(ambitionOpenStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(ambitionEndButton, "Tutorial01Ambition200ETC[i18n]: The game objective is displayed in the standings.", Direction.SOUTH)
              .until(ambitionEndStep));
        // Three highlights in one step cover the objective text, the standings table and the close
        // button. The step is tied to the shared closeViewStep.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(objectiveTextButton, "Tutorial02Ambition300ETC[i18n]: The objective displays the victory condition to win the game. The game ends once one player reaches 100.000 points which means 100% of the objective is reached.", Direction.NORTH)
            .highlight(standingsTableButton, "Tutorial02Ambition310ETC[i18n]: Each player's rank & points are displayed in the current standings table.", Direction.WEST)
            .highlight(closeStandingsButton, "Tutorial02Ambition350ETC[i18n]: Close the standings screen whenever you are ready.", Direction.SOUTH)
              .until(closeViewStep));
        // The harbor sequence starts from the tile at column 4, row 26 and then follows the
        // standard build, select and confirm steps.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02BuildHarbor101ETC[i18n]: You have researched harbor construction and can build harbors on the map. Construction sites are specially marked with an anchor symbol.", scaledX(4), scaledY(4, 26))
              .until(highlightStep, Position.of(4, 26)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildStructureButton, "Tutorial02BuildHarbor200ETC[i18n]: Select to build a harbor!")
              .until(buildStructureStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(selectBuildingButton, "Tutorial02BuildHarbor300ETC[i18n]: Select the harbor!")
              .until(selectBuildingStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(confirmBuildButton, "Tutorial02BuildHarbor400ETC[i18n]: Push the button to confirm building the harbor.", Direction.NORTH)
              .until(confirmBuildStep));
        // Selects the horseman's tile at column 7, row 23 before the combat step.
        hintSet.add(com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(highlightArea, "Tutorial02CombatHorseman100ETC[i18n]: You have a horseman opposing three enemy forces. Select the horseman to view battle statistics.", scaledX(7), scaledY(7, 23))
            .until(highlightStep, Position.of(7, 23)));
        // The only step whose until lists several positions: column 7 row 22, column 8 row 23 and
        // column 8 row 24. The highlight points only at the first of them.
        hintSet.add(com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(highlightArea, "Tutorial02CombatHorseman200ETC[i18n]: Your horseman is strong against swordsmen and archers but is {TINT:ff800000}weak against spearmen{/TINT}. For now, let's attack the archer to the north.", scaledX(7), scaledY(7, 22))
            .until(highlightStep, Position.of(7, 22), Position.of(8, 23), Position.of(8, 24)));
        // Returns to the horseman's tile at column 7, row 23 for two more steps, matching the
        // double click the text asks for.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02InspectHorseman100ETC[i18n]: Let's inspect the horsemen's combat modalities a little bit closer. Double-click the horseman.", scaledX(7), scaledY(7, 23))
              .until(highlightStep, Position.of(7, 23)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02InspectHorseman200ETC[i18n]: One more click...", scaledX(7), scaledY(7, 23))
              .until(highlightStep, Position.of(7, 23)));
        // Same target and action as the earlier horsemen inspection, so inspectHorsemenStep ends
        // two steps in this script.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(inspectHorsemenButton, "Tutorial02InspectHorseman300ETC[i18n]: Select to inspect the horsemen a little bit closer, especially its combat parameters!", Direction.WEST)
              .until(inspectHorsemenStep));
        // Five label highlights share one step tied to unitParameterStep, the same action as the
        // earlier parameters step.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(unitModalityLabel, "Tutorial0InspectHorseman400ETC[i18n]: This designates the combat modality of a unit, i.e. 'Mounted' for horsemen!", Direction.WEST)
              .highlight(unitStrengthLabel, "Tutorial0InspectHorseman411ETC[i18n]: This is the horsemen's strength against the various types of combat modalities, i.e. horsemen are weak against spearmen (-50%).", Direction.WEST)
              .highlight(unitHitPointsLabel, "Tutorial0InspectHorseman421ETC[i18n]: The strength defines the durability of a unit in combat. -8.9 hit points are distributed during combat.", Direction.EAST)
              .highlight(unitAttritionLabel, "Tutorial0InspectHorseman430ETC[i18n]: Attrition builds up during combat and movement and will weaken your troops.", Direction.EAST)
              .highlight(unitModifiersLabel, "Tutorial0InspectHorseman440ETC[i18n]: Some troops have special combat modifiers, i.e. horsemen are weak in forest areas.", Direction.EAST)
              .until(unitParameterStep));
        // The war elephant's tile at column 23, row 29 is selected in two successive steps before
        // the level-down button appears.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02LevelDown100ETC[i18n]: To access tiles occupied by troops, there is an option to go one level down. Double-click the war elephant.", scaledX(23), scaledY(23, 29))
              .until(highlightStep, Position.of(23, 29)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02LevelDown200ETC[i18n]: And once more...", scaledX(23), scaledY(23, 29))
              .until(highlightStep, Position.of(23, 29)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(levelDownButton, "Tutorial02LevelDown300ETC[i18n]: This button allows you to go 1 level down.")
              .until(levelDownStep));
        // Offers buildStructureButton again but ties the step to movementStep rather than
        // buildStructureStep, so this view is left through the close button's text rather than a
        // build.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(buildStructureButton, "Tutorial02LevelDown401ETC[i18n]: You can now select to build a lumberyard if you like.")
              .highlight(closeLevelViewButton, "Tutorial02LevelDown410ETC[i18n]: Close the view whenever you are done.")
              .until(movementStep));
        // The spearmen's tile at column 31, row 32 is selected twice before the movement options
        // step.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02Movements101ETC[i18n]: Each unit has multiple movement options. Double-click the spearmen.", scaledX(31), scaledY(31, 32))
              .until(highlightStep, Position.of(31, 32)));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(highlightArea, "Tutorial02Movement200ETC[i18n]: Again...", scaledX(31), scaledY(31, 32))
              .until(highlightStep, Position.of(31, 32)));
        // Second step tied to movementStep. It pairs the movement options panel with the encamp
        // button.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(movementOptionsPanel, "Tutorial02Movement300ETC[i18n]: The following movement options are available:{WRAP}{WRAP} (1) Move to Position/Engage{WRAP} (2) Move to Position/Don't Engage{WRAP} (3) Attack Position (not Unit){WRAP} (4) Attack/Follow Unit{WRAP}{WRAP}The default movement (single click) will pick the first movement option from above that's possible, in the following order: (4), (1), (3).{WRAP}{WRAP}A unit can only attack once per turn. However, it can move several times until all its movement points are used up.", Direction.WEST)
              .highlight(encampButton, "Tutorial02Movement310ETC[i18n]: A unit can be excluded from being considered idle (non-moved) by encamping it. Some units such as spearmen receive an encamp bonus while being attacked also.")
              .until(movementStep));
        // Tied to idleUnitStep, the last board-related action before the turn-ending steps.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(idleUnitButton, "Tutorial02IdleUnits100ETC[i18n]: This button centers the map around the next idle unit that you didn't move for the turn.", Direction.WEST)
              .until(idleUnitStep));
        // The turn-ending steps mirror the basic script: end turn, confirm the warning, the bare
        // noActionStep step, then the event view.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(endTurnButton, "Tutorial02Endturn100ETC[i18n]: Let's see how combat turns out. Let's complete the turn.")
              .until(endTurnStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(endTurnWarnButton, "Tutorial02Endturn110ETC[i18n]: Although you still have pending actions, let's move on!")
              .until(pendingActionsStep));
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .until(noActionStep));
        hintSet.add(com.elvovex.lib.gear.ware.hint.HintStep.create()
            .highlight(endTurnButton, "Tutorial02Eventview100ETC[i18n]: Let's watch the events for the turn.\n\nNote: The archers will receive more hitpoints than the horsemen.")
            .until(welcomeEventStep));
        // The final advanced step has one highlight, compared with two in the basic script, and
        // chains the same two until calls.
        hintSet.add(
            com.elvovex.lib.gear.ware.hint.HintStep.create()
              .highlight(completeTutorialPanel, "Tutorial02Completed110ETC[i18n]: Congratulations, that completes Tutorial 2! Feel free to continue playing if you like.", Direction.SOUTH)
              .until(completionStep)
              .until(noActionStep));
        // Adds the completed set to the session; only one set is added for this branch as well.
        hints.getSets().add(hintSet);
      }
      // Runs for either branch. getFirst picks the step added first, which in both scripts is the
      // welcome step on endTurnButton.
      hints.select(hintSet.getFirst());
    }

    // Returns the same session object createSession produced, with at most one set added to it.
    return hints;
  }

  /**
   * Passes the session to the superclass's apply along with the app's assets, then reads
   * isTutorialFinished from the same assets. apply runs first, so the check reads the assets after
   * that call has returned. Each call that finds the tutorial finished adds 1 to
   * awardLocalTutorial, including calls made after an earlier one already did.
   */
  @Override
  public void complete(HintSession hint) {
    super.apply(hint, AppLocator.get().getAssets());
    // check if complete tutorial (all tutorial hints completed)
    if (((Assets)AppLocator.get().getAssets()).isTutorialFinished()) {
      // tutorial completed
      ((AchievementDefinitions)AppLocator.get().getAchievements()).increment(AchievementDefinitions.awardLocalTutorial, 1L);
    }
  }

  /**
   * Converts a board column to the pixel x offset that TileRenderer computes, passing false as its
   * second argument. Only the column enters the x value. Every board step calls this with the same
   * column as its Position.
   */
  private static final int scaledX(int column) {
    return TileRenderer.tileXOffset(column, false);
  }

  /**
   * Pixel y offset for a tile from TileRenderer, which takes both column and row, minus a fixed
   * 10. For example, the Rome steps pass scaledY(29, 19) alongside Position.of(29, 19), so their y
   * value is tileYOffset(29, 19) - 10.
   */
  private static final int scaledY(int column, int row) {
    return TileRenderer.tileYOffset(column, row) - 10;
  }

}

/*
 * Builds the player manual as a Document, passing every heading, paragraph and list item through
 * Messages with a LocaleContext. The argument-free entry point takes the current locale and hands
 * it to the locale-taking builder, which does all the work. That builder looks up the software
 * page in the registry, creates a document, and appends the sections in one fixed chain. It then
 * passes the document, locale and page to ManualInfo for page information and returns the
 * document. The class keeps no state between calls, and each call starts from its own
 * Document.create.
 */
package com.elrefen.app.manual;

import com.elvovex.lib.software.info.SoftwarePage;
import com.elvovex.lib.software.info.SoftwarePageRegistry;
import com.elvovex.lib.core.system.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.text.doc.Document;
import com.elvovex.lib.core.text.doc.list.ListStyle;
import com.elvovex.lib.core.text.doc.list.ListType;
import com.elvovex.lib.gear.ui.panel.info.ManualInfo;

/**
 * Holds no fields and exposes only the two static build overloads, so building a manual needs no
 * instance. Any change to what the manual says, or to the order it says it in, is made inside the
 * single call chain of the locale-taking build method.
 */
public final class GameManual {

	/**
	 * Convenience overload for callers that do not track a locale. It fixes the locale once, at
	 * the moment of the call, and every text in the document is then resolved against that one
	 * value.
	 */
	public static Document build() {
		// LocaleContext.current() is read here and nowhere else. If the current locale changes
		// after this call, the document already built keeps the texts of the old locale, so a
		// caller must call build again to get a manual in the new locale.
		return build(LocaleContext.current());
	}

	/**
	 * Localized builder. Most message calls receive the given locale. Two kinds of text reach the
	 * output without any lookup: the literal key labels in the key-mapping list, such as "F1-F5: "
	 * or "SHIFT+M: ", and the parts that page and ManualInfo supply. Numbers are passed as extra
	 * getMessage arguments next to texts holding a {0} placeholder. For example, 75 goes with the
	 * administration-cost text whose cap reads "{0}%", and 20 with the protectorate text about the
	 * share of gross income that goes to the liege.
	 */
	public static Document build(LocaleContext locale) {		
		// The page is fetched once and used in two places. Its getSummary() value goes to
		// Messages.getMessage as the text for the introduction paragraph, so that paragraph's
		// wording comes from the page and not from this class. The same page object is later
		// handed to ManualInfo.addPageInfo, so the introduction and the closing page information
		// both describe the one page the registry returned.
		final SoftwarePage page = SoftwarePageRegistry.getPage();
		
	    // The document starts from Document.create() on each call and is held in a local final
	    // variable. That variable, not the value of the chain below, is what receives the page
	    // information and is returned. Any content that must appear in the manual therefore has to
	    // be added to doc, either through the chain or through later calls on doc before the
	    // return.
	    final Document doc = Document.create();
	    // Sections go in this order: introduction, objectives, how to play, interaction, actions
	    // and events, building, combat, research, economy, population, happiness, diplomacy,
	    // elections, strategy guide, multiplayer, modding, key mappings and miscellaneous. Moving
	    // a call moves its text in the manual. Each section opens with addHeading, followed by
	    // addText paragraphs and addList groups, and the comment above each group names its
	    // section. Lists take a String array and, optionally, a ListType: BULLET for unordered
	    // items, or NUMBER together with ListStyle.PAREN_DOUBLE for the numbered turn activities
	    // and tips. One list, the multiplayer rules, passes no type at all. Inline tokens such as
	    // {BOLD} and {LINE} stay inside the strings, because build does no formatting of its own.
	    // Key-mapping items join a fixed key label to a translated description with string
	    // concatenation. A new key therefore needs both a new literal label and a new message.
	    doc
	    	// introduction
	    	.addHeading(Messages.getMessage(locale, "GameManual[i18n]: Game Manual"))
	    	.addText(Messages.getMessage(locale, page.getSummary()))
	    	
	    	// Objectives
	    	.addHeading(Messages.getMessage(locale, "Objectives[i18n]: Objectives"))
	    	.addText(Messages.getMessage(locale, "ObjectivesMainETC[i18n]: Based on the objectives chosen at game start there are various ways to win a game. You generally win by reaching 100 points. Alternatively, you can win a game by eliminating all other parties from the map and are the last man/team standing. The game supports the following game objectives."))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "SupremacyObjectiveETC[i18n]: {BOLD}Supremacy{/BOLD}: Control a majority of the map for victory."),
    			Messages.getMessage(locale, "ConquerorObjectiveETC[i18n]: {BOLD}Conqueror{/BOLD}: Control all settlements for victory."),
    			Messages.getMessage(locale, "DominationObjectiveETC[i18n]: {BOLD}Domination{/BOLD}: Control the whole map for victory."),
    			Messages.getMessage(locale, "AnnihilationObjectiveETC[i18n]: {BOLD}Annihilation{/BOLD}: Eliminate all enemy troops for victory."),
    			Messages.getMessage(locale, "CapturetheFlagObjectiveETC[i18n]: {BOLD}Capture the Flag{/BOLD}: Control a location for a certain number of turns for victory."),
    			Messages.getMessage(locale, "DefenseObjectiveETC[i18n]: {BOLD}Defense{/BOLD}: Defense vs. Offense between two parties with limited turns."),
		    }, ListType.BULLET)
		    .addText(Messages.getMessage(locale, "ObjectivesAdditionalETC[i18n]: The game is considered a {BOLD}Tie{/BOLD}/{BOLD}Loss{/BOLD} if it ends (e.g. by reaching the turn limit if one was set) and no one was able to claim victory. "))
		    
		    // How-To-Play
	    	.addHeading(Messages.getMessage(locale, "HowToPlay[i18n]: How to Play"))
    		.addText(Messages.getMessage(locale, "GameManualINFMovementWEGOETC[i18n]: The game is played in turn-based {BOLD}We-Go{/BOLD} (WEGO) mode. As opposed to traditional I-Go-You-Go (IGOYGO) mode, all players can enter their turns at the same time. This means the actions you enter will not directly be executed but will be deferred and executed for the next turn. The units will try to move to the best of their abilities as you ordered them to do, but can fail to do so if for example a unit is destroyed beforehand."))
	    	.addText(Messages.getMessage(locale, "HowToPlayActivitiesETC[i18n]: For each turn, the following activities are available:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "ActivityViewEventsETC[i18n]: {BOLD}View Events{/BOLD} from the actions that took place from the last turn."),
    			Messages.getMessage(locale, "ActivityEnterOrdersETC[i18n]: {BOLD}Enter Orders{/BOLD} for the next turn."),
    			Messages.getMessage(locale, "ActivityEndTurnETC[i18n]: Select {BOLD}End Turn{/BOLD} to commit your orders and finish the current turn."),
		    }, ListType.NUMBER, ListStyle.PAREN_DOUBLE)
		    
	    	// Interaction
	    	.addHeading(Messages.getMessage(locale, "Interaction[i18n]: Interaction"))
	    	.addText(Messages.getMessage(locale, "InteractionInterfaceETC[i18n]: The game makes all actions available via touch screen or mouse pointer. There are no hidden keyboard combinations to remember."))
	    	.addText(Messages.getMessage(locale, "InteractionAvailableActionsETC[i18n]: Various panels allow you to fine-tune your nation as well as viewing stats. In addition, the map makes the following actions available:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "ActionSingleClickETC[i18n]: {BOLD}Single Click{/BOLD}: Selection of troops, structures and tiles. Troops will allow entering a movement/attack target directly, while structures & tiles will show additional options if available."),
    			Messages.getMessage(locale, "ActionDoubleClickETC[i18n]: {BOLD}Double Click (troops only){/BOLD}: Extra movement/attack controls."),
		    }, ListType.BULLET)
		    
	    	// Actions & Events
	    	.addHeading(Messages.getMessage(locale, "ActionsAndEvents[i18n]: Actions & Events"))
	    	.addText(Messages.getMessage(locale, "ActionOrderingETC[i18n]: Orders are executed using a round robin algorithm with the strongest nation in a game moving first. The weakest nation moves last. Each nation's actions are executed until a movement/attack event is encountered and the execution changes to the next nation in the list. The algorithm will go back to the strongest nation in the list once one movement/attack event was found for each nation and continues from there again."))
	    	.addText(Messages.getMessage(locale, "ActionOrderStandingsHexFirstETC[i18n]: Strongest and weakest nation for ordering are determined by the standings at the end of the previous turn (standings before the events are executed). Standings are generally based on number of hexes owned, but troop counts, economy may also be considered in part for some objectives such as Annihilation."))
	    	
	    	// Building
	    	.addHeading(Messages.getMessage(locale, "Building[i18n]: Building"))
	    	.addText(Messages.getMessage(locale, "BuildingExplanationETC[i18n]: The following building options are at your disposal:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "MapStructuresETC[i18n]: {BOLD}Map Structures{/BOLD}: Clicking on appropriate map tiles will give you the option to build farms, quarries, mines, lumberyards amongst other. Those tiles are usually marked using a special overlay (e.g. dirt/sparkle)."),
    			Messages.getMessage(locale, "BuildTroopsETC[i18n]: {BOLD}Troops{/BOLD}: Troops including land units and ships can be build within settlements."),
    			Messages.getMessage(locale, "SettlementStructuresETC[i18n]: {BOLD}Settlement Structures{/BOLD}: Each settlement enables building of settlement structures such as archery or harbor enabling building of the corresponding troops (archers & ships). Settlements also provide the ability to provide structures that increase commerce output happiness or food amongst others."),
		    }, ListType.BULLET)
		    
	    	// Combat
	    	.addHeading(Messages.getMessage(locale, "Combat[i18n]: Combat"))
	    	.addText(Messages.getMessage(locale, "CombatResolutionETC[i18n]: Battle outcome is non-random and determined as follows. Your combat points are calculated for the enemy's combat modality. Vice-versa your enemy's combat points are calculated for your combat modality. The higher your points against your enemy's points the more damage, a.k.a. strength reduction, you inflict on your enemy. If a unit's strength is reduced to zero it is destroyed/becomes neutral."))
	    	.addText(Messages.getMessage(locale, "CombatStrengthChangeV02ETC[i18n]: During a single battle, a total of 8.9 damage will be distributed to the two units involved in the battle. The stronger a unit, the less damage it will receive. For example one unit receiving 6.2 damage will result in the other unit losing 2.7 damage (=8.9-6.2). If a unit is out of range, it will not receive any damage."))
	    	.addText(Messages.getMessage(locale, "CombatSettlementETC[i18n]: If a settlement, i.e. a village or harbor, is attacked, the damage points will be evenly applied to the settlement itself as well as the hosted/defending units within."))
	    	.addText(Messages.getMessage(locale, "CombatCommandoETC[i18n]: Please be aware that in most games, each nation features a commando unit indicated by a rotating sword above the unit. Please make sure to keep your commando unit safe! If you lose your commando unit, you will lose the game (like in Chess)."))
	    	.addText(Messages.getMessage(locale, "CombatParametersETC[i18n]: Combat parameters for each unit are listed when selecting a unit. Generally the following parameters are used (might be different for older/specific scenarios):"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "CombatEffect01ETC[i18n]: {BOLD}City Walls/Defense{/BOLD}: +100% bonus."),
    			Messages.getMessage(locale, "CombatEffect02bETC[i18n]: {BOLD}Commando Unit/Offense{/BOLD}: +100% bonus."),
    			Messages.getMessage(locale, "CombatEffect03bETC[i18n]: {BOLD}Commando Unit/Defense{/BOLD}: +30% bonus."),
		    }, ListType.BULLET)
	    	.addText(Messages.getMessage(locale, "TerrainEffectsOnUnitsETC[i18n]: Please be aware that some units such as archers do badly in forests. Other units such as the barbarians on the other hand are capable of hiding. Clicking on units will reveal their stats. "))
	    	.addText(Messages.getMessage(locale, "WeatherEffectsOnUnitsETC[i18n]: Less advanced units such as peasants are less or not affected by weather than more advanced units. War elephants for example do very badly in rain or snow. Clicking on units will reveal their stats. "))
	    	
	    	// Research
	    	.addHeading(Messages.getMessage(locale, "Research[i18n]: Research"))
	    	.addText(Messages.getMessage(locale, "ResearchExplanationETC[i18n]: Research enables you to create new units as well as upgrade existing units and structures."))
	    	
	    	// Economy
	    	.addHeading(Messages.getMessage(locale, "Economy[i18n]: Economy"))
	    	.addText(Messages.getMessage(locale, "EconomyPopulationETC[i18n]: The monetary income you receive each turn depends on the population in all the settlements you own. The larger your population, the higher your income. Income is reduced when happiness is low (linear). No income is generated when happiness is below 50% or a settlement is considered under siege."))
	    	.addText(Messages.getMessage(locale, "EconomyTaxCommerceETC[i18n]: You receive commerce income each turn. In addition, you receive a larger tax income every 12 months (turns) at the beginning of each year. "))
	    	.addText(Messages.getMessage(locale, "EconomyProductionETC[i18n]: Items such as wood or iron are generated by map structures such as lumberyards or iron mines. In addition items can be bought or sold via market as needed."))
	    	.addText(Messages.getMessage(locale, "EconomyPopHappinessETC[i18n]: Settlements with low happiness will stop paying taxes. In order to increase happiness you can (a) decrease taxes and commerce or (b) distribute money in the provinces affected 1-by-1. Happiness goes up during successful battles and down for lost battles. Happiness can also be affected by diplomatic relations you create or cancel."))
	    	.addText(Messages.getMessage(locale, "EconomyPopAdministrationCostXETC[i18n]: Each nation has to pay an administration cost to manage the settlements and population. There is no such charge for smaller nations, given they are easy to manage. The administration cost is calculated using a factor {BOLD}f(x) = 1 - 1/sqrt(x){/BOLD} where {BOLD}x{/BOLD} is a combination of (a) the relative size of your nation and (b) the relative population size. The more settlements and population your nation has, the higher the administration cost will be. Keep your nation small to reduce the cost. The cost is capped at {0}% of your commerce and tax income.", 75))
	    	
	    	// Population
	    	.addHeading(Messages.getMessage(locale, "Population[i18n]: Population"))
	    	.addText(Messages.getMessage(locale, "PopulationETC[i18n]: Your income and happiness is tied to your population. In order to increase your income, your ultimate goal, you have the following options available:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "PopulationOption01ETC[i18n]: {BOLD}Governors{/BOLD}: This option is available via your finances screen. If enabled, governors in provinces with happiness lower than 50% will raise the happiness by excluding their provinces from paying taxes/levies. Happiness will grow at a rate of about +4% per month until the province happiness is greater or equal to 50%. Governors cost a fixed amount of money depending on the size of a province. Very small provinces don't pay their governors."),
    			Messages.getMessage(locale, "PopulationOption02ETC[i18n]: {BOLD}Hold a Festival{/BOLD}: This option is available via your finances screen and allows to increase happiness throughout your nation. The bigger your nation the higher the costs. A festival can only be held every six months. The cost to hold the festival should amortize in about 4-6 months."),
    			Messages.getMessage(locale, "PopulationOption03ETC[i18n]: {BOLD}Settlement: Inauguration Party{/BOLD}: The first time you take ownership of a new province you have the ability to hold an inauguration party. It costs a fixed amount and raises the happiness significantly."),
    			Messages.getMessage(locale, "PopulationOption04ETC[i18n]: {BOLD}Settlement: Distribute Money{/BOLD}: At any time you can raise a province's happiness by distributing money."),
    			Messages.getMessage(locale, "PopulationOption05ETC[i18n]: {BOLD}Settlement: Fertility Festival{/BOLD}: A fertility festival raises the population size a significant amount and can provide increased income in the long term. A fertility festival can only be held once every 6 months."),
		    }, ListType.BULLET)

	    	.addText(Messages.getMessage(locale, "SettlementOverlaysETC[i18n]: The following animations are shown for settlements:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "SettlementOverlay01V02ETC[i18n]: {BOLD}Burning Village{/BOLD}: The settlement was pillaged. If the village was pillaged, no recruiting is possible. Also no taxes/commerce will be paid by the province until the cooldown period has ended."),
    			Messages.getMessage(locale, "SettlementOverlay02ETC[i18n]: {BOLD}Smoking Village{/BOLD}: The happiness is less than 50% and the peasants have stopped paying taxes and levies. Soldiers cannot be recruited."),
		    }, ListType.BULLET)
	    	
	    	.addText(Messages.getMessage(locale, "PopulationVariablesETC[i18n]: The variables for population are available via the \"People\" tab by selecting \"Inhabitants\" in the dropdown list. [Details...] shows the various parameters."))
	    	
	    	// Happiness
	    	.addHeading(Messages.getMessage(locale, "Happiness[i18n]: Happiness"))
	    	.addText(Messages.getMessage(locale, "HappinessV02bETC[i18n]: The happiness displayed in the main HUD (head-up display) is the average happiness your nation observes (minimum happiness is shown in parenthesis if different). Happiness will most likely vary from settlement to settlement. Happiness is influenced by the following actions:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "HappinessChange01bETC[i18n]: {BOLD}Combat{/BOLD}: Your nation will receive a happiness bonus for each combat won (+1%) and a penalty for battles lost (-1%). The gain/loss is applied to each of your nation's settlement equally."),
    			Messages.getMessage(locale, "HappinessChange02ETC[i18n]: {BOLD}Diplomacy{/BOLD}: Going to war, ending a war, creating an alliance, etc. will incur changes in your nation's happiness. Creating an alliance will result in happiness gain unless the nation you are starting the alliance with has an ally that is at war with you. Don't start alliances with your enemies' friends. Declaring war on a nation, as explained above, that has multiple enemies already will result in a big happiness loss."),			    
    			Messages.getMessage(locale, "HappinessChange03ETC[i18n]: {BOLD}Settlements{/BOLD}: A province that has a change in ownership will incur a happiness loss."),			    
    			Messages.getMessage(locale, "HappinessChange04ETC[i18n]: {BOLD}Pillaging{/BOLD}: Pillaging a settlement will result in happiness loss. Also, be aware that you will not be able to recruit until the pillage remaining period has elapsed."),
		    }, ListType.BULLET)
		    
	    	.addText(Messages.getMessage(locale, "HappinessNoProvinceV01bETC[i18n]: If you have no provinces left, your happiness is reset to 50% and you will lose -2% happiness each turn until you either (a) take another settlement or (b) you reach 0% happiness and are eliminated from the game."))
	    	.addText(Messages.getMessage(locale, "HappinessRevoltsV01bETC[i18n]: If a settlement's happiness is less than 50%, there is a chance the province will revolt and either become neutral or join another nation. The revolt chance is higher the lower the happiness. The following factors will prevent revolts:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "HappinessRevoltPrevention01bETC[i18n]: {BOLD}Commando Unit{/BOLD}: A commando unit in a settlement will prevent revolts."),
    			Messages.getMessage(locale, "HappinessRevoltPrevention02bETC[i18n]: {BOLD}Troops{/BOLD}: If there is one military unit in a settlement, revolts will not take place."), 			
		    }, ListType.BULLET)
	    	.addText(Messages.getMessage(locale, "HappinessVariablesETC[i18n]: The variables for happiness are available via the \"People\" tab by selecting \"Happiness\" in the dropdown list. [Details...] shows the various parameters."))
	    	
	    	// Diplomacy
	    	.addHeading(Messages.getMessage(locale, "Diplomacy[i18n]: Diplomacy"))
	    	.addText(Messages.getMessage(locale, "DiplomaticOptionsETC[i18n]: The game supports the following diplomatic options. By default all nations start off as 'Neutral' unless specified otherwise. "))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "RelationNeutralETC[i18n]: {BOLD}Neutral{/BOLD}: No relationship has been established between two nations. A nation can declare war and go to war in the same turn."),
    			Messages.getMessage(locale, "RelationAllianceETC[i18n]: {BOLD}Alliance{/BOLD}: A strong bond between two nations. Cancelling a relationship and going to war will introduce a heavy happiness penalty. Forging an alliance amongst nations that are at war with each other is considered bad practice."),
    			Messages.getMessage(locale, "RelationProtectorETC[i18n]: {BOLD}Protector{/BOLD}: The liege of a protectorate. A liege receives part of the income of the protectorate. The liege is supposed to protect a protectorate."),
    			Messages.getMessage(locale, "RelationProtectorateV03ETC[i18n]: {BOLD}Protectorate{/BOLD}: A subordinate/vassal of a protector. {0}% of the gross income of the protectorate goes to the liege. The liege can see everything that's visible to the protectorate.", 20),
    			Messages.getMessage(locale, "RelationPeaceTreatyETC[i18n]: {BOLD}Peace Treaty{/BOLD}: A peace treaty is a weak bond between two nations. The relation has to be cancelled before war can be declared."),
    			Messages.getMessage(locale, "RelationAtWarETC[i18n]: {BOLD}At War{/BOLD}:  Allows taking over territory & structures from the enemy."),
    			Messages.getMessage(locale, "RelationCeaseFireETC[i18n]: {BOLD}Ceasefire{/BOLD}:  A limited time peace treaty that disallows declaring war. A ceasefire is usually entered after cancelling an existing relation such as an alliance."),
		    }, ListType.BULLET)
	    	.addText(Messages.getMessage(locale, "DiplomaticOptionsWarV02bETC[i18n]: Declaring war on a faction results in a -5% happiness loss. Also in order to prevent ganging up on someone, an additional penalty of -10% happiness is applied for each nation the faction is already at war with. If a nation has 2 wars ongoing, a total happiness loss of -25% (-5% + 2*-10%) is applied for declaring war on that nation."))
	    	.addText(Messages.getMessage(locale, "DiplomaticOptionsCancelETC[i18n]: Once you have established a diplomatic relation with another nation, be it a peace treaty, alliance or such, you cannot declare war in the same turn anymore. You will need to cancel the relation first which in turn will be converted to a ceasefire. Once the cease-fire is over, declarations of war are possible. Peace treaties have a 1-turn ceasefire. Cancelling other relations will have longer cease-fires."))
	    	
	    	// Elections
	    	.addHeading(Messages.getMessage(locale, "Elections[i18n]: Elections"))
	    	.addText(Messages.getMessage(locale, "ElectionOptionV02bETC[i18n]: If enabled, the game will give the largest nation in a game, that has at least 30% of the total territory and a 5% lead or more, the option to issue ballots. The ballot can then be voted on by all the players that are still alive in the game."))
	    	
	    	// Strategy Guide
	    	.addHeading(Messages.getMessage(locale, "StrategyGuide[i18n]: Strategy Guide"))

	    	// Tips & Tricks
			.addText(Messages.getMessage(locale, "TipsAndTricksCOL[i18n]: Tips and Tricks:"))
	    	.addList(new String[] {
    			Messages.getMessage("Increaseyourincome[i18n]: Increase your income."), 
    			Messages.getMessage("Makefriendsandallies[i18n]: Make friends and allies."), 
    			Messages.getMessage("Eliminateenemies1by1[i18n]: Eliminate enemies 1-by-1."),
		    }, ListType.NUMBER, ListStyle.PAREN_DOUBLE)

	    	// Multiplayer
	    	.addHeading(Messages.getMessage(locale, "Multiplayer[i18n]: Multiplayer"))
	    	.addText(Messages.getMessage(locale, "GameManualINFMultiplayerIntroETC[i18n]: Our goal is to provide a welcoming community for new players as well as long-term members. Please help us achieve that goal. - Thanks! "))
	    	.addText(Messages.getMessage(locale, "GameManualINFMultiplayerETC[i18n]: We do not tolerate cheating (e.g. multiple accounts), racism, hate speech, sexism or the like. If you notice suspicious behaviors from other players, please report them to our moderator team so we can investigate and take appropriate actions. We will ban offending accounts as needed."))
	    	.addText(Messages.getMessage(locale, "CodeOfConductETC[i18n]: This is a game about world domination, so expect other players to use dirty strategies during ONLINE play to reach their goal. Consider the following rules:"))
	    	.addList(new String[] {
    			Messages.getMessage(locale, "GameManualINFMultiplayerRule1ETC[i18n]: {BOLD}Rule 1{/BOLD}: Diplomatic Relations. There is nothing wrong with breaking an alliance or any other diplomatic relation."), 
    			Messages.getMessage(locale, "GameManualINFMultiplayerRule2ETC[i18n]: {BOLD}Rule 2{/BOLD}: Foul Language. There is no reason to use foul language unless it's clearly part of the game and not personal."), 
    			Messages.getMessage(locale, "CodeOfConductAdviceETC[i18n]: {BOLD}Advice{/BOLD}. Breaking verbal agreements, diplomatic relations and using dirty tactics might make you win a few games in the short run but will ultimately make you unpopular in the long run. Use wisely!")
		    })
	    	.addText(Messages.getMessage(locale, "GameManualINFMultiplayerNoteETC[i18n]: Rules and Advice provided by {BOLD}hexforge{/BOLD} (developer)."))

	    	// Modding
	    	.addHeading(Messages.getMessage(locale, "Modding[i18n]: Modding"))
	    	.addText(Messages.getMessage(locale, "GameManualINFModdingETC[i18n]: We generally accept all maps that follow common sense. Bundles that contain racism, hate speech, sexism, infringe on copyrights and such will be rejected however."))
	    	.addText(Messages.getMessage(locale, "GameManualINFModdingCopyrightETC[i18n]: Please refrain from using copyright protected imagery and other assets. Please make sure you only use assets that fall under \"Public Domain\", \"CC0\" or \"CC-BY\" licensing terms. Assets licensed under \"CC-BY-SA\" for example are {LINE}not{/LINE} OK. Contact us for clarification beforehand if in doubt. If you are able to get permission to use copyright protected assets from the original author, tell them to contact us directly from their original email address and in turn, we'll accept them as well."))
	    	.addText(Messages.getMessage(locale, "GameManualINFModdingHelpETC[i18n]: For information on modding visit the official home page and go to modding from there. For questions and technical support please visit the forums for assistance."))

	    	// Key Mappings
	    	.addHeading(Messages.getMessage(locale, "KeyMappings[i18n]: Key Mappings"))
	    	.addText(Messages.getMessage(locale, "KeyMappingsETC[i18n]: The following key mappings are available if a hardware keyboard is present."))
	    	.addList(new String[] {
    			"ASDF/"+Messages.getMessage("ArrowKeys[i18n]: Arrow Keys")+": "+Messages.getMessage(locale, "KeyScrollETC[i18n]: Scrolls the map."), 
    			"F1-F5: "+Messages.getMessage(locale, "KeyF1F5[i18n]: Open panels 1-5 (bottom buttons)."), 
    			"E: "+Messages.getMessage(locale, "KeyEnhance[i18n]: Enhance/Upgrade/Repair."), 
    			"I: "+Messages.getMessage(locale, "KeyZoomIn[i18n]: Zoom-in."), 
    			"O: "+Messages.getMessage(locale, "KeyZoomOut[i18n]: Zoom-out."), 
    			"P: "+Messages.getMessage(locale, "KeyResetZoom[i18n]: Reset zoom."), 
    			"K: "+Messages.getMessage(locale, "KeyMinZoom[i18n]: Min zoom."), 
    			"L: "+Messages.getMessage(locale, "KeyMaxZoom[i18n]: Max zoom."),
    			"N: "+Messages.getMessage(locale, "KeyShowHideHexETC[i18n]: Show/Hide HEX-borders."),
    			"M: "+Messages.getMessage(locale, "KeyShowHideTileCoordinatesETC[i18n]: Show/Hide tile coordinates."), 
    			"SHIFT+M: "+Messages.getMessage(locale, "KeyEditTileCoordinateOffsetETC[i18n]: Apply an offset for the tile coordinates displayed by 'M'."), 
    			"ALT+T: "+Messages.getMessage(locale, "KeyShowHideTranslationKeysETC[i18n]: Show/Hide translation keys."),
    			"ALT+F1: "+Messages.getMessage(locale, "KeyScreenshotETC[i18n]: Takes a screenshot (PNG, uncompressed)."),
    			"ALT+F2: "+Messages.getMessage(locale, "KeyRecordETC[i18n]: Record animation for mouse position (GIF)"),
		    }, ListType.BULLET)
	    	
	    	// Miscellaneous
	    	.addHeading(Messages.getMessage(locale, "Miscellaneous[i18n]: Miscellaneous"))
	    	.addText(Messages.getMessage(locale, "GameManualINFMovementWEGOExtendedETC[i18n]: Regarding-WEGO: WEGO makes a game less predictable than standard IGOYGO games, thus making it appear less preferable over IGOYGO. However, there are several advantages that outweight the negatives. (a) A player doesn't have to wait for others to finish their turn before being able to enter their orders especially for multiplayer games. (b) Although the outcome of an action is less predictable, it doesn't provide an unfair advantage to players that move first because everyone enters their orders at the same time. (c) A WEGO game can scale to an unlimited number of players. Traditional IGOYGO games don't support more than 2-6 players before the game balance is destroyed. (d) Less predictable doesn't necessarily mean bad. Although a WEGO-system is less predictable, it is more realistic. Like in Real-Life, commands take time to be executed. Orders are executed depending on the situation."))
	    	.addText(Messages.getMessage(locale, "AINoteETC[i18n]: The AI has been implemented and trained using a genetic algorithm to decide on actions to perform. This includes actions such as opinions of other leaders and strategies to follow."))

	    	;
	    
		// add page info
	    ManualInfo.addPageInfo(doc, locale, page);
	    
	    // return document
	    return doc;
	}

}

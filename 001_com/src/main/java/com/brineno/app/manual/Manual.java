/*
 * Builds the in-game manual and the FAQ as localized RichText documents. createManual starts from
 * a base document supplied by GameManual and appends the game-specific sections, each a bold
 * heading followed by paragraphs and lists. It then appends the library's modding, key-mapping,
 * text-decoration and further-information parts, in that order. createFaq instead passes a
 * one-entry array of extra questions to GameManual.createManualWithAppendices. Each builder has a
 * no-argument overload that uses Locale.getDefault(), and no state is kept between calls.
 */
package com.brineno.app.manual;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.gear.help.HelpPages;
import com.elvovex.lib.gear.manual.GameManual;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.h.c.markup.IconTagResolver;
import com.elvovex.lib.boot.input.keys.Key;
import com.brineno.app.rules.service.Settings;

/**
 * A final class whose four methods are all static, so callers use it only through the class name;
 * it declares no fields, and each call assembles its document from scratch.
 */
public final class Manual {
	
	/**
	 * Delegates to createManual(Locale) with Locale.getDefault() from the library's own Locale
	 * type, not java.util.Locale. The default is read on every call, so a changed default applies
	 * to the next manual that is built.
	 */
	public static RichText createManual() {
		return createManual(Locale.getDefault());
	}
	
	/**
	 * Every translated string in the body is resolved through the same locale argument, so one
	 * call yields a manual in a single language. Headings, paragraphs, lists and the library parts
	 * are appended by statements that run top to bottom, so the order of the statements below is
	 * the order in which the sections appear. To add or move a section, insert or move its whole
	 * statement group: a bold heading, then its addText and addList calls.
	 */
	public static RichText createManual(Locale locale) {
		// The description is fetched once and held in a local variable, then used twice: for the
		// GameManual base here and for HelpPages.addFurtherInformation at the very end. Both parts
		// therefore describe the same software even if the holder's value changes during the
		// build.
		SoftwareDescription continent = DescriptionHolder.get();
		// Every section below starts its chain from manual, so it does not depend on what a
		// previous chain's calls returned. Lists are given as String arrays that keep their order,
		// with ListType.BULLET or ListType.NUMBER plus a ListNumbering style such as PAREN_DOUBLE
		// or DOT. Inline tags like {BOLD} and {LINE} stay inside the strings and are left for the
		// rendering side. Only the protectorate entry uses translateInFormat, which supplies the
		// value 20 for its {0} placeholder. The figures inside the other strings are fixed text
		// and are not computed here, so a rule change means editing the string by hand.
		RichText manual = GameManual.createManual(locale, continent);
		
		// objectives
		manual.addBold(Messages.translateIn(locale, "Objectives[i18n]: Objectives"))
			.addText(Messages.translateIn(locale, "ObjectivesMainETC[i18n]: Based on the objectives chosen at game start there are various ways to win a game. You generally win by reaching 100 points. Alternatively, you can win a game by eliminating all other parties from the map and are the last man/team standing. The game supports the following game objectives."))
			.addList(new String[]{Messages.translateIn(locale, "SupremacyObjectiveETC[i18n]: {BOLD}Supremacy{/BOLD}: Control a majority of the map for victory."),
				Messages.translateIn(locale, "DominationObjectiveETC[i18n]: {BOLD}Domination{/BOLD}: Control the whole map for victory."),
				Messages.translateIn(locale, "AnnihilationObjectiveETC[i18n]: {BOLD}Annihilation{/BOLD}: Eliminate all enemy troops for victory."),
				Messages.translateIn(locale, "CapturetheFlagObjectiveETC[i18n]: {BOLD}Capture the Flag{/BOLD}: Control a location for a certain number of turns for victory."),
				Messages.translateIn(locale, "DefenseObjectiveETC[i18n]: {BOLD}Defense{/BOLD}: Defense vs. Offense between two parties with limited turns.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "ObjectivesAdditionalETC[i18n]: The game is considered a {BOLD}Tie{/BOLD}/{BOLD}Loss{/BOLD} if it ends (e.g. by reaching the turn limit if one was set) and no one was able to claim victory."));
		
		// how to play
		manual.addBold(Messages.translateIn(locale, "HowToPlay[i18n]: How to Play"))
			.addText(Messages.translateIn(locale, "GameManualINFMovementWEGOETC[i18n]: The game is played in turn-based {BOLD}We-Go{/BOLD} (WEGO) mode. As opposed to traditional I-Go-You-Go (IGOYGO) mode, all players can enter their turns at the same time. This means the actions you enter will not directly be executed but will be deferred and executed for the next turn. The units will try to move to the best of their abilities as you ordered them to do, but can fail to do so if for example a unit is destroyed beforehand."))
			.addText(Messages.translateIn(locale, "HowToPlayActivitiesETC[i18n]: For each turn, the following activities are available:"))
			.addList(new String[]{Messages.translateIn(locale, "ActivityViewEventsETC[i18n]: {BOLD}View Events{/BOLD} from the actions that took place from the last turn."),
				Messages.translateIn(locale, "ActivityEnterOrdersETC[i18n]: {BOLD}Enter Orders{/BOLD} for the next turn."),
				Messages.translateIn(locale, "ActivityEndTurnETC[i18n]: Select {BOLD}End Turn{/BOLD} to commit your orders and finish the current turn.")},
				ListType.NUMBER, ListNumbering.PAREN_DOUBLE);
			
		// interaction
		manual.addBold(Messages.translateIn(locale, "Interaction[i18n]: Interaction"))
			.addText(Messages.translateIn(locale, "InteractionInterfaceETC[i18n]: The game makes all actions available via touch screen or mouse pointer. There are no hidden keyboard combinations to remember."))
			.addText(Messages.translateIn(locale, "InteractionAvailableActionsETC[i18n]: Various panels allow you to fine-tune your nation as well as viewing stats. In addition, the following actions are available:"))
			.addList(new String[]{Messages.translateIn(locale, "ActionBuildTroopsETC[i18n]: {BOLD}Build Troops{/BOLD}: Allows you to build troops for combat."),
				Messages.translateIn(locale, "ActionBuildWatchTowerETC[i18n]: {BOLD}Build Watch Tower{/BOLD}: Allows you to build a watch tower that can view neighboring provinces."),
				Messages.translateIn(locale, "ActionDisbandETC[i18n]: {BOLD}Disband{/BOLD}: Allows you to disband troops to lower your expenses."),
				Messages.translateIn(locale, "ActionFortifyETC[i18n]: {BOLD}Fortify{/BOLD}: Allows you to fortify a city to increase defensive strength."),
				Messages.translateIn(locale, "ActionPillageETC[i18n]: {BOLD}Pillage{/BOLD}: Allows you to extort money from a province in the short-term with bad long-term effects."),
				Messages.translateIn(locale, "ActionAbandonETC[i18n]: {BOLD}Abandon{/BOLD}: Allows you to abandon a city to, for example, pass it on to another player."),
				Messages.translateIn(locale, "ActionDeclareWarETC[i18n]: {BOLD}Declare War{/BOLD}: It is required to declare war before you can attack another nation."),
				Messages.translateIn(locale, "ActionMessagingETC[i18n]: {BOLD}Messaging{/BOLD}: Allows you to message your opponents and make diplomatic arrangements.")},
				ListType.BULLET);
		
		// actions and events
		manual.addBold(Messages.translateIn(locale, "ActionsAndEvents[i18n]: Actions & Events"))
			.addText(Messages.translateIn(locale, "ActionPointsETC[i18n]: If enabled, your action points each turn are limited. You cannot execute any more orders once your action points are used up. Each turn you receive a base of 2.2 action points. In addition you receive 25% of the action points you didn't use the previous turn plus additional action points increasing non-linearly based on the number of provinces you own."))
			.addText(Messages.translateIn(locale, "ActionOrderETC[i18n]: Orders you issue are executed in the following order during event display:"))
			.addList(new String[]{Messages.translateIn(locale, "ActionOrder01v3ETC[i18n]: {BOLD}Static Orders{/BOLD} such as recruiting, fortifications, diplomacy, messaging, population management and pillaging are executed first before any sorted orders below are taking place."),
				Messages.translateIn(locale, "ActionOrder02v2ETC[i18n]: {BOLD}Sorted Orders{/BOLD} are executed using a round robin algorithm with the weakest nation in a game moving first. The strongest nation moves last. The following orders fall into this category: (a) movements, (b) attacks, (c) declaring war, (d) cancelling relations, (e) abandoning provinces and (f) disbanding troops. Everything else is in static orders.")},
				ListType.NUMBER, ListNumbering.DOT)
			.addText(Messages.translateIn(locale, "ActionOrderStandingsETC[i18n]: Strongest and weakest nation for ordering are determined by the standings at the end of the previous turn (standings before the events are executed). Standings are generally based on number of provinces, but troop counts, economy may also be considered in part for some objectives such as Annihilation."))
			.addText(Messages.translateIn(locale, "ActionOrderMovementAttacksETC[i18n]: Please note that the round robin algorithm for {BOLD}sorted orders{/BOLD} only considers movements and attacks when switching to another nation. A nation will get all sorted orders executed until a movement/attack event is found after which the next nation can execute again until a movement/attack event is encountered for that nation."))
			.addText(Messages.translateIn(locale, "ActionOrderLimitationsETC[i18n]: Given the mix between static orders and sorted orders, the following limitations arise."))
			.addList(new String[]{Messages.translateIn(locale, "ActionOrderLimitationsProvinceSalesETC[i18n]: {BOLD}Province Sales{/BOLD}: Province sales part of the active orders. Purchases won't work if the assets are used for the static orders such as recruiting troops.")},
				ListType.BULLET);
		
		// troops
		manual.addBold(Messages.translateIn(locale, "Troops[i18n]: Troops"))
			.addText(Messages.translateIn(locale, "TroopsETC[i18n]: For standard type games, troops can be moved on your own territory, enemy provinces and water only. Ships cannot pass through enemy positions allowing ship blockades. If a ship encounters enemy vessels, a decisive battle will take place. Ship movement will stop at the location the battle took place (if victorious)."))
			.addText(Messages.translateIn(locale, "TroopsOpenTravelETC[i18n]: If \"Open Travel\" is selected during game setup, troops can be moved onto any territory. Soldiers can be moved without penalty onto ally or protectorate provinces. Troops that are located on non-ally/non-protectorate provinces will however incur a -13% attrition penalty at the end of each turn. Attrition is indicated by a blinking warning sign."))
			.addText(Messages.translateIn(locale, "TroopsUpkeepCostETC[i18n]: The upkeep cost for troops is 5 gold per 100 units (linear). Upkeep is calculated separately for each province. Also note, the minimum upkeep cost for troops on a province is always 1 no matter the troop size."));
		
		// combat
		manual.addBold(Messages.translateIn(locale, "Combat[i18n]: Combat"))
			.addText(Messages.translateIn(locale, "CombatV04ETC[i18n]: All battles are non-random. Troop strengths are compared between attacking and defending forces. The higher number will win. City walls, a ruler/commando unit (indicated by the crown-banner) and ships will get bonuses and penalties as listed below."))
			.addList(new String[]{Messages.translateIn(locale, "CombatEffect01ETC[i18n]: {BOLD}City Walls/Defense{/BOLD}: +100% bonus."),
				Messages.translateIn(locale, "CombatEffect02ETC[i18n]: {BOLD}Ruler/Offense{/BOLD}: +100% bonus."),
				Messages.translateIn(locale, "CombatEffect03ETC[i18n]: {BOLD}Ruler/Defense{/BOLD}: +30% bonus."),
				Messages.translateIn(locale, "CombatEffect04ETC[i18n]: {BOLD}Ships/Attacking Land{/BOLD}: -30% penalty.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "CombatMathDetails[i18n]: To enable full cross-platform compatibility, only integer math is used throughout the game. No floating point numbers are using during calculations (floating point numbers can diverge). Combat math is calculated in percent, so troop strengths/bonuses are compared in percent, i.e. an integer value multiplied by 100. In addition, boni are additive (not multiplicative). Below are a few examples how to calculate effective troop strengths/bonuses."))
			.addList(new String[]{Messages.translateIn(locale, "CombatBonusExampleTroops01ETC[i18n]: {BOLD}Attack/17 Troops{/BOLD}: bonus of {LINE}17{/LINE} = 17"),
				Messages.translateIn(locale, "CombatBonusExampleTroops02ETC[i18n]: {BOLD}Attack/17 Troops & King{/BOLD}: bonus of {LINE}34{/LINE} = 17 + 17"),
				Messages.translateIn(locale, "CombatBonusExampleTroops03ETC[i18n]: {BOLD}Attack/17 Troops & King from Ships{/BOLD}: bonus of {LINE}29{/LINE} = 17 + 17 - (17 * 30 / 100)"),
				Messages.translateIn(locale, "CombatBonusExampleTroops04ETC[i18n]: {BOLD}Defense/17 Troops & King{/BOLD}: bonus of {LINE}22{/LINE} = 17 + (17 * 30 / 100)"),
				Messages.translateIn(locale, "CombatBonusExampleTroops05ETC[i18n]: {BOLD}Defense/17 Troops & Wall & King{/BOLD}: bonus of {LINE}39{/LINE} = 17 + 17 + (17 * 30 / 100)")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "CombatIndicatorETC[i18n]: If you are too lazy to do the math, the game displays indicators if an attack is winning or losing (based on current conditions, i.e. troops, defense, attack from water and rulers):"))
			.addList(new String[]{Messages.translateIn(locale, "CombatIndicatorSwordUpETC[i18n]: {BOLD}Sword/Up{/BOLD}: You will win the battle."),
				Messages.translateIn(locale, "CombatIndicatorSwordDownETC[i18n]: {BOLD}Sword/Down{/BOLD}: You will lose the battle.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "CombatRulerETC[i18n]: Please make sure to keep your ruler safe! If you lose your ruler, you will lose the game (like in Chess)."));
		
		// economy
		manual.addBold(Messages.translateIn(locale, "Economy[i18n]: Economy"))
			.addText(Messages.translateIn(locale, "EconomyETC[i18n]: The income you receive each turn depends on the population in all the provinces you own. The larger your nation, the higher your income. However note, income is reduced when happiness is low (linear)."))
			.addText(Messages.translateIn(locale, "EconomyTaxCommerceETC[i18n]: You receive commerce income each turn. In addition, you receive a larger tax income every 12 months (turns) at the beginning of each year."))
			.addText(Messages.translateIn(locale, "EconomyHappinessETC[i18n]: Provinces with low happiness will stop paying taxes. In order to increase happiness you can (a) decrease taxes and commerce or (b) distribute money in the provinces affected 1-by-1. Happiness goes up during successful battles and down for lost provinces and battles. Happiness can also be affected by diplomatic relations you create or cancel."))
			.addText(Messages.translateIn(locale, "EconomyAdministrationCostETC[i18n]: Each nation has to pay an administration cost to manage the provinces and population. There is no such charge for smaller nations, given they are easy to manage. The administration cost is calculated using a factor {BOLD}f(x) = 1 - 1/sqrt(x){/BOLD} where {BOLD}x{/BOLD} is a combination of (a) the relative number of provinces and (b) the relative population size. The more provinces and population your nation has, the higher the administration cost will be. Keep your nation small to reduce the cost. The cost is capped at 69% of your commerce and tax income."));
		
		// population
		manual.addBold(Messages.translateIn(locale, "Population[i18n]: Population"))
			.addText(Messages.translateIn(locale, "PopulationETC[i18n]: Your income and happiness is tied to your population. In order to increase your income, your ultimate goal, you have the following options available:"))
			.addList(new String[]{Messages.translateIn(locale, "PopulationOption01cETC[i18n]: {BOLD}Nation-Wide: Governors{/BOLD}: This option is available via your finances screen. If enabled, governors in provinces with happiness lower than 50% will raise the happiness by excluding their provinces from paying taxes/levies. Happiness will grow at a rate of about +4% per month until the province happiness is greater or equal to 50%. Governors cost a fixed amount of money depending on the size of a province. Very small provinces don't pay their governors."),
				Messages.translateIn(locale, "PopulationOption02HappinessETC[i18n]: {BOLD}Nation-Wide: Distribute Money{/BOLD}: This option is available via your finances screen and allows to increase happiness throughout your nation. The bigger your nation the higher the costs. The option is available once per turn."),
				Messages.translateIn(locale, "PopulationOption02PopulationETC[i18n]: {BOLD}Nation-Wide: Fertility Festival{/BOLD}: This option is available via your finances screen and allows to increase population size throughout your nation. The bigger your nation the higher the costs. A festival can only be held every six months. The cost to hold the festival should amortize in about 4-6 months."),
				Messages.translateIn(locale, "PopulationOption03ETC[i18n]: {BOLD}Settlement: Inauguration Party{/BOLD}: The first time you take ownership of a new province you have the ability to hold an inauguration party. It costs a fixed amount and raises the happiness significantly."),
				Messages.translateIn(locale, "PopulationOption04ETC[i18n]: {BOLD}Settlement: Distribute Money{/BOLD}: At any time you can raise a province's happiness by distributing money."),
				Messages.translateIn(locale, "PopulationOption05ETC[i18n]: {BOLD}Settlement: Fertility Festival{/BOLD}: A fertility festival raises the population size a significant amount and can provide increased income in the long term. A fertility festival can only be held once every 6 months.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "SettlementOverlaysETC[i18n]: The following animations are shown for settlements:"))
			.addList(new String[]{Messages.translateIn(locale, "SettlementOverlay01V02ETC[i18n]: {BOLD}Burning Village{/BOLD}: The settlement was pillaged. If the village was pillaged, no recruiting is possible. Also no taxes/commerce will be paid by the province until the cooldown period has ended."),
				Messages.translateIn(locale, "SettlementOverlay03ETC[i18n]: {BOLD}Smoking Village{/BOLD}: The happiness is less than 50% and the population has stopped paying taxes and levies. Soldiers cannot be recruited.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "PopulationVariablesETC[i18n]: The variables for population are available via the \"People\" tab by selecting \"Inhabitants\" in the dropdown list. [Details...] shows the various parameters."));
		
		// happiness
		manual.addBold(Messages.translateIn(locale, "Happiness[i18n]: Happiness"))
			.addText(Messages.translateIn(locale, "HappinessV02ETC[i18n]: The happiness displayed in the main HUD (head-up display) is the average happiness your nation observes (minimum happiness is shown in parenthesis if different). Happiness will most likely vary from province to province. Happiness is influenced by the following actions:"))
			.addList(new String[]{Messages.translateIn(locale, "HappinessChange01ETC[i18n]: {BOLD}Combat{/BOLD}: Your nation will receive a happiness bonus for each combat won (+1%) and a penalty for battles lost (-1%). The gain/loss is applied to each of your nation's provinces equally."),
				Messages.translateIn(locale, "HappinessChange02ETC[i18n]: {BOLD}Diplomacy{/BOLD}: Going to war, ending a war, creating an alliance, etc. will incur changes in your nation's happiness. Creating an alliance will result in happiness gain unless the nation you are starting the alliance with has an ally that is at war with you. Don't start alliances with your enemies' friends. Declaring war on a nation, as explained above, that has multiple enemies already will result in a big happiness loss."),
				Messages.translateIn(locale, "HappinessChange02PerTurnAttackVsDefenseETC[i18n]: {BOLD}Diplomacy (per turn){/BOLD}: For each declaration of war on a given nation, a happiness penalty of -1% (capped at -3%) is applied {LINE}every turn{/LINE}. No penalty, is given to the nation that is being attacked."),
				Messages.translateIn(locale, "HappinessChange03ETC[i18n]: {BOLD}Settlements{/BOLD}: A province that has a change in ownership will incur a happiness loss."),
				Messages.translateIn(locale, "HappinessChange04ETC[i18n]: {BOLD}Pillaging{/BOLD}: Pillaging a settlement will result in happiness loss. Also, be aware that you will not be able to recruit until the pillage remaining period has elapsed."),
				Messages.translateIn(locale, "HappinessChange05ETC[i18n]: {BOLD}Declaring War{/BOLD}: Declaring war will result in a higher happiness penalty if the nation is already at war. Also, declaring war against a nation that isn't bordering your provinces results in a higher happiness penalty.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "HappinessNoProvinceETC[i18n]: If you have no provinces left, your happiness is reset to 50% and you will lose -2% happiness each turn until you either (a) take another province or (b) you reach 0% happiness and are eliminated from the game."))
			.addText(Messages.translateIn(locale, "HappinessRevoltsETC[i18n]: If a province's happiness is less than 50%, there is a chance the province will revolt and either become neutral or join another nation. The revolt chance is higher the lower the happiness. The following factors will prevent revolts:"))
			.addList(new String[]{Messages.translateIn(locale, "HappinessRevoltPrevention01ETC[i18n]: {BOLD}Ruler{/BOLD}: A king on a province will prevent revolts."),
				Messages.translateIn(locale, "HappinessRevoltPrevention02ETC[i18n]: {BOLD}Troops{/BOLD}: If there is 1 soldier for every 2'500 population on a province, revolts will not take place. A province with 100'000 population would require at least 40 soldiers to stop revolts.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "HappinessVariablesETC[i18n]: The variables for happiness are available via the \"People\" tab by selecting \"Happiness\" in the dropdown list. [Details...] shows the various parameters."));
		
		// diplomacy
		manual.addBold(Messages.translateIn(locale, "Diplomacy[i18n]: Diplomacy"))
			.addText(Messages.translateIn(locale, "DiplomaticOptionsETC[i18n]: The game supports the following diplomatic options. By default all nations start off as 'Neutral' unless specified otherwise."))
			.addList(new String[]{Messages.translateIn(locale, "RelationNeutralETC[i18n]: {BOLD}Neutral{/BOLD}: No relationship has been established between two nations. A nation can declare war and go to war in the same turn."),
				Messages.translateIn(locale, "RelationAllianceV02ETC[i18n]: {BOLD}Alliance{/BOLD}: A strong bond between two nations. Cancelling a relationship and going to war will introduce a heavy happiness penalty. Forging an alliance amongst nations that are at war with each other is considered bad practice. Fog of war vision is shared between allies after 5 turns."),
				Messages.translateIn(locale, "RelationProtectorETC[i18n]: {BOLD}Protector{/BOLD}: The liege of a protectorate. A liege receives part of the income of the protectorate. The liege is supposed to protect a protectorate."),
				Messages.translateInFormat(locale, "RelationProtectorateV03ETC[i18n]: {BOLD}Protectorate{/BOLD}: A subordinate/vassal of a protector. {0}% of the gross income of the protectorate goes to the liege. The liege can see everything that's visible to the protectorate.", 20),
				Messages.translateIn(locale, "RelationPeaceTreatyETC[i18n]: {BOLD}Peace Treaty{/BOLD}: A peace treaty is a weak bond between two nations. The relation has to be cancelled before war can be declared."),
				Messages.translateIn(locale, "RelationAtWarETC[i18n]: {BOLD}At War{/BOLD}: Allows taking over territory & structures from the enemy."),
				Messages.translateIn(locale, "RelationCeaseFireETC[i18n]: {BOLD}Ceasefire{/BOLD}: A limited time peace treaty that disallows declaring war. A ceasefire is usually entered after cancelling an existing relation such as an alliance.")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "DiplomaticOptionsWarV02ETC[i18n]: Declaring war on a faction results in a -4% happiness loss. Also in order to prevent ganging up on someone, an additional penalty of -8% happiness is applied for each nation the faction is already at war with. If a nation has 2 wars ongoing, a total happiness loss of -20% (-4% + 2*-8%) is applied for declaring war on that nation. In addition, declaring war on more than one nation per turn will give a penalty of an additional -10% happiness."))
			.addText(Messages.translateIn(locale, "DiplomaticOptionsCancelETC[i18n]: Once you have established a diplomatic relation with another nation, be it a peace treaty, alliance or such, you cannot declare war in the same turn anymore. You will need to cancel the relation first which in turn will be converted to a ceasefire. Once the cease-fire is over, declarations of war are possible. Peace treaties have a 1-turn ceasefire. Cancelling other relations will have longer cease-fires."));
		
		// elections
		manual.addBold(Messages.translateIn(locale, "Elections[i18n]: Elections"))
			.addText(Messages.translateIn(locale, "ElectionOptionV02ETC[i18n]: If enabled, the game will give the largest nation in a game, that has at least 40% of the total territory and a 5% lead or more, the option to issue ballots. The ballot can then be voted on by all the players that are still alive in the game."));
		
		// strategy guide
		manual.addBold(Messages.translateIn(locale, "StrategyGuide[i18n]: Strategy Guide"))
			.addText(Messages.translateIn(locale, "TipsAndTricksCOL[i18n]: Tips and Tricks:"))
			.addList(new String[]{Messages.translateIn(locale, "Increaseyourincome[i18n]: Increase your income."),
					Messages.translateIn(locale, "Makefriendsandallies[i18n]: Make friends and allies."),
					Messages.translateIn(locale, "Eliminateenemies1by1[i18n]: Eliminate enemies 1-by-1.")},
					ListType.NUMBER, ListNumbering.PAREN_DOUBLE);
		
		// hotseat
		manual.addBold(Messages.translateIn(locale, "Hotseat[i18n]: Hotseat"))
			.addText(Messages.translateIn(locale, "HotseatHowToETC[i18n]: The game supports \"Hotseat\" where multiple players can play games using a single device. Players will enter their turns after each other. The hotseat option is available via the single player game setup screen. To start a hotseat game enter a player count greater than 1."));
		
		// multiplayer
		manual.addBold(Messages.translateIn(locale, "Multiplayer[i18n]: Multiplayer"))
			.addText(Messages.translateIn(locale, "GameManualINFMultiplayerIntroETC[i18n]: Our goal is to provide a welcoming community for new players as well as long-term members. Please help us achieve that goal. - Thanks!"))
			.addText(Messages.translateIn(locale, "GameManualINFMultiplayerETC[i18n]: We do not tolerate cheating (e.g. multiple accounts), racism, hate speech, sexism or the like. If you notice suspicious behaviors from other players, please report them to our moderator team so we can investigate and take appropriate actions. We will ban offending accounts as needed."));
		// Begins a new statement rather than extending the multiplayer chain, but it still appends
		// straight after the multiplayer paragraphs because statements run in order. It has no
		// heading of its own, so the code-of-conduct paragraph and its three-item bullet list read
		// as part of the Multiplayer section. The closing attribution paragraph follows the list
		// in the same chain. Worked numbers elsewhere in the body are consistent only as literal
		// text. Under integer division, 17 * 30 / 100 is 510 / 100, which gives 5. So the ships
		// example gives 17 + 17 - 5 = 29 and the defending ruler gives 17 + 5 = 22, matching the
		// figures shown.
		manual.addText(Messages.translateIn(locale, "GameManualINFCodeOfConductETC[i18n]: This is a multiplayer game, so expect other players to use dirty strategies during ONLINE play to reach their goal. Consider the following rules:"))
			.addList(new String[]{Messages.translateIn(locale, "GameManualINFMultiplayerRule1ETC[i18n]: {BOLD}Rule 1{/BOLD}: Diplomatic Relations. There is nothing wrong with breaking an alliance or any other diplomatic relation."),
				Messages.translateIn(locale, "GameManualINFMultiplayerRule2ETC[i18n]: {BOLD}Rule 2{/BOLD}: Foul Language. There is no reason to use foul language unless it's clearly part of the game and not personal."),
				Messages.translateIn(locale, "GameManualINFCodeOfConductAdviceETC[i18n]: {BOLD}Advice{/BOLD}. Breaking verbal agreements and using dirty tactics might make you win a few games in the short run but will ultimately make you unpopular in the long run. Use wisely!")},
				ListType.BULLET)
			.addText(Messages.translateIn(locale, "GameManualINFMultiplayerNoteETC[i18n]: Rules and Advice provided by {BOLD}hollowforge{/BOLD} (developer)."));
		
		// modding section
		GameManual.addModdingSection(manual, locale);
		
		// key mappings
		String[] keys3 = new String[] {
				IconTagResolver.iconKey(Settings.KEY_OPEN_MENU) + ": " + Messages.translateIn(locale, "KeySettingOpenInGameMenuETC[i18n]: Open in-game menu."),
				IconTagResolver.iconKey(Key.F1) + IconTagResolver.iconKey(Key.F2) + IconTagResolver.iconKey(Key.F3) + IconTagResolver.iconKey(Key.F4) + ": " + Messages.translateIn(locale, "KeyF1F4[i18n]: Open panels 1-4 (bottom buttons)."),
				IconTagResolver.iconKey(Settings.KEY_INAUGURATION_PARTY) + ": " + Messages.translateIn(locale, "KeyInauguration[i18n]: Inauguration Party."),
				IconTagResolver.iconKey(Settings.KEY_HAPPINESS_FESTIVAL) + ": " + Messages.translateIn(locale, "KeyHappiness[i18n]: Happiness Festival."),
				IconTagResolver.iconKey(Settings.KEY_FERTILITY_FESTIVAL) + ": " + Messages.translateIn(locale, "KeyFertility[i18n]: Fertility Festival."),
				IconTagResolver.iconKey(Key.N) + ": " + Messages.translateIn(locale, "KeyShowHidePopulationSizesETC[i18n]: Show/Hide population sizes."),
				IconTagResolver.iconKey(Key.M) + ": " + Messages.translateIn(locale, "KeyShowHideProvinceIdentifiersETC[i18n]: Show/Hide province identifiers."),
		};
		// The key list is built before the call so each entry is a finished string: the formatted
		// key icon, a colon and space, then the localized action text. The four F-keys are joined
		// with no separator into a single entry because they share one description. Settings.KEY_OPEN_MENU
		// and the three festival or party shortcuts come from Settings rather than Keys, so the
		// names shown follow whatever those constants hold.
		HelpPages.addKeyMappings(manual, locale, keys3);
		// Runs straight after the key mappings, so the decoration help follows the key list and
		// comes before the Miscellaneous heading. The key list passed just before holds seven
		// finished entries. The trailing comma after the last one is legal in a Java array
		// initializer and adds no empty element. Moving this call or addKeyMappings changes where
		// those library parts appear relative to the game's own sections.
		HelpPages.addTextDecorations(manual, locale);
		
		// miscellaneous
		manual.addBold(Messages.translateIn(locale, "Miscellaneous[i18n]: Miscellaneous"))
			.addText(Messages.translateIn(locale, "GameManualINFMovementWEGOExtendedETC[i18n]: Regarding-WEGO: WEGO makes a game less predictable than standard IGOYGO games, thus making it appear less preferable over IGOYGO. However, there are several advantages that outweight the negatives. (a) A player doesn't have to wait for others to finish their turn before being able to enter their orders especially for multiplayer games. (b) Although the outcome of an action is less predictable, it doesn't provide an unfair advantage to players that move first because everyone enters their orders at the same time. (c) A WEGO game can scale to an unlimited number of players. Traditional IGOYGO games don't support more than 2-6 players before the game balance is destroyed. (d) Less predictable doesn't necessarily mean bad. Although a WEGO-system is less predictable, it is more realistic. Like in Real-Life, commands take time to be executed. Orders are executed depending on the situation."))
			.addText(Messages.translateIn(locale, "AINoteETC[i18n]: The AI has been implemented and trained using a genetic algorithm to decide on actions to perform. This includes actions such as opinions of other leaders and strategies to follow."));
		
		// append appendices
		HelpPages.addFurtherInformation(manual, locale, continent);
		
		// Returns the manual only after HelpPages.addFurtherInformation has appended its part with
		// the same continent value that created the base. That part is therefore always the last
		// content in the document, and anything added to the method must go before that call to
		// stay ahead of the appendices.
		return manual;
	}
	
	/**
	 * Delegates to createFaq(Locale) with the library's default locale, read again on each call,
	 * just as the no-argument createManual does for the manual.
	 */
	public static RichText createFaq() {
		return createFaq(Locale.getDefault());
	}
	
	/**
	 * Builds the FAQ on top of GameManual.createManualWithAppendices, adding one game-specific
	 * entry about WEGO movement. The app description again comes from DescriptionHolder.get().
	 */
	public static RichText createFaq(Locale locale) {
		// Read independently of createManual, so building the FAQ and the manual separately
		// fetches the description twice; the two documents match only if the holder returns the
		// same value both times.
		SoftwareDescription continent = DescriptionHolder.get();
		// This entry is passed as a raw key string, not run through Messages here, so translating
		// it is left to createManualWithAppendices. {WRAP} separates the bold question from its
		// answer. More entries can be added to the array, and they keep the order given.
		String[] moreFaqs = new String[] { "GameManualFAQMovementWEGOETC[i18n]: {BOLD}My unit moved differently to what I entered.{/BOLD}{WRAP}The game is played in WEGO-mode, i.e. all the players enter their orders simultaneously. That means, there will be cases where other player's movements interfere with your movements. A unit will try to follow your original orders as closely as possible, but sometimes it will be different." };
		// Returns the library's result directly, with nothing appended afterwards. So unlike
		// createManual, this method adds no sections, key mappings or text decorations of its own:
		// the FAQ's content is whatever createManualWithAppendices builds from the locale, the
		// description and moreFaqs. To add a game-specific question, extend the moreFaqs array
		// rather than appending to the returned document here.
		return GameManual.createManualWithAppendices(locale, continent, moreFaqs);
	}
	
}

package com.brineno.app.map;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Stance;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The rule values of a map (amounts, rates and limits the game rules read), saved by
 * StateSerializer in the order of its fields. A new map starts with every value at zero until the
 * editor or the loaded data sets them.
 */
public final class MapSettings {

    public static final AbstractSerializer serializer = new StateSerializer();

    int setting1; // commerce: gold yield per 1,000,000 population at 100% bonus and loyalty (getGoldFactor)
    int setting2; // taxes: food yield per 1,000,000 population at 100% bonus and loyalty (getFoodFactor)
    /** One value per EnhanceLevel, in EnhanceLevel.getAll() order. */
    int[] levelValues;
    int setting3;
    int setting4;
    int setting5;
    int setting6;
    int setting7;
    int setting8;
    int setting9;
    int setting10;
    int setting11;
    int setting12;
    int setting13;
    int setting14;
    int setting15;
    int setting16;
    int setting17;
    int setting18;
    int setting19;
    int setting20;
    int setting21;
    int setting22;
    int setting23;
    int setting24;
    int setting25;
    int setting26;
    int setting27;
    int setting28;
    int setting29;
    int setting30;
    int setting31;
    int setting32;
    int setting33;
    int setting34;
    int setting35;
    long setting36;
    int setting37;
    int setting38;
    int setting39;
    int setting40;
    int setting41;
    int setting42;
    int setting43;
    boolean setting44; // the map's happiness rule: loyalty drifts, unhappy provinces rebel (isRebellion)
    int setting45;
    int setting46;
    int setting47;
    int setting48;
    int setting49;
    int setting50;
    int setting51;
    int setting52;
    int setting53;
    int setting54;
    int setting55; // base happiness, percent: below it no taxes or levies (getBaseHappiness)
    int setting56; // happiness: aggressor, per turn (getAggressorPerTurn)
    int setting57; // happiness: aggressor/secondary, per turn (getAggressorSecondaryPerTurn)
    int setting58; // happiness: landless, per turn (getLandlessPerTurn)
    int setting59; // happiness: battle won (getBattleWon, getDamageRate)
    int setting60; // happiness: battle lost, aggressor only (getBattleLostAggressor, getRecoveryRate)
    int setting61; // happiness: province owner changes, local (getProvinceOwnerChange)
    int setting62; // happiness: declare war (getDeclareWar)
    int setting63; // happiness: declare war, per enemy of the target (getDeclareWarEnemiesModifier)
    int setting64; // happiness: declare war, per further declaration this turn (getDeclareWarExtras)
    int setting65; // happiness: declare war with troops in the target's land (getDeclareWarCowardly, getWarCostSnapshot)
    int setting66; // happiness: declare war out of reach (getDeclareWarFarAway, getWarCostTruce)
    int setting67; // happiness: being declared war upon (getDeclaredWarUpon)
    int setting68; // happiness: enemy captured (getEnemyCapture, getWarSuccessorBonus)
    int setting69; // happiness: enemy captured by yourself (getEnemyCaptureYourself)
    int setting70; // happiness: enemy eliminated (getEnemyEliminated, getWarBonus)
    int setting71; // happiness: create alliance (getCreateAlliance)
    int setting72; // happiness: create alliance, per enemy (getCreateAllianceEnemies)
    int setting73; // happiness: cancel alliance (getCancelAlliance)
    int setting74; // happiness: having an alliance cancelled (getAllianceCancelled)
    int setting75; // happiness: ally captured (getAllyCaptured, getAllianceSuccessorBonus)
    int setting76; // happiness: ally eliminated (getAllyEliminated, getAllianceBonus)
    int setting77; // happiness: become protector (getBecomeProtector, getSubmitCost)
    int setting78; // happiness: become protectorate (getBecomeProtectorate, getLowTribute)
    int setting79; // happiness: cancel relation with protector (getCancelWithProtector, getProtectorCancelMinCost)
    int setting80; // happiness: cancel relation with protectorate (getCancelWithProtectorate, getProtectorateCancelMinCost)
    int setting81; // happiness: relation cancelled by protector (getCancelByProtector, getProtectorateCancelMaxCost)
    int setting82; // happiness: relation cancelled by protectorate (getCancelByProtectorate, getProtectorCancelMaxCost)
    int setting83; // happiness: protector captured (getProtectorCaptured, getProtectorSuccessorBonus)
    int setting84; // happiness: protector eliminated (getProtectorEliminated, getProtectorBonus)
    int setting85; // happiness: protectorate captured (getProtectorateCaptured)
    int setting86; // happiness: protectorate eliminated (getProtectorateEliminated, getProtectorateBonus)
    int setting87; // happiness: create peace (getCreatePeace)
    int setting88; // happiness: cancel peace (getCancelPeace)
    int setting89; // happiness: having a peace cancelled (getPeaceCancelled)
    int setting90;
    int setting91; // province trade happiness: seller of a sale (getSellOwnCost)
    int setting92; // province trade happiness: buyer of a sale (getSellOtherCost)
    int setting93; // province trade happiness: buyer of a call (getCallOwnCost)
    int setting94; // province trade happiness: seller of a call (getCallOtherCost)
    int setting95; // province trade happiness: extra when the party does not own the province (getPlaceExtraCost)
    int setting96;
    int setting97;
    int setting98;
    int setting99;
    int setting100;
    int setting101;
    int setting102;
    int setting103;
    int setting104;
    int setting105;
    int setting106;
    int setting107;
    int setting108;
    int setting109;
    int setting110;
    int setting111;
    int setting112;
    int setting113;
    int setting114;
    int setting115;
    int setting116;
    int setting117;
    int setting118;
    int setting119;
    int setting120;
    int setting121;
    int setting122;
    int setting123;
    int setting124;
    int setting125;
    int setting126;
    int setting127;
    int setting128;
    int setting129;
    int setting130;
    int setting131;
    int setting132;
    int setting133;
    int setting134;
    int setting135;
    int setting136;
    int setting137;
    int setting138;
    int setting139;
    int setting140;
    int setting141;
    int setting142;
    int setting143;
    int setting144;
    int setting145;
    int setting146;
    int setting147;
    int setting148;
    int setting149;
    int setting150;
    int setting151;
    int setting152;
    int setting153;
    int setting154;
    int setting155;
    int setting156;
    int setting157;
    int setting158;
    int setting159;
    int setting160; // turn end: percent of its gold a player keeps (getBonusPercent)
    float setting161; // turn end: gold base (getIncomeBase)
    float setting162; // turn end: gold scale of the income term (getIncomeScale)
    int setting163; // turn end: power the income is raised to (getGrowthBase2)
    int setting164; // turn end: root taken of the raised income, at least 1 (getGrowthRoot)
    int setting165; // per-turn growth percent (getGrowthBase)
    int setting166; // per-turn growth per 50 tax points above 100 (getGrowthStep)
    int setting167; // per-turn change of contested cities, percent; loyalty lost on a move (getDecayRate)
    int setting168; // per-turn strength (getStrengthBase)
    int setting169; // per-turn strength per 50 points above 100 (getStrengthStep)
    float setting170;
    float setting171;
    int setting172;
    int setting173;

    MapSettings() {
    }

    public static MapSettings create() {
        MapSettings settings = new MapSettings();
        settings.levelValues = new int[EnhanceLevel.getAll().length];
        // A new map starts with the values StateSerializer gives a map stored before the setting
        // existed, and a root of 1 for the turn-end gold (0 has no root: "Illegal root: 0").
        settings.setting24 = 25;
        settings.setting25 = 25;
        settings.setting32 = 500;
        settings.setting33 = 50;
        settings.setting34 = 50;
        settings.setting35 = 10;
        settings.setting56 = -1;
        settings.setting57 = -1;
        settings.setting58 = -2;
        settings.setting60 = -6;
        settings.setting61 = -10;
        settings.setting63 = -10;
        settings.setting80 = -40;
        settings.setting91 = -10;
        settings.setting92 = -2;
        settings.setting93 = -2;
        settings.setting94 = -10;
        settings.setting95 = -20;
        settings.setting104 = -13;
        settings.setting164 = 1;
        return settings;
    }

    // Rule values the game reads by name that no stored setting is known to be (nothing ties the
    // name to a settingN yet): own values, not saved by StateSerializer; zero until set. The named
    // rules that are stored settings read them in their getters below.

    /** Residents a settlement gains per turn at 100% food (CivilizationComponent.residentGainAt). */
    int residentBase;
    /** Residents added or taken per 50 food points above or below 100%. */
    int residentStep;
    /** Residents above which growth is held at 1 per turn. */
    int residentLimit;
    /** Smallest range a piece needs to activate a generator that requires move range. */
    int minRange;
    /** Gold threshold of AI alliance proposals under restricted rules (twice or three times this). */
    int threshold;
    /** Happiness below which a province may rebel (also the rebellion reach). */
    int unhappyThreshold;
    /** Percent chance (0..100) a rebellion roll fails. */
    int rebelChance;
    /** Happiness cost of sending a diplomatic message. */
    int sendCost;
    /** Happiness cost of declaring war. */
    int declareWarCost;
    /** Progress an AI needs before it ranks its goals. */
    int baseRank;
    /** Turns added to an invader's timer. */
    int bonusTurns;
    /** Percent chance (0..100) an invasion happens. */
    int invasionChance;
    /** Growth added per turn (and per 50 luxury points above 100%). */
    int growthRate;
    /** Base food consumption of the military (attrition). */
    int foodForMilitary;
    /** Attrition added per 50 science points above 100%. */
    int attritionRate;
    /** Base food the population needs for growth. */
    int foodForPopulation;
    // Diplomacy costs (orders/DiplomacyOrder) that no stored setting is known for.
    /** Cost of submitting (becoming a protectorate) for a side that has a protector already. */
    int highTribute;
    /** Base cost of joining a war. */
    int joinBase;
    /** Cost of joining a war per war of the ally. */
    int joinPerAlly;
    /** Cost of a war join for the ally asked to be joined. */
    int joinOther;
    // Province upkeep (component.Province).
    /** Flat upkeep of a province with a player. */
    int baseUpkeep;
    /** Upkeep added per 50 food bonus points above 100% (taken below). */
    int foodUpkeep;
    /** Upkeep added per 50 gold bonus points above 100% (taken below). */
    int goldUpkeep;
    /** Upkeep added per 50 tax rate points above 100% (taken below). */
    int taxUpkeep;
    /** Upkeep of a province without a player. */
    int neutralUpkeep;
    /** Divisor of the tax income (tax base * population / 100 / divisor); 1 = no division. */
    int taxDivisor = 1;
    /** Interest (percent) a player pays per turn on a negative cash balance (loan payments). */
    int debtRate;
    /** Happiness event: chance out of 10000 per roll, then the amount drawn from min to max inclusive. */
    int happinessChance;
    int happinessMin;
    int happinessMax;
    /** Luck event: chance out of 10000 per roll, then the amount drawn from min to max inclusive. */
    int luckChance;
    int luckMinimum;
    int luckMaximum;
    /** Morale shift event: chance out of 10000 per roll, then the amount drawn from min to max inclusive. */
    int revoltChance;
    int moraleShiftMin;
    int moraleShiftMax;
    /** Bonus event: chance out of 10000 per roll, then the amount drawn from min to max inclusive. */
    int bonusChance;
    int minBonus;
    int maxBonus;
    /** Supply event: chance out of 10000 per roll, then the amount drawn from min to max inclusive. */
    int supplyChance;
    int supplyMin;
    int supplyMax;
    /** Wealth event: chance out of 10000 per roll, then the amount drawn from min to max inclusive. */
    int wealthChance;
    int wealthMin;
    int wealthMax;
    /** Raid event: chance out of 10000 per roll. */
    int raidChance;
    /** Random spawns: how many are rolled, chance out of 10000 each, spawn time and x/y drawn from min to max inclusive. */
    int randomSpawnCount;
    int randomSpawnChance;
    long randomMinTime;
    long randomMaxTime;
    int randomMinX;
    int randomMaxX;
    int randomMinY;
    int randomMaxY;
    /** Fixed spawns: how many are rolled, chance out of 10000 each, spawn time and x/y drawn from min to max inclusive. */
    int fixedSpawnCount;
    int fixedSpawnChance;
    long fixedMinTime;
    long fixedMaxTime;
    int fixedMinX;
    int fixedMaxX;
    int fixedMinY;
    int fixedMaxY;
    /** Extra spawns placed next to each random spawn. */
    int randomExtraCount;
    /** Rename costs in gold and cash: self when the source renames itself, other otherwise. */
    int selfGoldCost;
    int otherGoldCost;
    int selfCashCost;
    int otherCashCost;
    /**
     * The random AI requests to the players (Updater.runTurn): per kind a chance out of 10000 per
     * player and turn, the percent range the asked amount is scaled by, and the value or amount
     * range (the happiness request's chance is getHappinessChance()).
     */
    int researchChance, researchMinPercent, researchMaxPercent;
    int happinessMinPercent, happinessMaxPercent, happinessMinValue, happinessMaxValue;
    int experienceChance, experienceMinPercent, experienceMaxPercent, experienceMinValue, experienceMaxValue;
    int tradeCallChance, tradeCallMinPercent, tradeCallMaxPercent, tradeCallAmountMin, tradeCallAmountMax;
    int tradeSellChance, tradeSellMinPercent, tradeSellMaxPercent, tradeSellAmountMin, tradeSellAmountMax;
    int troopsChance, troopsMinPercent, troopsMaxPercent;
    /** Gold cost of sending a diplomatic request, by ActionKind ordinal (0 when not set). */
    int[] actionCosts;
    /** Gold cost of a ceasefire, by the Stance ordinal of the current relation (0 when not set). */
    int[] stanceCosts;

    public int getResidentBase() {
        return residentBase;
    }

    public int getResidentStep() {
        return residentStep;
    }

    public int getResidentLimit() {
        return residentLimit;
    }

    public int getMinRange() {
        return minRange;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getUnhappyThreshold() {
        return unhappyThreshold;
    }

    public int getRebelChance() {
        return rebelChance;
    }

    public int getSendCost() {
        return sendCost;
    }

    public int getDeclareWarCost() {
        return declareWarCost;
    }

    public int getBaseRank() {
        return baseRank;
    }

    public int getBonusTurns() {
        return bonusTurns;
    }

    public int getInvasionChance() {
        return invasionChance;
    }

    public int getGrowthRate() {
        return growthRate;
    }

    public int getDecayRate() {
        return setting167;
    }

    public int getRecoveryRate() {
        return setting60;
    }

    public int getDamageRate() {
        return setting59;
    }

    public int getFoodForMilitary() {
        return foodForMilitary;
    }

    public int getAttritionRate() {
        return attritionRate;
    }

    public int getFoodForPopulation() {
        return foodForPopulation;
    }

    public int getWarCostSnapshot() {
        return setting65;
    }

    public int getWarCostTruce() {
        return setting66;
    }

    public int getProtectorCancelMinCost() {
        return setting79;
    }

    public int getProtectorCancelMaxCost() {
        return setting82;
    }

    public int getProtectorateCancelMinCost() {
        return setting80;
    }

    public int getProtectorateCancelMaxCost() {
        return setting81;
    }

    public int getSubmitCost() {
        return setting77;
    }

    public int getHighTribute() {
        return highTribute;
    }

    public int getLowTribute() {
        return setting78;
    }

    public int getCallOwnCost() {
        return setting93;
    }

    public int getCallOtherCost() {
        return setting94;
    }

    public int getPlaceExtraCost() {
        return setting95;
    }

    public int getSellOwnCost() {
        return setting91;
    }

    public int getSellOtherCost() {
        return setting92;
    }

    public int getJoinBase() {
        return joinBase;
    }

    public int getJoinPerAlly() {
        return joinPerAlly;
    }

    public int getJoinOther() {
        return joinOther;
    }

    public int getFoodFactor() {
        return setting2;
    }

    public int getGoldFactor() {
        return setting1;
    }

    /** Sets the food yield per 1,000,000 population (see getFoodFactor). */
    public void setFoodFactor(int foodFactor) {
        this.setting2 = foodFactor;
    }

    /** Sets the gold yield per 1,000,000 population (see getGoldFactor). */
    public void setGoldFactor(int goldFactor) {
        this.setting1 = goldFactor;
    }

    public int getBaseUpkeep() {
        return baseUpkeep;
    }

    public int getTaxUpkeep() {
        return taxUpkeep;
    }

    public int getNeutralUpkeep() {
        return neutralUpkeep;
    }

    /** Upkeep for the given food bonus (percent), in the same 50-point steps as the tax upkeep. */
    public int getFoodUpkeep(int foodBonus) {
        return (foodBonus - 100) * foodUpkeep / 50;
    }

    /** Upkeep for the given gold bonus (percent), in the same 50-point steps as the tax upkeep. */
    public int getGoldUpkeep(int goldBonus) {
        return (goldBonus - 100) * goldUpkeep / 50;
    }

    public int getTaxDivisor() {
        return taxDivisor;
    }

    /** The stored value of the given civilization level (one per EnhanceLevel): its trade. */
    public int getTrade(EnhanceLevel level) {
        return levelValues[level.ordinal()];
    }

    public int getDebtRate() {
        return debtRate;
    }

    public int getBaseHappiness() {
        return setting55;
    }

    public int getAggressorPerTurn() {
        return setting56;
    }

    public int getAggressorSecondaryPerTurn() {
        return setting57;
    }

    public int getLandlessPerTurn() {
        return setting58;
    }

    public int getBattleWon() {
        return setting59;
    }

    public int getBattleLostAggressor() {
        return setting60;
    }

    public int getProvinceOwnerChange() {
        return setting61;
    }

    public int getDeclareWar() {
        return setting62;
    }

    public int getDeclareWarEnemiesModifier() {
        return setting63;
    }

    public int getDeclareWarExtras() {
        return setting64;
    }

    public int getDeclareWarCowardly() {
        return setting65;
    }

    public int getDeclareWarFarAway() {
        return setting66;
    }

    public int getDeclaredWarUpon() {
        return setting67;
    }

    public int getEnemyCapture() {
        return setting68;
    }

    public int getEnemyCaptureYourself() {
        return setting69;
    }

    public int getEnemyEliminated() {
        return setting70;
    }

    public int getCreateAlliance() {
        return setting71;
    }

    public int getCreateAllianceEnemies() {
        return setting72;
    }

    public int getCancelAlliance() {
        return setting73;
    }

    public int getAllianceCancelled() {
        return setting74;
    }

    public int getAllyCaptured() {
        return setting75;
    }

    public int getAllyEliminated() {
        return setting76;
    }

    public int getBecomeProtector() {
        return setting77;
    }

    public int getBecomeProtectorate() {
        return setting78;
    }

    public int getCancelWithProtector() {
        return setting79;
    }

    public int getCancelWithProtectorate() {
        return setting80;
    }

    public int getCancelByProtector() {
        return setting81;
    }

    public int getCancelByProtectorate() {
        return setting82;
    }

    public int getProtectorCaptured() {
        return setting83;
    }

    public int getProtectorEliminated() {
        return setting84;
    }

    public int getProtectorateCaptured() {
        return setting85;
    }

    public int getProtectorateEliminated() {
        return setting86;
    }

    public int getCreatePeace() {
        return setting87;
    }

    public int getCancelPeace() {
        return setting88;
    }

    public int getPeaceCancelled() {
        return setting89;
    }

    public boolean isRebellion() {
        return setting44;
    }

    public int getHappinessChance() {
        return happinessChance;
    }

    public int getHappinessMin() {
        return happinessMin;
    }

    public int getHappinessMax() {
        return happinessMax;
    }

    public int getLuckChance() {
        return luckChance;
    }

    public int getLuckMinimum() {
        return luckMinimum;
    }

    public int getLuckMaximum() {
        return luckMaximum;
    }

    public int getRevoltChance() {
        return revoltChance;
    }

    public int getMoraleShiftMin() {
        return moraleShiftMin;
    }

    public int getMoraleShiftMax() {
        return moraleShiftMax;
    }

    public int getBonusChance() {
        return bonusChance;
    }

    public int getMinBonus() {
        return minBonus;
    }

    public int getMaxBonus() {
        return maxBonus;
    }

    public int getSupplyChance() {
        return supplyChance;
    }

    public int getSupplyMin() {
        return supplyMin;
    }

    public int getSupplyMax() {
        return supplyMax;
    }

    public int getWealthChance() {
        return wealthChance;
    }

    public int getWealthMin() {
        return wealthMin;
    }

    public int getWealthMax() {
        return wealthMax;
    }

    public int getRaidChance() {
        return raidChance;
    }

    public int getRandomSpawnCount() {
        return randomSpawnCount;
    }

    public int getRandomSpawnChance() {
        return randomSpawnChance;
    }

    public long getRandomMinTime() {
        return randomMinTime;
    }

    public long getRandomMaxTime() {
        return randomMaxTime;
    }

    public int getRandomMinX() {
        return randomMinX;
    }

    public int getRandomMaxX() {
        return randomMaxX;
    }

    public int getRandomMinY() {
        return randomMinY;
    }

    public int getRandomMaxY() {
        return randomMaxY;
    }

    public int getFixedSpawnCount() {
        return fixedSpawnCount;
    }

    public int getFixedSpawnChance() {
        return fixedSpawnChance;
    }

    public long getFixedMinTime() {
        return fixedMinTime;
    }

    public long getFixedMaxTime() {
        return fixedMaxTime;
    }

    public int getFixedMinX() {
        return fixedMinX;
    }

    public int getFixedMaxX() {
        return fixedMaxX;
    }

    public int getFixedMinY() {
        return fixedMinY;
    }

    public int getFixedMaxY() {
        return fixedMaxY;
    }

    public int getRandomExtraCount() {
        return randomExtraCount;
    }

    public int getBonusPercent() {
        return setting160;
    }

    public float getIncomeBase() {
        return setting161;
    }

    public float getIncomeScale() {
        return setting162;
    }

    public int getGrowthBase2() {
        return setting163;
    }

    public int getGrowthRoot() {
        return setting164;
    }

    public int getGrowthBase() {
        return setting165;
    }

    public int getGrowthStep() {
        return setting166;
    }

    public int getStrengthBase() {
        return setting168;
    }

    public int getStrengthStep() {
        return setting169;
    }

    public int getAllianceBonus() {
        return setting76;
    }

    public int getAllianceSuccessorBonus() {
        return setting75;
    }

    public int getProtectorBonus() {
        return setting84;
    }

    public int getProtectorSuccessorBonus() {
        return setting83;
    }

    public int getProtectorateBonus() {
        return setting86;
    }

    public int getWarBonus() {
        return setting70;
    }

    public int getWarSuccessorBonus() {
        return setting68;
    }

    public int getSelfGoldCost() {
        return selfGoldCost;
    }

    public int getOtherGoldCost() {
        return otherGoldCost;
    }

    public int getSelfCashCost() {
        return selfCashCost;
    }

    public int getOtherCashCost() {
        return otherCashCost;
    }

    public int getResearchChance() {
        return researchChance;
    }

    public int getResearchMinPercent() {
        return researchMinPercent;
    }

    public int getResearchMaxPercent() {
        return researchMaxPercent;
    }

    public int getHappinessMinPercent() {
        return happinessMinPercent;
    }

    public int getHappinessMaxPercent() {
        return happinessMaxPercent;
    }

    public int getHappinessMinValue() {
        return happinessMinValue;
    }

    public int getHappinessMaxValue() {
        return happinessMaxValue;
    }

    public int getExperienceChance() {
        return experienceChance;
    }

    public int getExperienceMinPercent() {
        return experienceMinPercent;
    }

    public int getExperienceMaxPercent() {
        return experienceMaxPercent;
    }

    public int getExperienceMinValue() {
        return experienceMinValue;
    }

    public int getExperienceMaxValue() {
        return experienceMaxValue;
    }

    public int getTradeCallChance() {
        return tradeCallChance;
    }

    public int getTradeCallMinPercent() {
        return tradeCallMinPercent;
    }

    public int getTradeCallMaxPercent() {
        return tradeCallMaxPercent;
    }

    public int getTradeCallAmountMin() {
        return tradeCallAmountMin;
    }

    public int getTradeCallAmountMax() {
        return tradeCallAmountMax;
    }

    public int getTradeSellChance() {
        return tradeSellChance;
    }

    public int getTradeSellMinPercent() {
        return tradeSellMinPercent;
    }

    public int getTradeSellMaxPercent() {
        return tradeSellMaxPercent;
    }

    public int getTradeSellAmountMin() {
        return tradeSellAmountMin;
    }

    public int getTradeSellAmountMax() {
        return tradeSellAmountMax;
    }

    public int getTroopsChance() {
        return troopsChance;
    }

    public int getTroopsMinPercent() {
        return troopsMinPercent;
    }

    public int getTroopsMaxPercent() {
        return troopsMaxPercent;
    }

    public int getCost(ActionKind kind) {
        return (actionCosts != null && kind.ordinal() < actionCosts.length) ? actionCosts[kind.ordinal()] : 0;
    }

    public int getCostFor(Stance stance) {
        return (stanceCosts != null && stance.ordinal() < stanceCosts.length) ? stanceCosts[stance.ordinal()] : 0;
    }

}

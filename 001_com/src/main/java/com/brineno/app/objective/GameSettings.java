package com.brineno.app.objective;

import com.brineno.app.campaign.Scenario;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;

/**
 * Settings for an individual game instance.
 */
public final class GameSettings {

    /**
     * Codec that turns a GameSettings into the byte array kept by a game, and back again.
     */
    public static final AbstractSerializer serializer = new GameSettingsSerializer();

    /**
     * Returns a copy (made through this codec) of the settings stored on the scenario's game, so
     * the caller can change it without touching the scenario.
     */
    public static GameSettings loadSettings(final Scenario scenario) {
        GameSettings values = scenario.getGame().getSettings();
        return (GameSettings)serializer.copy(values);
    }

    /**
     * Builds a settings object with every field set, so that applying it to a world overwrites
     * every stored value except the listener.
     */
    public static GameSettings createDefault() {
        GameSettings settings = new GameSettings();

        // Turn length is given in milliseconds: 24 * 3600 * 1000 = 86,400,000, one day.
        settings.cache = GameClockModel.create(TimeType.TB_CONCURRENT_FAST);
        settings.cache.setSpan(24 * 3600 * 1000);

        settings.soundEnabled = Boolean.TRUE;
        settings.musicEnabled = Boolean.TRUE;
        settings.animationsEnabled = Boolean.FALSE;
        settings.tooltipsEnabled = Boolean.TRUE;
        settings.confirmMoves = Boolean.TRUE;
        settings.autoEndTurn = Boolean.FALSE;
        settings.showGrid = Boolean.TRUE;
        settings.showNames = Boolean.TRUE;
        settings.showArrows = Boolean.TRUE;
        settings.showFlags = Boolean.TRUE;
        settings.showCities = Boolean.TRUE;
        settings.showUnits = Boolean.TRUE;
        settings.showTroops = Boolean.TRUE;
        settings.showBorders = Boolean.TRUE;
        settings.compactView = Boolean.FALSE;
        settings.lowDetail = Boolean.FALSE;
        settings.fullScreen = Boolean.FALSE;
        settings.widescreen = Boolean.FALSE;
        settings.showHelp = Boolean.TRUE;
        settings.showMinimap = Boolean.TRUE;
        settings.showScores = Boolean.TRUE;
        settings.showChat = Boolean.TRUE;
        settings.showLog = Boolean.TRUE;
        settings.showHistory = Boolean.TRUE;
        settings.hideLabels = Boolean.FALSE;
        settings.invertAxis = Boolean.TRUE;
        // The theme field is typed as AiLevel, so its default comes from AiLevel rather than from
        // a theme type.
        settings.theme = AiLevel.defaultLevel();
        settings.debugMode = Boolean.FALSE;
        // Left null on purpose: applyTo skips null fields, so a default object never replaces an
        // existing listener.
        settings.listener = null;
        settings.autoRepeat = Boolean.TRUE;
        settings.hapticFeedback = Boolean.FALSE;
        settings.confirmExit = Boolean.TRUE;

        return settings;
    }

    /** Applies the settings to the game world. */
    public void applyTo(final World world) {
        // The world's own settings object is changed in place; this object only supplies the new
        // values.
        GameSettings s = world.getSettings();
        // Set only when the animation flag really changes, so the costly per-player refresh below
        // runs only when it is needed.
        boolean changed = false;

        // Each field follows the same rule: null means "leave as is", any other value overwrites
        // the world's setting.
        if (this.cache != null) {
            s.cache = this.cache;
        }

        if (this.soundEnabled != null) {
            s.setSoundEnabled(this.soundEnabled);
        }

        if (this.musicEnabled != null) {
            s.setMusicEnabled(this.musicEnabled);
        }

        if (this.animationsEnabled != null) {
            // Fails with a NullPointerException if the world's animation flag is still null, so
            // the world's settings must have this flag set first.
            changed = !s.getAnimationsEnabled().equals(this.animationsEnabled);
            s.setAnimationsEnabled(this.animationsEnabled);
        }

        if (this.tooltipsEnabled != null) {
            s.setTooltipsEnabled(this.tooltipsEnabled);
        }

        if (this.confirmMoves != null) {
            s.setConfirmMoves(this.confirmMoves);
        }

        if (this.autoEndTurn != null) {
            s.setAutoEndTurn(this.autoEndTurn);
        }

        if (this.showGrid != null) {
            s.setShowGrid(this.showGrid);
        }

        if (this.showNames != null) {
            s.setShowNames(this.showNames);
        }

        if (this.showArrows != null) {
            s.setShowArrows(this.showArrows);
        }

        if (this.showFlags != null) {
            s.setShowFlags(this.showFlags);
        }

        if (this.showCities != null) {
            s.setShowCities(this.showCities);
        }

        if (this.showUnits != null) {
            s.setShowUnits(this.showUnits);
        }

        if (this.showTroops != null) {
            s.setShowTroops(this.showTroops);
        }

        if (this.showBorders != null) {
            s.setShowBorders(this.showBorders);
        }

        if (this.compactView != null) {
            s.setCompactView(this.compactView);
        }

        if (this.lowDetail != null) {
            s.setLowDetail(this.lowDetail);
        }

        if (this.fullScreen != null) {
            s.setFullScreen(this.fullScreen);
        }

        if (this.widescreen != null) {
            s.setWidescreen(this.widescreen);
        }

        if (this.showHelp != null) {
            s.setShowHelp(this.showHelp);
        }

        if (this.showMinimap != null) {
            s.setShowMinimap(this.showMinimap);
        }

        if (this.showScores != null) {
            s.setShowScores(this.showScores);
        }

        if (this.showChat != null) {
            s.setShowChat(this.showChat);
        }

        if (this.showLog != null) {
            s.setShowLog(this.showLog);
        }

        if (this.showHistory != null) {
            s.setShowHistory(this.showHistory);
        }

        if (this.hideLabels != null) {
            s.setHideLabels(this.hideLabels);
        }

        if (this.invertAxis != null) {
            s.setInvertAxis(this.invertAxis);
        }

        if (this.theme != null) {
            s.setTheme(this.theme);
        }

        if (this.debugMode != null) {
            s.setDebugMode(this.debugMode);
        }

        if (this.listener != null) {
            s.setListener(this.listener);
        }

        if (this.autoRepeat != null) {
            s.setAutoRepeat(this.autoRepeat);
        }

        if (this.hapticFeedback != null) {
            s.setHapticFeedback(this.hapticFeedback);
        }

        if (this.confirmExit != null) {
            s.setConfirmExit(this.confirmExit);
        }

        // Must run after all fields are copied, so the refresh sees the final settings; the turn
        // state receives the inverse of the animation flag.
        if (changed) {
            // animations setting changed: reapply the turn state for every player
            for (int p=0; p<world.count(); p++) {
                // Unboxing the flag is safe here: changed is set only inside the block where
                // animationsEnabled is not null.
                world.getPlayerAt(p).getMissions().refreshRecipients(world, !this.animationsEnabled);
            }
        }

        // update visibility
        world.updateUnitStates();
    }

    /**
     * Every field below may be null; in an object passed to applyTo, null means the setting is not
     * overridden.
     */
    GameClockModel cache;

    Boolean soundEnabled;
    Boolean musicEnabled;
    Boolean animationsEnabled;
    Boolean tooltipsEnabled;
    Boolean confirmMoves;
    Boolean autoEndTurn;
    Boolean showGrid;
    Boolean showNames;
    Boolean showArrows;
    Boolean showFlags;
    Boolean showCities;
    Boolean showUnits;
    Boolean showTroops;
    Boolean showBorders;
    Boolean compactView;
    Boolean lowDetail;
    Boolean fullScreen;
    Boolean widescreen;
    Boolean showHelp;
    Boolean showMinimap;
    Boolean showScores;
    Boolean showChat;
    Boolean showLog;
    Boolean showHistory;
    Boolean hideLabels;
    Boolean invertAxis;
    AiLevel theme;
    Boolean debugMode;
    StartDiplomacy listener;
    Boolean autoRepeat;
    Boolean hapticFeedback;
    Boolean confirmExit;

    /**
     * Package-private so that outside the package instances only come from createDefault or the
     * codec.
     */
    GameSettings() {
    }

    public GameClockModel getCache() {
        return this.cache;
    }

    public Boolean getSoundEnabled() {
        return this.soundEnabled;
    }
    public void setSoundEnabled(Boolean value) {
        this.soundEnabled = value;
    }

    public Boolean getMusicEnabled() {
        return this.musicEnabled;
    }
    public void setMusicEnabled(Boolean value) {
        this.musicEnabled = value;
    }

    public Boolean getAnimationsEnabled() {
        return this.animationsEnabled;
    }
    public void setAnimationsEnabled(Boolean value) {
        this.animationsEnabled = value;
    }

    public Boolean getTooltipsEnabled() {
        return this.tooltipsEnabled;
    }
    public void setTooltipsEnabled(Boolean value) {
        this.tooltipsEnabled = value;
    }

    public Boolean getConfirmMoves() {
        return this.confirmMoves;
    }
    public void setConfirmMoves(Boolean value) {
        this.confirmMoves = value;
    }

    public Boolean getAutoEndTurn() {
        return this.autoEndTurn;
    }
    public void setAutoEndTurn(Boolean value) {
        this.autoEndTurn = value;
    }

    public Boolean getShowGrid() {
        return this.showGrid;
    }
    public void setShowGrid(Boolean value) {
        this.showGrid = value;
    }

    public Boolean getShowNames() {
        return this.showNames;
    }
    public void setShowNames(Boolean value) {
        this.showNames = value;
    }

    public Boolean getShowArrows() {
        return this.showArrows;
    }
    public void setShowArrows(Boolean value) {
        this.showArrows = value;
    }

    public Boolean getShowFlags() {
        return this.showFlags;
    }
    public void setShowFlags(Boolean value) {
        this.showFlags = value;
    }

    public Boolean getShowCities() {
        return this.showCities;
    }
    public void setShowCities(Boolean value) {
        this.showCities = value;
    }

    public Boolean getShowUnits() {
        return this.showUnits;
    }
    public void setShowUnits(Boolean value) {
        this.showUnits = value;
    }

    public Boolean getShowTroops() {
        return this.showTroops;
    }
    public void setShowTroops(Boolean value) {
        this.showTroops = value;
    }

    public Boolean getShowBorders() {
        return this.showBorders;
    }
    public void setShowBorders(Boolean value) {
        this.showBorders = value;
    }

    /**
     * True only when all four view flags are set and true; a null flag counts as off.
     */
    // Game rules read under their meaning. WorldDigester.buildFlags stores these fields as the
    // rule flags of World.ruleSet (bit 3 'happiness OFF' = !showHistory, bit 5 'no diplomacy' =
    // !showGrid, bit 6 'no fog of war' = !musicEnabled, bit 8 'no province trading' = !showFlags,
    // bit 13 'no asset trading' = !showArrows, bit 14 'watch towers' = autoEndTurn).

    public boolean isHappinessEnabled() {
        return getShowHistory().booleanValue();
    }

    public boolean isDiplomacyEnabled() {
        return getShowGrid().booleanValue();
    }

    public boolean isFogOfWar() {
        return getMusicEnabled().booleanValue();
    }

    /** Province trading (place calls and sells). */
    public boolean isPlacementEnabled() {
        return getShowFlags().booleanValue();
    }

    /** Asset trading (trade and support requests). */
    public boolean isTradeEnabled() {
        return getShowArrows().booleanValue();
    }

    public boolean isWatchTowerMode() {
        return getAutoEndTurn().booleanValue();
    }

    // Open travel (rule bit 2 'open travel' = isAnyOn): the four flags in the order of the app's
    // new-game defaults (Settings open_travel_friendly, _friendly_ruler, _other, _other_ruler):
    // entry = troops, hold = the commando (ruler) unit; ally = friendly territory.

    public boolean allowsAllyEntry() {
        return this.compactView != null && this.compactView;
    }

    public boolean allowsAllyHold() {
        return this.lowDetail != null && this.lowDetail;
    }

    public boolean allowsEnemyEntry() {
        return this.fullScreen != null && this.fullScreen;
    }

    public boolean allowsEnemyHold() {
        return this.widescreen != null && this.widescreen;
    }

    /** Open travel penalty (the app's open_travel_penalty default follows the four flags above). */
    public boolean hasTravelPenalty() {
        return this.showHelp != null && this.showHelp;
    }

    /** The commando (ruler) unit (rule bit 1 'no king' = !tooltipsEnabled). */
    public boolean isCommandoEnabled() {
        return this.tooltipsEnabled != null && this.tooltipsEnabled;
    }

    public boolean isAllOn() {
        return (this.compactView != null && this.compactView) && (this.lowDetail != null && this.lowDetail) && (this.fullScreen != null && this.fullScreen) && (this.widescreen != null && this.widescreen);
    }

    /**
     * True when at least one of the four view flags is set and true.
     */
    public boolean isAnyOn() {
        return (this.compactView != null && this.compactView) || (this.lowDetail != null && this.lowDetail) || (this.fullScreen != null && this.fullScreen) || (this.widescreen != null && this.widescreen);
    }

    /**
     * A null flag counts as neither on nor off here, so isAllOff and isAllOn can both be false
     * even when no flag is true.
     */
    public boolean isAllOff() {
        return (this.compactView != null && !this.compactView) && (this.lowDetail != null && !this.lowDetail) && (this.fullScreen != null && !this.fullScreen) && (this.widescreen != null && !this.widescreen);
    }

    public Boolean getCompactView() {
        return this.compactView;
    }
    public void setCompactView(Boolean value) {
        this.compactView = value;
    }

    public Boolean getLowDetail() {
        return this.lowDetail;
    }
    public void setLowDetail(Boolean value) {
        this.lowDetail = value;
    }

    public Boolean getFullScreen() {
        return this.fullScreen;
    }
    public void setFullScreen(Boolean value) {
        this.fullScreen = value;
    }

    public Boolean getWidescreen() {
        return this.widescreen;
    }
    public void setWidescreen(Boolean value) {
        this.widescreen = value;
    }

    public Boolean getShowHelp() {
        return this.showHelp;
    }
    public void setShowHelp(Boolean value) {
        this.showHelp = value;
    }

    public Boolean getShowMinimap() {
        return this.showMinimap;
    }
    public void setShowMinimap(Boolean value) {
        this.showMinimap = value;
    }

    public Boolean getShowScores() {
        return this.showScores;
    }
    public void setShowScores(Boolean value) {
        this.showScores = value;
    }

    public Boolean getShowChat() {
        return this.showChat;
    }
    public void setShowChat(Boolean value) {
        this.showChat = value;
    }

    public Boolean getShowLog() {
        return this.showLog;
    }
    public void setShowLog(Boolean value) {
        this.showLog = value;
    }

    public Boolean getShowHistory() {
        return this.showHistory;
    }
    public void setShowHistory(Boolean value) {
        this.showHistory = value;
    }

    public Boolean getHideLabels() {
        return this.hideLabels;
    }
    public void setHideLabels(Boolean value) {
        this.hideLabels = value;
    }

    public Boolean getInvertAxis() {
        return this.invertAxis;
    }
    public void setInvertAxis(Boolean value) {
        this.invertAxis = value;
    }

    public AiLevel getTheme() {
        return this.theme;
    }
    public void setTheme(AiLevel value) {
        this.theme = value;
    }

    public Boolean getDebugMode() {
        return this.debugMode;
    }
    public void setDebugMode(Boolean value) {
        this.debugMode = value;
    }

    public StartDiplomacy getListener() {
        return this.listener;
    }
    public void setListener(StartDiplomacy value) {
        this.listener = value;
    }

    public Boolean getAutoRepeat() {
        return this.autoRepeat;
    }
    public void setAutoRepeat(Boolean value) {
        this.autoRepeat = value;
    }

    public Boolean getHapticFeedback() {
        return this.hapticFeedback;
    }
    public void setHapticFeedback(Boolean value) {
        this.hapticFeedback = value;
    }

    public Boolean getConfirmExit() {
        return this.confirmExit;
    }
    public void setConfirmExit(Boolean value) {
        this.confirmExit = value;
    }

    // Rules the game reads that no stored flag is known for (no rule bit, no setup default and no
    // first-commit dialog ties them to a field above): own values with the plain defaults the
    // callers imply. They are not written by the serializer.

    /** Day movement (base costs, index 0 of the movement cost pairs); false = night rules. */
    Boolean daytime = Boolean.TRUE;
    /** A submission (becoming protectorate) also ends the wars with the protector's other protectorates. */
    boolean submissionEndsWars = false;
    /** A traded (placed/sold) province is emptied of its pieces before it changes hands. */
    boolean releasePiecesEnabled = false;
    /** All moves allowed, without stance checks. */
    boolean frozen = false;
    /** Restricted rules: attacks only where the stance allows them, gold limits for AI proposals. */
    boolean restricted = false;

    public Boolean isDaytime() {
        return this.daytime;
    }

    public boolean isSubmissionEndsWars() {
        return this.submissionEndsWars;
    }

    public boolean isReleasePiecesEnabled() {
        return this.releasePiecesEnabled;
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    public boolean isRestricted() {
        return this.restricted;
    }

    /**
     * Action points are spent (and shown) for army and other actions that cost them. This is the
     * rule 'military upkeep' (WorldDigester bit 15 = hideLabels): the only stored rule about costs.
     */
    public boolean isActionPointsEnabled() {
        return this.hideLabels != null && this.hideLabels;
    }

    // Rules other parts of the game read by name that no stored flag is known for: own values,
    // not written by the serializer. A rule that permits or shows a feature defaults to on (the
    // feature works), a rule that restricts it or switches to another variant defaults to off.
    // The rules that are stored flags (World.ruleSet bits) read them in their getters below.

    /** Settlements may be abandoned (GovernPanel). */
    boolean ruleAllowsAbandon = true;
    /** The AI may buy special (commando) unit types (TacticalPlanner). */
    boolean ruleHasSpecialUnits = true;
    /** Administrative actions (assign, flag, withdraw) are allowed. */
    boolean ruleAllowsAdministration = true;
    /** Assaults and raids are allowed. */
    boolean ruleAllowsCombat = true;
    /** Pillage is offered in the govern panel. */
    boolean ruleAllowsPillage = true;
    /** War may be declared on nations out of trade range. */
    boolean ruleAllowsWar = true;
    /** Pieces may travel over water. */
    boolean ruleAllowsWaterTravel = true;
    /** Army moves give their bonus. */
    boolean ruleHasBonus = true;
    /** The pillage decree is shown. */
    boolean ruleHasPillage = true;
    /** Effects count toward the ranking. */
    boolean ruleHasRanking = true;
    /** AI nations send random requests to the players. */
    boolean ruleIsActive = true;
    /** New states may spawn (with rebellion on). */
    boolean ruleIsAlive = true;
    /** Revolts may break out in every province, not only in human players' ones. */
    boolean ruleIsAllModes = true;
    /** Units may be removed. */
    boolean ruleIsAllowed = true;
    /** The mood value is tinted against the happiness maximum. */
    boolean ruleIsColored = true;
    /** Festivals may be held (with happiness on). */
    boolean ruleIsFestivalEnabled = true;
    /** The military policy is shown. */
    boolean ruleIsMilitaryEnabled = true;
    /** Provinces may be pillaged. */
    boolean ruleIsPillageEnabled = true;
    /** Provinces may be raided. */
    boolean ruleIsRaidable = true;
    /** Payments between nations (ActionKind.isMonetary: trades, province sales, help) may be offered. */
    boolean ruleIsPaymentEnabled = true;
    /** Machine players join a running game automatically. */
    boolean ruleHasCompanion = false;
    /** Revolts break out only in human players' provinces. */
    boolean ruleIsFriendlyOnly = false;
    /** Invasions are rolled against the invasion chance. */
    boolean ruleIsAutomatic = false;
    /** The AI runner shows detailed output. */
    boolean ruleIsDetailed = false;
    /** Policy rates are fixed (not reset each turn). */
    boolean ruleIsFixedRates = false;
    /** A revolt's successor makes peace with its allies' enemies. */
    boolean ruleIsProtectorPeace = false;
    /** Removing a unit refunds its cost. */
    boolean ruleIsRefundable = false;
    /** Allies share a victory. */
    boolean ruleIsSharedVictory = false;
    /** Towns may be pillaged (the pillage message MoveArmy's permission: "make sure is selectable"). */
    boolean ruleIsStrict = true;
    /** A fresh random seed is drawn at game setup. */
    boolean ruleIsRandomSeed = false;
    /** Unowned pieces of neutral provinces are handed out to the players. */
    boolean ruleIsAssignNeutral = false;
    /** Movable resource tiles are shuffled at game setup. */
    boolean ruleIsShuffleResources = false;

    public boolean allowsAbandon() {
        return this.ruleAllowsAbandon;
    }

    public boolean hasSpecialUnits() {
        return this.ruleHasSpecialUnits;
    }

    public boolean allowsAdministration() {
        return this.ruleAllowsAdministration;
    }

    public boolean allowsCombat() {
        return this.ruleAllowsCombat;
    }

    public boolean allowsPillage() {
        return this.ruleAllowsPillage;
    }

    public boolean allowsWar() {
        return this.ruleAllowsWar;
    }

    public boolean allowsWaterTravel() {
        return this.ruleAllowsWaterTravel;
    }

    public boolean hasBonus() {
        return this.ruleHasBonus;
    }

    public boolean hasPillage() {
        return this.ruleHasPillage;
    }

    public boolean hasRanking() {
        return this.ruleHasRanking;
    }

    public boolean isActive() {
        return this.ruleIsActive;
    }

    public boolean isAlive() {
        return this.ruleIsAlive;
    }

    public boolean isAllModes() {
        return this.ruleIsAllModes;
    }

    public boolean isAllowed() {
        return this.ruleIsAllowed;
    }

    public boolean isColored() {
        return this.ruleIsColored;
    }

    public boolean isFestivalEnabled() {
        return this.ruleIsFestivalEnabled;
    }

    public boolean isMilitaryEnabled() {
        return this.ruleIsMilitaryEnabled;
    }

    public boolean isPillageEnabled() {
        return this.ruleIsPillageEnabled;
    }

    public boolean isRaidable() {
        return this.ruleIsRaidable;
    }

    public boolean isPaymentEnabled() {
        return this.ruleIsPaymentEnabled;
    }

    /**
     * The military upkeep rule (rule bit 15 'military upkeep' = hideLabels): the policy panel shows
     * its Military Upkeep rate row.
     */
    public boolean isReligionEnabled() {
        return this.hideLabels != null && this.hideLabels;
    }

    /**
     * King captures: a nation whose commando (ruler) units are all gone is taken over (rule bit 4
     * 'no king captures' = commando unit on and !confirmMoves).
     */
    public boolean isTakeoverEnabled() {
        return isCommandoEnabled() && this.confirmMoves != null && this.confirmMoves;
    }

    /** Owned provinces may be traded: the province trading rule (isPlacementEnabled). */
    public boolean isTradeAllowed() {
        return isPlacementEnabled();
    }

    public boolean hasCompanion() {
        return this.ruleHasCompanion;
    }

    public boolean isFriendlyOnly() {
        return this.ruleIsFriendlyOnly;
    }

    public boolean isAutomatic() {
        return this.ruleIsAutomatic;
    }

    public boolean isDetailed() {
        return this.ruleIsDetailed;
    }

    public boolean isFixedRates() {
        return this.ruleIsFixedRates;
    }

    public boolean isProtectorPeace() {
        return this.ruleIsProtectorPeace;
    }

    public boolean isRefundable() {
        return this.ruleIsRefundable;
    }

    public boolean isSharedVictory() {
        return this.ruleIsSharedVictory;
    }

    /** A nation without commando (ruler) units counts as about to die: king captures (isTakeoverEnabled). */
    public boolean isStrengthFallback() {
        return isTakeoverEnabled();
    }

    public boolean isStrict() {
        return this.ruleIsStrict;
    }

    public boolean isRandomSeed() {
        return this.ruleIsRandomSeed;
    }

    /** Every nation starts with a commando (ruler) unit: the commando unit rule (isCommandoEnabled). */
    public boolean isCommandoMode() {
        return isCommandoEnabled();
    }

    public boolean isAssignNeutral() {
        return this.ruleIsAssignNeutral;
    }

    public boolean isShuffleResources() {
        return this.ruleIsShuffleResources;
    }

    /**
     * The happiness rule as the game setup reads it: off, every nation starts at full rates and
     * every town at the neutral happiness of 100 (isHappinessEnabled).
     */
    public boolean isEconomyEnabled() {
        return isHappinessEnabled();
    }

    /** True when the game's time type is turn-based (any turn system, not real-time). */
    public boolean isTurnBased() {
        return this.cache != null && this.cache.getTimeControl().isTurnBased();
    }

    /** True when the game's time type is one of the fast turn systems. */
    public boolean isFast() {
        return this.cache != null && (this.cache.getTimeControl() == TimeType.TB_CONCURRENT_FAST || this.cache.getTimeControl() == TimeType.TB_SEQUENTIAL_FAST);
    }

}

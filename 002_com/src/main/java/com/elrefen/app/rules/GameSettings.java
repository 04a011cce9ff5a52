package com.elrefen.app.rules;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.data.time.calendar.base.TimeBase;
import com.elvovex.lib.gear.play.session.timing.Schedules;
import com.elvovex.lib.gear.play.session.timing.TurnLimits;
import com.elvovex.lib.gear.play.session.timing.Timing;
import com.elvovex.lib.gear.play.session.timing.TurnMode;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.savegame.Scenario;

/**
 * Game settings. Fields that are null are left unchanged when applied to a game.
 */
public final class GameSettings {

    /**
     * Shared codec used by load to deep-copy settings out of a scenario, so edits to the copy
     * never touch the scenario's own state.
     */
    public static final AbstractSerializer codec = new GameSettingsCodec();

    /**
     * The first entry of modes, so selection lists start on the default.
     */
    public static final TurnMode defaultMode = TurnMode.WEGO_FAST;

    public static final TurnMode[] modes = {defaultMode, TurnMode.WEGO};

    /**
     * Turn length choices come from TurnLimits.options with 20 as the argument; indexes into this
     * array depend on that call.
     */
    public static final long[] turnLengths = TurnLimits.options(20);

    public static final long[] schedules = Schedules.intervals();

    public static final long[] durations = Schedules.durations();

    /**
     * Every field is a boxed or object type on purpose: null means "leave the target's value as it
     * is" when apply runs.
     */
    Timing timing;
    
    Boolean ready;
    
    Boolean fogOfWar;
    
    Boolean allowAlliances;
    
    Boolean allowPeace;
    
    Boolean allowTrades;
    
    Boolean allowRetreat;
    
    Boolean allowSpies;
    
    Boolean allowRevolt;
    
    Boolean combatRules;
    
    Boolean siegeRules;

    Boolean supplyRules;

    Boolean moraleRules;
    
    Boolean allowDiplomacy;
    
    Boolean allowEspionage;
    
    Boolean allowTerrain;
    
    Boolean allowWeather;
    
    Boolean allowNeutrals;
    
    Boolean allowTeams;
    
    AiLevel owner;
    
    Boolean allowRaces;
    
    Victory victory;
    
    Boolean allowRebels;
    
    Boolean allowRuins;

    
    /**
     * Package-private so instances come from createDefault, load or the codec.
     */
    GameSettings() {
        
    }

    /**
     * Loads a copy of the game settings from a scenario.
     */
    public static GameSettings load(Scenario game) {
        // The cast assumes the scenario state's settings were encoded by this same codec.
        return (GameSettings) codec.copy(game.getState().getSettings());
    }

    /**
     * Creates game settings with defaults.
     */
    public static GameSettings createDefault() {
        GameSettings settings = new GameSettings();
        // Default timing uses a 24 * 3600 * 1000 = 86,400,000 ms day and
        // TurnLimits.of(Long.MAX_VALUE) as the turn limit.
        settings.timing = Timing.create(defaultMode, 0, 24 * 3600 * 1000, TimeBase.standard(), TurnLimits.of(Long.MAX_VALUE));
        settings.ready = Boolean.TRUE;
        settings.fogOfWar = Boolean.TRUE;
        settings.allowAlliances = Boolean.TRUE;
        settings.allowPeace = Boolean.TRUE;
        settings.allowTrades = Boolean.TRUE;
        settings.allowRetreat = Boolean.TRUE;
        settings.allowSpies = Boolean.TRUE;
        settings.allowRevolt = Boolean.TRUE;
        settings.combatRules = Boolean.TRUE;
        settings.siegeRules = Boolean.FALSE;
        settings.supplyRules = Boolean.FALSE;
        settings.moraleRules = Boolean.FALSE;
        settings.allowDiplomacy = Boolean.TRUE;
        settings.allowEspionage = Boolean.FALSE;
        settings.allowTerrain = Boolean.TRUE;
        settings.allowWeather = Boolean.TRUE;
        settings.allowNeutrals = Boolean.TRUE;
        settings.allowTeams = Boolean.TRUE;
        // owner is an AI level, not a nation or player.
        settings.owner = AiLevel.defaultLevel();
        settings.allowRaces = Boolean.FALSE;
        // Victory is left null in the defaults, so applying defaults keeps whatever victory
        // conditions the game already has.
        settings.victory = null;
        settings.allowRebels = Boolean.TRUE;
        settings.allowRuins = Boolean.TRUE;
        return settings;
    }

    /**
     * Applies the non-null game settings to a game.
     */
    public void apply(Game2 game) {
        // Set only when fog of war actually flips, so the per-nation resync below is skipped when
        // the value is resent unchanged.
        boolean changeFoWMap = false;
        // These settings are copied into the game's own settings object, field by field; nulls in
        // this instance leave the target untouched.
        GameSettings settings = game.getSettings();
        // Timing is assigned directly, without a setter, so the game shares this Timing object.
        if (timing != null) settings.timing = timing;
        if (ready != null) settings.setReady(ready);
        if (fogOfWar != null) {
            // Unboxes the game's current value; this needs the game's fogOfWar to be non-null,
            // which holds for settings built by createDefault.
            changeFoWMap = settings.getFogOfWar().booleanValue() != fogOfWar.booleanValue();
            settings.setFogOfWar(fogOfWar);
        }
        if (allowAlliances != null) settings.setAllowAlliances(allowAlliances);
        if (allowPeace != null) settings.setAllowPeace(allowPeace);
        if (allowTrades != null) settings.setAllowTrades(allowTrades);
        if (allowRetreat != null) settings.setAllowRetreat(allowRetreat);
        if (allowSpies != null) settings.setAllowSpies(allowSpies);
        if (allowRevolt != null) settings.setAllowRevolt(allowRevolt);
        if (combatRules != null) settings.setCombatRules(combatRules);
        if (siegeRules != null) settings.setSiegeRules(siegeRules);
        if (supplyRules != null) settings.setSupplyRules(supplyRules);
        if (moraleRules != null) settings.setMoraleRules(moraleRules);
        if (allowDiplomacy != null) settings.setAllowDiplomacy(allowDiplomacy);
        if (allowEspionage != null) settings.setAllowEspionage(allowEspionage);
        if (allowTerrain != null) settings.setAllowTerrain(allowTerrain);
        if (allowWeather != null) settings.setAllowWeather(allowWeather);
        if (allowNeutrals != null) settings.setAllowNeutrals(allowNeutrals);
        if (allowTeams != null) settings.setAllowTeams(allowTeams);
        if (owner != null) settings.setOwner(owner);
        if (allowRaces != null) settings.setAllowRaces(allowRaces);
        if (victory != null) settings.setVictory(victory);
        if (allowRebels != null) settings.setAllowRebels(allowRebels);
        if (allowRuins != null) settings.setAllowRuins(allowRuins);

        //synchronize fog of war if it changed
        if (changeFoWMap) {
            for (int i = 0; i < game.getNationCount(); i++) {
                // Runs after all fields are set so each nation syncs against the final state; the
                // flag passed is the inverse of the new fog value.
                game.getNation(i).getFogOfWar().synchronize(game, !fogOfWar);
            }
        }
        // Always refreshes, even when nothing changed.
        game.refresh();
    }


    /**
     * @return the timing of the game.
     */
    public Timing getTiming() {
        return timing;
    }

    /**
     * @return a boolean indicating if the game is ready.
     */
    public Boolean getReady() {
        return ready;
    }

    public void setReady(Boolean ready) {
        this.ready = ready;
    }

    /**
     * @return a boolean indicating if fog-of-war is enabled.
     */
    public Boolean getFogOfWar() {
        return fogOfWar;
    }

    public void setFogOfWar(Boolean fogOfWar) {
        this.fogOfWar = fogOfWar;
    }

    /**
     * @return a boolean indicating if alliances are allowed.
     */
    public Boolean getAllowAlliances() {
        return allowAlliances;
    }

    public void setAllowAlliances(Boolean allowAlliances) {
        this.allowAlliances = allowAlliances;
    }

    /**
     * @return a boolean indicating if peace is allowed.
     */
    public Boolean getAllowPeace() {
        return allowPeace;
    }

    public void setAllowPeace(Boolean allowPeace) {
        this.allowPeace = allowPeace;
    }

    /**
     * @return a boolean indicating if trades are allowed.
     */
    public Boolean getAllowTrades() {
        return allowTrades;
    }

    public void setAllowTrades(Boolean allowTrades) {
        this.allowTrades = allowTrades;
    }

    /**
     * @return a boolean indicating if retreat is allowed.
     */
    public Boolean getAllowRetreat() {
        return allowRetreat;
    }

    public void setAllowRetreat(Boolean allowRetreat) {
        this.allowRetreat = allowRetreat;
    }

    /**
     * @return a boolean indicating if spies are allowed.
     */
    public Boolean getAllowSpies() {
        return allowSpies;
    }

    public void setAllowSpies(Boolean allowSpies) {
        this.allowSpies = allowSpies;
    }

    /**
     * @return a boolean indicating if revolts are allowed.
     */
    public Boolean getAllowRevolt() {
        return allowRevolt;
    }

    public void setAllowRevolt(Boolean allowRevolt) {
        this.allowRevolt = allowRevolt;
    }

    /**
     * @return a boolean indicating if the combat, siege, supply and morale rules are all set and enabled
     */
    public boolean allRulesEnabled() {
        // Null counts as not enabled; a partially set object returns false.
        return combatRules != null && combatRules &&
                siegeRules != null && siegeRules &&
                supplyRules != null && supplyRules &&
                moraleRules != null && moraleRules;
    }

    /**
     * @return a boolean indicating if the combat, siege, supply and morale rules are all set and disabled
     */
    public boolean allRulesDisabled() {
        // Not the negation of allRulesEnabled: a mixed or partly null set makes both return false.
        return combatRules != null && !combatRules &&
                siegeRules != null && !siegeRules &&
                supplyRules != null && !supplyRules &&
                moraleRules != null && !moraleRules;
    }

    /**
     * @return a boolean indicating if combat rules are used
     */
    public Boolean getCombatRules() {
        return combatRules;
    }

    public void setCombatRules(Boolean combatRules) {
        this.combatRules = combatRules;
    }

    /**
     * @return a boolean indicating if siege rules are used
     */
    public Boolean getSiegeRules() {
        return siegeRules;
    }

    public void setSiegeRules(Boolean siegeRules) {
        this.siegeRules = siegeRules;
    }

    /**
     * @return a boolean indicating if supply rules are used
     */
    public Boolean getSupplyRules() {
        return supplyRules;
    }

    public void setSupplyRules(Boolean supplyRules) {
        this.supplyRules = supplyRules;
    }

    /**
     * @return a boolean indicating if morale rules are used
     */
    public Boolean getMoraleRules() {
        return moraleRules;
    }

    public void setMoraleRules(Boolean moraleRules) {
        this.moraleRules = moraleRules;
    }

    /**
     * @return if diplomacy is allowed
     */
    public Boolean getAllowDiplomacy() {
        return allowDiplomacy;
    }

    public void setAllowDiplomacy(Boolean allowDiplomacy) {
        this.allowDiplomacy = allowDiplomacy;
    }

    /**
     * @return if espionage is allowed
     */
    public Boolean getAllowEspionage() {
        return allowEspionage;
    }

    public void setAllowEspionage(Boolean allowEspionage) {
        this.allowEspionage = allowEspionage;
    }

    /**
     * @return a boolean indicating if terrain is allowed
     */
    public Boolean getAllowTerrain() {
        return allowTerrain;
    }

    public void setAllowTerrain(Boolean allowTerrain) {
        this.allowTerrain = allowTerrain;
    }

    /**
     * @return a boolean indicating if weather is allowed
     */
    public Boolean getAllowWeather() {
        return allowWeather;
    }

    public void setAllowWeather(Boolean allowWeather) {
        this.allowWeather = allowWeather;
    }

    /**
     * @return if neutrals are allowed
     */
    public Boolean getAllowNeutrals() {
        return allowNeutrals;
    }

    public void setAllowNeutrals(Boolean allowNeutrals) {
        this.allowNeutrals = allowNeutrals;
    }

    /**
     * @return a boolean indicating if teams are allowed
     */
    public Boolean getAllowTeams() {
        return allowTeams;
    }

    public void setAllowTeams(Boolean allowTeams) {
        this.allowTeams = allowTeams;
    }

    public AiLevel getOwner() {
        return owner;
    }

    public void setOwner(AiLevel owner) {
        this.owner = owner;
    }

    /**
     * @return if races are allowed
     */
    public Boolean getAllowRaces() {
        return allowRaces;
    }

    public void setAllowRaces(Boolean allowRaces) {
        this.allowRaces = allowRaces;
    }

    /**
     * @return the victory conditions, null if not set.
     */
    public Victory getVictory() {
        return victory;
    }

    public void setVictory(Victory victory) {
        this.victory = victory;
    }

    /**
     * @return a boolean indicating if rebels are allowed
     */
    public Boolean getAllowRebels() {
        return allowRebels;
    }

    public void setAllowRebels(Boolean allowRebels) {
        this.allowRebels = allowRebels;
    }

    /**
     * @return a boolean indicating if ruins are allowed
     */
    public Boolean getAllowRuins() {
        return allowRuins;
    }

    public void setAllowRuins(Boolean allowRuins) {
        this.allowRuins = allowRuins;
    }

}

/*
 * Bundles what one AI turn needs: the game controller, a searcher, an AI level, a personality, a
 * ledger, and a DistanceMap built from this context at construction. Map, economy and board are
 * fetched from the controller on every call, so they follow the game's current state rather than
 * values captured when the context was built.
 */
package com.brineno.app.ai.planner;

import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.ai.tactics.DistanceMap;
import com.brineno.app.game.logic.control.ai.personality.AiPersonality;
import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.input.GameController;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gear.game.ai.AiLevel;

public class TurnContext
{
    private GameController game;
    private Searcher agent;
    private AiLevel scheduler;
    private AiPersonality strategy;
    private Ledger ledger;

    private DistanceMap planner;

    TurnContext(GameController game, Searcher agent, AiLevel scheduler, AiPersonality strategy, Ledger ledger)
    {
        this.game = game;
        this.agent = agent;
        this.scheduler = scheduler;
        this.strategy = strategy;
        this.ledger = ledger;
        // Runs after every field is assigned, so DistanceMap.create, which receives this context,
        // finds all the getters already backed by values.
        initPlanner();
    }

    public ActionHandler getMap()
    {
        return game.getHandler();
    }

    public Player getEconomy()
    {
        return game.getCurrentState();
    }

    public World getBoard()
    {
        return game.getCurrentWorld();
    }

    public Searcher getAgent()
    {
        return agent;
    }

    public AiLevel getScheduler()
    {
        return scheduler;
    }

    private void initPlanner()
    {
        planner = DistanceMap.create(this);
    }

    public DistanceMap getPlanner()
    {
        return planner;
    }

    public AiPersonality getStrategy()
    {
        return strategy;
    }

    public Ledger getLedger()
    {
        return ledger;
    }
}

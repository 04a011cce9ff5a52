/*
 * Tracks how much a planning pass may spend, as one base reserve plus one reserve for each player
 * record in the world. The constructor seeds every reserve from the player's balances.
 * maxAffordable and spend read cost figures through Unit.getCostOf, using the world's terrain for
 * the base reserve. The get, set and addAmount methods send a null or valid record to the base
 * reserve instead of the map.
 */
package com.brineno.app.ai.planner;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.data.Unit;
import com.elvovex.lib.collection.OrderedMap;

public final class Treasury
{
    // Reserve in the base currency.
    private int cash;
    // Reserves per further currency, each held in a one-element int array keyed by Record.
    private OrderedMap amounts;

    // Seeds the reserves as a percentage of the player's current balances, never below zero.
    public Treasury(TurnContext context, int percent)
    {
        World world = context.getBoard();
        Player player = context.getEconomy();
        // Integer percentage: cash 250 at 40 percent gives 100, and a negative result is clamped
        // to 0.
        int initial = player.getCash() * percent / 100;
        if (initial < 0)
        {
            initial = 0;
        }
        cash = initial;
        // Covers indices 0 up to but not including getLastPlayerIndex, the same range that
        // maxAffordable and spend walk, so each record they look up has an entry.
        amounts = new OrderedMap(world.getLastPlayerIndex());
        for (int i = 0; i < world.getLastPlayerIndex(); i++)
        {
            amounts.put(world.getPlayer(i), new int[1]);
            int amount = player.getUnitBonus(world.getPlayer(i)) * percent / 100;
            if (amount < 0)
            {
                amount = 0;
            }
            ((int[]) amounts.get(world.getPlayer(i)))[0] = amount;
        }
    }

    public int getCash()
    {
        return cash;
    }

    public void setCash(int cash)
    {
        this.cash = cash;
    }

    public void addCash(int amount)
    {
        cash += amount;
    }

    public int getAmount(Record record)
    {
        // A null or valid record reads the base reserve; any other record is looked up in the map
        // seeded by the constructor.
        if (record == null || record.isValid())
        {
            return getCash();
        }
        return ((int[]) amounts.get(record))[0];
    }

    public void setAmount(Record record, int amount)
    {
        if (record == null || record.isValid())
        {
            setCash(amount);
        }
        else
        {
            ((int[]) amounts.get(record))[0] = amount;
        }
    }

    public void addAmount(Record record, int amount)
    {
        if (record == null || record.isValid())
        {
            addCash(amount);
        }
        else
        {
            ((int[]) amounts.get(record))[0] += amount;
        }
    }

    public String describe()
    {
        // Lists the base reserve first, then each record in map order using the key's string form.
        String s = "Cash=" + cash;
        for (int i = 0; i < amounts.size(); i++)
        {
            s += ", " + amounts.keyAt(i) + "=" + ((int[]) amounts.valueAt(i))[0];
        }
        return s;
    }

    // Largest cost-to-reserve ratio over all currencies (at least 1 for a nonzero cost, Integer.MAX_VALUE when a positive cost meets an empty reserve).
    public int maxAffordable(TurnContext context, Unit cost)
    {
        World world = context.getBoard();
        // Starts from the base-currency ratio, and a zero cost leaves limit at 0. Example: cost 30
        // against cash 10 gives 3, while cost 5 against cash 20 divides to 0 and is raised to 1.
        int limit = cost.getCostOf(world.getTerrain());
        if (limit != 0)
        {
            if (getCash() > 0)
            {
                limit /= getCash();
                if (limit == 0)
                {
                    limit = 1;
                }
            }
            else if (limit > 0)
            {
                limit = Integer.MAX_VALUE;
            }
            else
            {
                limit = 0;
            }
        }
        for (int i = 0; i < world.getLastPlayerIndex(); i++)
        {
            Record record = world.getPlayer(i);
            int amount = cost.getCostOf(record);
            if (amount != 0)
            {
                if (getAmount(record) > 0)
                {
                    amount /= getAmount(record);
                    if (amount == 0)
                    {
                        amount = 1;
                    }
                }
                else if (amount > 0)
                {
                    amount = Integer.MAX_VALUE;
                }
                else
                {
                    amount = 0;
                }
            }
            // Keeps the running maximum, so one currency with a positive cost and an empty reserve
            // makes the result Integer.MAX_VALUE.
            if (amount > limit)
            {
                limit = amount;
            }
        }
        return limit;
    }

    // Deducts a cost from every reserve.
    public void spend(TurnContext context, Unit cost)
    {
        World world = context.getBoard();
        // No floor is applied, so a reserve can fall below zero, and maxAffordable then treats it
        // like an empty reserve.
        setCash(getCash() - cost.getCostOf(world.getTerrain()));
        for (int i = 0; i < world.getLastPlayerIndex(); i++)
        {
            Record record = world.getPlayer(i);
            setAmount(record, getAmount(record) - cost.getCostOf(record));
        }
    }
}

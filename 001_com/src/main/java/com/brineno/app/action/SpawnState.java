/*
 * Rolls random and fixed spawns with the world's random generator in create and stores them, so
 * onApply places only what was rolled and draws no random numbers. Both kinds go into spawns,
 * while spawnIds holds tile keys for fixed spawns alone; getSpawnCount and getSpawnType index
 * these keys. onApply adds each location to the map region and activates its tile set.
 */
package com.brineno.app.action;

import com.brineno.app.map.MapSettings;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.world.World;
import com.brineno.app.world2.Location;
import com.brineno.app.world2.Region2;
import com.brineno.app.world2.Sector;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.ObjectList;

/**
 * Random spawn event.
 *
 */
public final class SpawnState extends Message {

    public final static AbstractSerializer serializer = new SpawnSerializer();

    /**
     * spawns holds random entries first, then fixed ones; spawnIds has one key per fixed entry, in
     * the same order.
     */
    ObjectList spawns;
    ObjectList spawnIds;

    SpawnState() { }

    public static SpawnState create(World world) {

        MapState mapState = world.getTiles();
        MapSettings settings = mapState.getSettings();
        boolean fixed = false;
        long turn = 0;
        boolean spawned;
        ObjectList spawns = new ObjectList(settings.getRandomSpawnCount() + settings.getFixedSpawnCount());
        ObjectList spawnIds = new ObjectList(settings.getFixedSpawnCount());

        for (int i = 0; i < settings.getRandomSpawnCount(); i++) {
            // Chance is out of 10000, so 2500 fires on a quarter of the rolls. Time is uniform
            // over min to max inclusive, so 3 to 5 draws nextInt(3).
            if (world.getRandom().nextInt(10000) < settings.getRandomSpawnChance()) {
                fixed = false;
                turn = world.getClock().getTurn();
                long time = settings.getRandomMinTime() + world.getRandom().nextInt((int)(settings.getRandomMaxTime() - settings.getRandomMinTime() + 1));
                Province tile = null;
                spawned = false;
                // A random tile is kept when a roll from 0 to 99 is below the region value plus
                // one, so a value of 0 still passes 1 time in 100; the loop repeats until one
                // passes.
                while (!spawned) {
                    tile = mapState.getItem(world.getRandom().nextInt(mapState.getItemCount()));
                    Region2 tileSet = tile.getTileSet();
                    if (world.getRandom().nextInt(100) < tileSet.getHemisphere().rainfallFor(tileSet.getOffset()) + 1) {
                        spawned = true;
                    }
                }
                int x = settings.getRandomMinX() + world.getRandom().nextInt(settings.getRandomMaxX() - settings.getRandomMinX() + 1);
                int y = settings.getRandomMinY() + world.getRandom().nextInt(settings.getRandomMaxY() - settings.getRandomMinY() + 1);
                spawns.add(Location.create(fixed, turn, time, tile, x, y));
                // Extra spawns go on random neighbours with a fresh x but the first spawn's y and
                // time; a tile without borders gets none.
                for (int j = 0; j < settings.getRandomExtraCount(); j++) {
                    if (tile.getBorderCount() > 0) {
                        spawns.add(Location.create(fixed, turn, time, tile.getNeighbor(world.getRandom().nextInt(tile.getBorderCount())), settings.getRandomMinX() + world.getRandom().nextInt(settings.getRandomMaxX() - settings.getRandomMinX() + 1), y));
                    }
                }
            }
        }
        for (int i = 0; i < settings.getFixedSpawnCount(); i++) {
            if (world.getRandom().nextInt(10000) < settings.getFixedSpawnChance()) {
                fixed = true;
                turn = world.getClock().getTurn();
                long time = settings.getFixedMinTime() + world.getRandom().nextInt((int)(settings.getFixedMaxTime() - settings.getFixedMinTime() + 1));
                Province tile = null;
                spawned = false;
                while (!spawned) {
                    tile = mapState.getItem(world.getRandom().nextInt(mapState.getItemCount()));
                    Region2 tileSet = tile.getTileSet();
                    if (world.getRandom().nextInt(100) < tileSet.getHemisphere().rainfallFor(tileSet.getOffset()) + 1) {
                        spawned = true;
                    }
                }
                int x = settings.getFixedMinX() + world.getRandom().nextInt(settings.getFixedMaxX() - settings.getFixedMinX() + 1);
                int y = settings.getFixedMinY() + world.getRandom().nextInt(settings.getFixedMaxY() - settings.getFixedMinY() + 1);
                spawns.add(Location.create(fixed, turn, time, tile, x, y));
                // Only fixed spawns record their tile key.
                spawnIds.add(tile.getKey());
            }
        }

        SpawnState spawn = new SpawnState();
        spawn.spawns = spawns;
        spawn.spawnIds = spawnIds;
        return spawn;
    }

    @Override
    protected int getTypeId() {
        return 907;
    }

    /**
     * index counts fixed spawns only and is resolved by key through findItem.
     */
    public Province getSpawnType(World world, int index) {
        return world.getTiles().findItem((ByteValue)spawnIds.get(index));
    }

    public int getSpawnCount() {
        return spawnIds.size();
    }

    @Override
    protected void onApply(World world) {
        Sector region = world.getTiles().getRegion();
        for (int i = 0; i < spawns.size(); i++) {
            Location spawn = (Location)spawns.get(i);
            region.addLocation(spawn);
            world.getTiles();
            Province tile = spawn.getTile(world);
            tile.getTileSet().setActive(true);
            // A radius of 1 or more also activates the tile set of each neighbour.
            if (spawn.getRadius() >= 1) {
                for (int j = 0; j < tile.getBorderCount(); j++) {
                    tile.getNeighbor(j).getTileSet().setActive(true);
                }
            }
        }
    }

    @Override
    protected void onNotify(World world) {
    }
}

package com.brineno.app.editor;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.GameDate;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Climate;
import com.brineno.app.world2.Region2;
import com.brineno.app.objective.Objective;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.logging.Log;

/**
 * Brings a world into a consistent state after editing or loading: applies missions, optionally
 * prunes players, re-places snapshots, refreshes climate, checks the goal and rebuilds derived
 * state.
 */
public final class WorldValidator {

  public static void validateWorld(World world, boolean revise) {
    // get map
    MapState map = world.getTiles();

    // apply each player's missions to the world
    for (int i = 0; i < world.count(); i++) {
      world.getPlayerAt(i).getMissions().reset(world);
    }

    if (revise) {
      // REMOVE UNUSED PLAYER

      // find which players do not have any used tiles nor pieces and
      // remove them
      int i = 0;
      // The index only advances when the player stays; a removal shifts later players down, so the
      // same index is checked again.
      while (i < world.count()) {
        Player player = world.getPlayerAt(i);

        // apply players phase
        player.getMissions().reset(world);

        // check if player is active on any tile
        boolean active = false;
        // A player counts as active if it holds a tile with resources or owns any item on the map;
        // only then is the item scan skipped.
        for (int j = 0; j < world.getPieceListTotal(); j++) {
          Snapshot tile = world.getPieceSnapshot(j);
          if (tile.hasOwnership && player.equals(tile.ownership.getPlayer())) {
            active = true;
            break;
          }
        }
        if (!active) {

          // check if player is active on any piece
          for (int j = 0; j < map.getItemCount(); j++) {
            if (player.equals(map.getItem(j).getOwner())) {
              active = true;
              break;
            }
          }
        }

        if (active) {
          // player is active
          i++;
        } else {
          // player not active - remove
          world.removePlayer(player);
        }
      }
    }

    // re-place units after validating them
    for (int i = 0; i < world.getPieceListTotal(); i++) {
      // Placement is cleared before the validity check so the snapshot does not conflict with its
      // own old placement.
      Snapshot object = world.getPieceSnapshot(i);

      // check if placed
      if (object.map.isPlaced()) {
        // get last known placement (tileSet)
        Province province = object.map.getLocation();

        // clear placement
        object.map.detach();

        // tileSet placement valid now?
        if (province == null || !object.map.canPlaceOn(world, province)) {
          // no placement found
          if (province == null) {
            // Logged only when no province was known; a known but now invalid placement is removed
            // silently.
            Log.warn("Piece \"" + object + "\" has now placement (removed).");
          }

          // remove object
          world.removePiece(object);
          // a removal shifts later snapshots down, so the same index is checked again
          i--;
        } else {
          // [re-]place object
          object.map.place(world, province);
        }
      }
    }

    // Refresh terrain climate
    GameDate date = map.getDate();

    // Offset is set first because the rainfall call reads it back through getOffset().
    for (int i = 0; i < map.getItemCount(); i++) {
      // refresh region climate infos
      Province province = map.getItem(i);
      Region2 region = province.getTileSet();
      Climate climate = region.getHemisphere();
      region.setOffset(climate.temperatureFor(date));
      region.setStrength(climate.rainfallFor(province.getTileSet().getOffset()));
      region.setActive(false);
    }

    // validate goal
    try {
      // Any exception from validation drops the objective instead of failing the whole world.
      world.getObjective().getType().apply(world);
    } catch (Exception e) {
      Log.info(e, "Goal " + world.getObjective() + " is not valid for world.");
      world.setObjective((Objective) null);
    }

    // update rest
    world.refreshPieces();
    // These refreshes run last so they see the final set of players, snapshots and climate values.
    world.updateUnitStates();
    world.updatePieceStates();
    world.updateTileValues();
  }

}

package com.brineno.app.campaign;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.save.Record;
import com.brineno.app.game.model.map.world.Territory;
import com.brineno.app.data.Estate;
import com.brineno.app.game.model.state.data.Label;
import com.brineno.app.data.Unit;
import com.elvovex.lib.ids.Octet;

/**
 * Lookups into map content by id. Most take an Octet; getArmy takes an int.
 */
public interface MapAccess {
  Record getTerrain();
  Record getProvince(Octet id);
  Label getArmy(int id);
  int getPlayerCount();
  Label getCity(Octet id);
  BuildingType getRoad(Octet id);
  Estate getRuin(Octet id);
  Unit getResource(Octet id);
  Territory getUnit(Octet id);
  Notice getBuilding(Octet id);
}

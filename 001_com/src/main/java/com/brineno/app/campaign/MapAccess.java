/*
 * Declares read access to campaign content: a terrain record with no id, plus lookups of matters,
 * combats, inventions, estates, decrees, natures and beliefs by ByteValue id.
 */
package com.brineno.app.campaign;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.save.Record;
import com.brineno.app.world2.Territory;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Label;
import com.brineno.app.data.Unit;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Lookups into map content by id. Most take an ByteValue; getCombat(int) takes an int.
 */
public interface MapAccess {
  Record getTerrain();
  Record getMatter(ByteValue id);
  /**
   * Together with getCombatCount, this gives a second, int-keyed way to reach combats.
   */
  Label getCombat(int id);
  int getCombatCount();
  Label getCombat(ByteValue id);
  BuildingType getInvent(ByteValue id);
  Estate getEstate(ByteValue id);
  Unit getDecree(ByteValue id);
  Territory getNature(ByteValue id);
  Notice getBelief(ByteValue id);
}

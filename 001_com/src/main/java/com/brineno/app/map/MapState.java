/*
 * Holds the provinces of a map in a keyed list with a key-to-position index, along with date,
 * settings, sector, snapshot and negotiation objects. Adding or removing a province resets the
 * cached count and rebuilds the index. Three further values computed through UnitStats are cached
 * until their invalidate methods are called. sortItems numbers connected groups of provinces that
 * share the same land flag.
 */
package com.brineno.app.map;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.save.Snapshot;
import com.brineno.app.world2.Sector;
import com.brineno.app.game.world.map.stats.UnitStats;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.badlogic.gdx.utils.IntIntMap;
import com.elvovex.lib.base.util.collection.KeyedList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.a.d.values.ByteValue;

public final class MapState {

	   public static final ExtendedObjectSerializer SERIALIZER = new MapStateSerializer();


	boolean active;
	IdGenerator itemIds;
	KeyedList items;
	/**
	 * Maps each province key's value to its position in items; kept in step only by rebuildIndex,
	 * which addItem, removeItem and the serializer call after changing items.
	 */
	IntIntMap index;

	GameDate date;
	MapSettings settings;
	Sector region;
	Snapshot snapshot;
	
	Negotiation negotiation;

    /**
     * Reused stack for the flood fill in sortItems; created on first use.
     */
    private ObjectList sortBuffer = null;
	
    /**
     * Starts at year 0 with new settings, sector, snapshot and negotiation objects; provinces are
     * added later through addItem or filled in by the serializer.
     */
    public static MapState create(boolean active) {
    	MapState state = new MapState();
    	state.active= active;
    	state.itemIds = IdGenerator.create();
    	state.items = new KeyedList(256);
    	state.index = new IntIntMap(256); 
    	state.setDate(GameDate.ofYear(0));
    	state.setSettings(MapSettings.create());
    	state.setRegion(Sector.create());
    	state.setSnapshot(Snapshot.create());
    	state.setNegotiation(Negotiation.create());
    	return state;
	}
    
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

    /**
     * Clears first so keys of removed provinces do not remain; costs one pass over all items on
     * every add or remove.
     */
    final void rebuildIndex() {
    	index.clear();
    	for (int i = 0; i < items.size(); i++) {
    		index.put(((Province)items.get(i)).getKey().getValue(), i);
    	}
    }
    
    /**
     * Returns -1 when the province's key is not in the index.
     */
    public int indexOf(Province province) {
    	return index.get(province.getKey().getValue(), -1);
    }

    public Province findItem(ByteValue key) {
    	if (key != null) {
    		return (Province)items.find(key);
    	} else {
    		return null;
    	}
    }

    public Province getItem(int index) {
    	return (Province)items.get(index);
    }
    
    public int getItemCount() {
    	return items.size();
    }

	public Province addItem(TerrainType terrain) {
		// Only cachedCount is reset here; cachedA, cachedB and cachedC keep their values until
		// their own invalidate methods are called.
		invalidateCount();
		Province province = Province.create(itemIds.nextIndex(1, 0), terrain);
		items.add(province);
		rebuildIndex();
		return province;
	}

	public void removeItem(Province province) {
		invalidateCount();
		items.remove(province.getKey());
		rebuildIndex();

	    // disconnect all boundaries
		while (province.getBorderCount() > 0) {
			// Disconnects the last listed neighbor each time; the loop ends once disconnect has
			// brought getBorderCount down to zero. The province is already out of items at this
			// point.
			province.disconnect(province.getNeighbor(province.getBorderCount()-1));
		}
	}

	public GameDate getDate() {
		return date;
	}

	public void setDate(GameDate date) {
		this.date = date;
	}

	public MapSettings getSettings() {
		return settings;
	}
	
	public void setSettings(MapSettings settings) {
		this.settings = settings;
	}
	
	public Sector getRegion() {
		return region;
	}

	private void setRegion(Sector region) {
		this.region = region;
	}

	public Snapshot getSnapshot() {
		return snapshot;
	}

	private void setSnapshot(Snapshot snapshot) {
		this.snapshot = snapshot;
	}
	
	
	public Negotiation getNegotiation() {
		return negotiation;
	}

	private void setNegotiation(Negotiation negotiation) {
		this.negotiation = negotiation;
	}
	
	/**
	 * -1 means not computed; each getter recomputes while its field is negative.
	 */
	private int cachedCount = -1;
	private int cachedA = -1;
	private int cachedB = -1;
	private int cachedC = -1;

	public boolean hasItems() {
    	// True when the UnitStats.countLand result is at least 1.
    	return getCachedCount() >= 1;
	}	
	
	public int getCachedCount() {
		if (cachedCount < 0) {
			cachedCount = UnitStats.countLand(this);
		}
		return cachedCount;
	}
	
	private void invalidateCount() {
		this.cachedCount = -1;
	}
	
	public int getCachedA(World world) {
		if (cachedA < 0) {
			cachedA = UnitStats.sumProvincePopulation(world);
		}
		return cachedA;
	}
	
	public void invalidateCachedA() {
		this.cachedA = -1;
	}
	
	public int getCachedB(World world) {
		if (cachedB < 0) {
			cachedB = UnitStats.countWithProvince(world);
		}
		return cachedB;
	}
	
	public void invalidateCachedB() {
		this.cachedB = -1;
	}
	
	public int getCachedC(World world) {
		if (cachedC < 0) {
			cachedC = UnitStats.countOwnedWithMovement(world);
		}
		return cachedC;
	}
	
	public void invalidateCachedC() {
		this.cachedC = -1;
	}
	
	// gives every province connected to item i with the same land flag the current index
	private int assignIndices(ObjectList buffer, int currentIndex, int i) {
		// Depth-first fill with buffer as a stack: neighbors are pushed unconditionally and
		// filtered when popped, so an already numbered province or one with a different land flag
		// is skipped. Returns currentIndex+1 only if something was numbered; if item i already
		// belonged to an earlier group, the index stays the same.
		boolean updated = false;
		
		buffer.add(getItem(i));
		
		boolean land = getItem(i).getTerrain().land;
		while (buffer.size() > 0) {
			Province province = (Province)buffer.get(buffer.size()-1);
			buffer.remove(buffer.size()-1);
		
			if (province.getIndex() == -1) {
				if (province.getTerrain().land == land) {
					
					// assign index
					province.setIndex(currentIndex);
					updated = true;
					
					// push all neighbours
					for (int n = 0; n < province.getBorderCount(); n++) {
						buffer.add(province.getNeighbor(n));
					}
				}
			}
		}
		
		if (updated) {
			return currentIndex+1;
		} else {
			return currentIndex;
		}
	}
	
	/**
	 * Numbers the groups through setIndex starting at 1 and leaves the list order unchanged.
	 * Example: land A borders land B, which borders sea C; i=0 numbers A and B with 1 and returns
	 * 2, i=1 finds B numbered and keeps 2, i=2 numbers C with 2 and ends at 3.
	 */
	public void sortItems() {
		// reset indices
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			// Required because assignIndices treats only -1 as unvisited.
			getItem(i).setIndex(-1);
		}
		
		// number the connected groups of provinces
		if (sortBuffer == null) {
			sortBuffer = new ObjectList(count/2);
		} else {
			// The buffer can be reused because each fill ends with it empty.
			sortBuffer.clear();
		}
		int currentIndex = 1;
		for (int i = 0; i < count; i++) {
			currentIndex = assignIndices(sortBuffer, currentIndex, i);
		}
	}
	
}

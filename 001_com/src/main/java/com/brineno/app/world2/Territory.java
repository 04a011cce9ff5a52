/*
 * Represents a map tile keyed by a ByteValue, with a name key, visibility, blocked and fortified
 * flags, population, wealth, biome, resource feature and priority. create builds a tile with every
 * flag off, zero counts and no biome or resource, while the empty constructor is left for
 * TerritorySerializer, which sets the fields directly. Identity rests on placeId alone: equals and
 * hashCode look only at the key, so two tiles with the same id but different contents are equal.
 */
package com.brineno.app.world2;

import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Territory implements Identifiable {
    public static final AbstractSerializer SERIALIZER = new TerritorySerializer();

    /**
     * Passes a null id, which setPlaceId accepts, so the id can still be set once later.
     */
    public static Territory create(String name) {
    	return create(name, null);
    }
    
    public static Territory create(String name, ByteValue placeId) {
    	Territory p = new Territory();

    	p.setPlaceId(placeId);
    	p.setName(name);
        p.setVisible(false);
        p.setBlocked(false);
        p.setFortified(false);
        p.setPopulation(0);
        p.setWealth(0);
    	p.setBiome(null);
        p.setResource(null);
    	p.setPriority(0);

        return p;
    }

    // =========================================================

    /** The tile id */
	ByteValue placeId;

	/** The name */
	String name;

	/** Tile visibility */
	boolean visible;
	
	/** Tile blocked state */
	boolean blocked;
	
	/** Tile fortification state */
	boolean fortified;
    
	/** Tile population */
    int population;

    /** Tile wealth */
    int wealth;

	/** Tile biome */
	TerrainType biome;

	/** A special map feature */
	TerrainFeature resource;

	/** The priority */
    int priority;

	// =========================================================

    Territory() {
        // keep empty for serialization
    }

	// =========================================================

	@Override
	public ByteValue getKey() {
		return placeId;
	}
    
    public void setPlaceId(ByteValue placeId) {
    	// A non-null id blocks any further call, while assigning null keeps the slot open, so
    	// create(name) then setPlaceId(id) works but a second setPlaceId throws.
    	if (this.placeId != null) {
    		throw new RuntimeBootException("ID already set.");
    	}
    	this.placeId = placeId;
    }
    
	public String getName() {
		return name;
	}

    public void setName(String name) {
    	this.name = name;
    }
	
    // =========================================================

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
	
    public void setFortified(boolean fortified) {
		this.fortified = fortified;
	}

	/**
	 * Only a positive population counts; zero, the value create sets, and negative values are
	 * uninhabited.
	 */
	public boolean isInhabited() {
		return population > 0;
	}
	
    public void setPopulation(int population) {
		this.population = population;		
	}
    
	public int getPopulation() {
		return population;
	}
    
    public void setWealth(int wealth) {
        this.wealth = wealth;
    }
    
    public boolean isVisible() {
    	return visible;
    }

    public TerrainType getBiome() {
		return biome;
	}

    public void setBiome(TerrainType biome) {
		this.biome = biome;
	}

	public TerrainFeature getResource() {
		return resource;
	}
	
	public void setResource(TerrainFeature resource) {
		this.resource = resource;
	}
	
    public void setPriority(int priority) {
    	this.priority = priority;
    }
	
    // =========================================================

    @Override
    public int hashCode() {
    	// Hashes only the id, matching equals, so the hash stays stable while other fields change;
    	// placeId must be set before hashing or a NullPointerException follows.
    	return placeId.hashCode();
    }

    // =========================================================

    @Override
    public boolean equals(Object in) {
    	if (in != null) {
    		if (in instanceof Territory) {
    			return placeId.equals(((Territory) in).placeId);
    		} else {
    			return false;
    		}
    	} else {
    		return false;
    	}
    }
    
	// =========================================================

    @Override
    public String toString() {
        return Messages.translate(name);
    }
    
	@Override
	public Object getKeyObject() {
		return getKey();
	}
	
	// =========================================================
	
}

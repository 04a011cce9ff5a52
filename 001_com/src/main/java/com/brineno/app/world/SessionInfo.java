/*
 * Holds a flat copy of a World's listing data: its game identity, the download facts of its ware,
 * descriptive text and picture, clock state, objective and a few counts. from() captures the
 * world's values at the time of the call, and the serializer fills the same package-private fields
 * on load. As PackInfo it answers the ware getters from the copied ware fields, and as Keyed it is
 * keyed by the game identity.
 */
package com.brineno.app.world;

import com.brineno.app.map.GameDate;
import com.brineno.app.objective.ObjectiveType;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.gear.ware.download.PackId;

public final class SessionInfo implements Keyed, PackInfo {
	
	public static final AbstractSerializer SERIALIZER = new SessionInfoSerializer();
	
	/**
	 * Game identity of the world; it is final and is returned both by getCore and as the key.
	 */
	final Game address;
	
	String fileName;
	PackId pack;
	SemanticVersion file;
	/**
	 * These hold the ware's valid-from and valid-to times, returned by getValidFrom and
	 * getValidTo; both are null when read from a stream older than version 2.
	 */
	CalendarTime minSpeed;
	CalendarTime maxSpeed;
	/**
	 * Ware size; it is -1 when loaded from a stream older than version 4.
	 */
	long size;
	String checksum;
	
	Level kind;
	String title;
	UserId owner;
	String ownerName;
	String description;
	Picture2 picture;
	
	/**
	 * This is false when loaded from a stream older than version 3, whatever the world's state
	 * was.
	 */
	boolean active;
	
	GameClock state;
	ObjectiveType objective;
	GameClockModel turnSettings;
	
	int tileCount;
	GameDate date;
	int count;
	int flaggedPlayers;
	int cityTotal;
	int activeCities;
	
	public SessionInfo(Game address) {
		this.address = address;
	}
	
	
	public static SessionInfo from(final World world) {
		SessionInfo info = new SessionInfo(world.core);
	
		info.pack = world.ware.getPack();
		info.file = world.ware.getAddress();
		
		info.minSpeed = world.ware.getValidFrom();
		info.maxSpeed = world.ware.getValidTo();
		
		info.size = world.ware.getSize();
		info.checksum = world.ware.getTag();
		info.kind = world.getKind();
		info.fileName = world.ware.getName();
		
		info.title = world.getTitle();
		info.owner = world.getOwner();
		info.ownerName = world.getOwnerName();
		info.description = world.getDescription();
		info.picture = world.getPicture();
		
		info.active = world.isActive();
		
		info.state = world.getState();
		info.objective = world.getObjective().getType();
		
		info.turnSettings = world.getSettings().getCache();
		
		info.tileCount = world.getTiles().getItemCount();
		info.date = world.getTiles().getDate();
		
		// Number of actors in the world, the same count that GameSnapshot.create checks accounts
		// against.
		info.count = world.count();
		
		info.flaggedPlayers = world.countPlayersWithFlag();
		info.cityTotal = world.getNatureCount();
		info.activeCities = world.countActiveProvince2();
		
		return info;
	}
	

	public Game getCore() {
		return address;
	}

	@Override
	public String getName() {
		return fileName;
	}
	
	@Override
	public PackId getPack() {
		return pack;
	}
	
	@Override
	public SemanticVersion getAddress() {
		return file;
	}
	
	@Override
	public CalendarTime getValidFrom() {
		return minSpeed;
	}
	
	@Override
	public CalendarTime getValidTo() {
		return maxSpeed;
	}
	
	@Override
	public long getSize() {
		return size;
	}

	@Override
	public String getTag() {
		return checksum;
	}
	
	
	public String getOwnerName() {
		return ownerName;
	}

	public Picture2 getPicture() {
		return picture;
	}
	
	public void setPicture(Picture2 picture) {
		this.picture = picture;
	}


	public GameClock getState() {
		return state;
	}
	
	
	public ObjectiveType getObjective() {
		return objective;
	}


	public GameClockModel getTurnSettings() {
		return turnSettings;
	}

	
	
	@Override
	public Key getKey() {
		return getCore();
	}

}

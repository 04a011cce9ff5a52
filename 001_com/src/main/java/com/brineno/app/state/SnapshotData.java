/*
 * Holds the static definition that snapshots are built from: an optional key, a title and
 * subtitle, and nine optional component groups, each a has-flag plus a component. The setters
 * raise the flag, store the component and attach it to this data. The serializer fills the same
 * fields directly. validate() requires a position and checks the other components only when they
 * are non-null. getText translates the title with a one-entry cache.
 */
package com.brineno.app.state;

import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.BatComponent;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.OutputComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.WarComponent;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;

public final class SnapshotData implements Identifiable {
	
	/**
	 * Writes every field and rebuilds the has-flags on read from which components are non-null.
	 */
	public final static ObjectSerializer SERIALIZER = new SnapshotDataSerializer();
	
	/**
	 * Null after the two-argument create(). setKey accepts a value only while this is still null.
	 */
	ByteValue key;
	
	// data
	String title;
	String subtitle;
	
	// components
	public boolean hasPosition; public PositionComponent position;
	
	/**
	 * The detection component drives hasOwnership. Snapshot.load uses this flag to build an
	 * OwnerComponent.
	 */
	public boolean hasOwnership; public DetectionComponent detection;
	
	public boolean hasGenerator; public GeneratorComponent generator;
	
	public boolean hasMovement; public MovementComponent movement;
	
	public boolean hasBattle; public BatComponent battle;
	
	public boolean hasCivilization; public CivilizationComponent civilization;
	
	/**
	 * The hostingRules component drives hasHosting.
	 */
	public boolean hasHosting; public WarComponent hostingRules;
	
	public boolean hasArmy; public ArmComponent army;
	
	public boolean hasOutput; public OutputComponent output;
	
	/**
	 * Leaves the key null, so it can be assigned once later through setKey.
	 */
	public static SnapshotData create(String title, String subtitle) {
		return create(title, subtitle, null);
	}
	
	/**
	 * setKey runs on a fresh object whose key is null, so it never throws here. Passing a null id
	 * leaves the key settable.
	 */
	public static SnapshotData create(String title, String subtitle, ByteValue id) {
		SnapshotData data = new SnapshotData();
		data.setTitle(title);
		data.setSubtitle(subtitle);
		data.setKey(id);
		return data;
	}

	/**
	 * Validates all components. The position component is required, all others
	 * are only validated when present.
	 */
	public void validate() throws FullException {
		// position
		if (position == null) {
			// The position is checked first, so missing data fails before any other component is
			// looked at.
			throw new FullException("CompPos: cannot be null.");
		}
		// Components are checked in declaration order, and an exception from one stops the checks
		// after it. The checks use null-ness, not the has-flags.
		position.validate();
		
		// detection
		if (detection != null) {
			detection.validate();
		}
		
		// generator
		if (generator != null) {
			generator.validate();
		}
		
		// movement
		if (movement != null) {
			movement.validate();
		}
		
		// battle
		if (battle != null) {
			battle.validate();
		}
		
		// civilization
		if (civilization != null) {
			civilization.validate();
		}
		
		// hostingRules
		if (hostingRules != null) {
			hostingRules.validate();
		}
		
		// army
		if (army != null) {
			army.validate();
		}
		
		// output
		if (output != null) {
			output.validate();
		}
	}
	
	@Override
	public ByteValue getKey() {
		return key;
	}
	
	/**
	 * Example: a key set in create(a, b, id) with a non-null id makes any later setKey throw. A
	 * key still null after create(a, b) accepts one assignment.
	 */
	public void setKey(ByteValue id) {
		if (this.key != null) {
			throw new RuntimeBootException("ID already set.");
		}
		this.key = id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	/**
	 * Every setter sets its flag before storing and attaching. No setter clears a flag.
	 */
	public void setPosition(PositionComponent component) {
		hasPosition = true;
		this.position = component;
		this.position.attach(this);
	}
	
	/**
	 * Sets hasOwnership rather than a detection-named flag, matching the pairing that
	 * Snapshot.load expects.
	 */
	public void setDetection(DetectionComponent component) {
		hasOwnership = true;
		this.detection = component;
		this.detection.attach(this);
	}
	
	public void setMovement(MovementComponent component) {
		hasMovement = true;
		this.movement = component;
		this.movement.attach(this);
	}
	
	public void setGenerator(GeneratorComponent component) {
		hasGenerator = true;
		this.generator = component;
		this.generator.attach(this);
	}
	
	public void setBattle(BatComponent component) {
		hasBattle = true;
		this.battle = component;
		this.battle.attach(this);
	}
	
	/**
	 * Sets hasHosting, the flag Snapshot.load checks before building a HostComponent.
	 */
	public void setHostingRules(WarComponent component) {
		hasHosting = true;
		this.hostingRules = component;
		this.hostingRules.attach(this);
	}
	
	public void setArmy(ArmComponent component) {
		hasArmy = true;
		this.army = component;
		this.army.attach(this);
	}
	
	public void setCivilization(CivilizationComponent component) {
		hasCivilization = true;
		this.civilization = component;
		this.civilization.attach(this);
	}
	
	public void setOutput(OutputComponent component) {
		hasOutput = true;
		this.output = component;
		this.output.attach(this);
	}
	

	// object
	
	@Override
	public int hashCode() {
		// Data from the two-argument create() has no key until setKey runs and uses identity until then.
		return (key == null) ? super.hashCode() : key.hashCode();
	}
	
	/**
	 * Data without a key equals only itself, matching the identity hash used until a key exists.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		if (other instanceof SnapshotData) {
			// compare via ID
			return (this.key == null) ? this == other : this.key.equals(((SnapshotData) other).key);
		} else {
			return false;
		}
	}
	
	/**
	 * A one-entry cache: cachedText is valid only for the last title and locale pair seen by
	 * getText.
	 */
	private String cachedTitle;
	private Locale cachedLocale;
	private String cachedText;
	
	/**
	 * The comparison uses references (!=), so an equal but distinct title string or locale object
	 * causes a new translation. The result stays correct. Example: calling getText(L) twice with
	 * the same title translates once; calling setTitle with a new string object translates again
	 * on the next call.
	 */
	public String getText(Locale locale) {
		// check if cache is up to date
		if ((this.title != cachedTitle) || (locale != cachedLocale)) {
			// update cache
			cachedLocale = locale;
			// The title reference is stored, not a copy, so the next check compares against the
			// same object the translation came from.
			cachedTitle = title;
			cachedText = Messages.translateIn(cachedLocale, cachedTitle);
		}
		return cachedText;
	}
	
	@Override
	public String toString() {
		// Goes through the cache with the default locale, so toString returns translated text
		// rather than the raw title.
		return getText(Locale.getDefault());
	}
	
	@Override
	public Object getKeyObject() {
		// Returns the same ByteValue as getKey(), which may be null.
		return getKey();
	}
	

}

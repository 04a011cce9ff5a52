/*
 * Stores a realm's map assets and its keyed game definitions, and keeps each definition list in
 * step with the asset map stored under the same key. Province images and region overlays sit in
 * two maps keyed by ByteValue. Each definition kind pairs a list with a look map and usually an id
 * generator. Nations, leagues and matters reserve list index 0 for a default entry with key 0, and
 * null lookups fall back to it. validate and validateReferences check required entries and a
 * World's references, mergeFrom layers another realm over this one, and retain and release pass
 * reference counts to every stored asset.
 */
package com.brineno.app.campaign;

import com.brineno.app.world.World;
import com.brineno.app.map.Border;
import com.brineno.app.world2.Location;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.Melody;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world2.AnimationSet;
import com.brineno.app.world2.Region;
import com.brineno.app.world2.Territory;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Clock;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.diplomacy.Ticker;
import com.brineno.app.save.Pair;
import com.brineno.app.save.Record;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Delta;
import com.brineno.app.state.GraphicsTable;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.state.Sprite;
import com.brineno.app.component.enums.Heading;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Grid;
import com.brineno.app.data.ImageFrame;
import com.brineno.app.data.ImageGroup;
import com.brineno.app.data.Label;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.data.Slot;
import com.brineno.app.data.TypeRef;
import com.brineno.app.data.Unit;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Holds all map assets and the keyed definitions of a realm. Each definition kind keeps a ObjectList in
 * insertion order, a look map keyed by the same ByteValue key, and usually an IdGenerator for new
 * keys; both sides must be updated together so every listed entry has a look.
 */
public final class Realm implements MapAccess, RefCounted {
	
	/**
	 * One shared serializer instance for realm state, held statically so every realm uses the same
	 * GameStateSerializer object.
	 */
	public final static AbstractSerializer SAVABLE = new GameStateSerializer();

	/**
	 * Nothing in this class acts on this flag; it is only stored by create, initParameters and
	 * setLoaded and read back by isLoaded.
	 */
	boolean loaded;

	/**
	 * Holds the four border blocks and the per-tile-type colors and images; mergeFrom copies into
	 * it, and retain and release handle it before any other asset.
	 */
	MapImage config;
	
	/**
	 * Keyed by the key of a map province, valued with WorldMap; validateReferences needs an entry
	 * for every tile of a World, and validate needs each entry to have a byte size of at least
	 * 100.
	 */
	private OrderedMap provinces;
	/**
	 * Keyed by the key of a border, valued with Overlay; validateReferences needs an entry for
	 * every border of every World tile.
	 */
	private OrderedMap regions;
	
	IdGenerator provinceIds;
	/**
	 * Listed in insertion order, with each look stored under the same key in effectLooks;
	 * schemaEffectLook resolves a schema's action effects through this pair.
	 */
	ObjectList /*<TypeRef>*/ effects;
	private OrderedMap /*<PieceEffect>*/ effectLooks;
	
	IdGenerator melodyIds;
	/**
	 * The list must hold exactly the keys in melodySounds, because addMelody uses that map to
	 * detect duplicates; mergeFrom does not touch melodies.
	 */
	ObjectList /*<com.brineno.app.map.Label>*/ melodies;
	private OrderedMap /*<Melody>*/ melodySounds;

	IdGenerator matterIds;
	/**
	 * Index 0 is the master entry returned by getTerrain; the indexed accessors skip it, while
	 * getMatter and the merge loop scan from index 0.
	 */
	ObjectList /*<Record>*/ matters;
	private OrderedMap /*<Pair>*/ matterLooks; 
	
	IdGenerator combatIds;
	/**
	 * Indexed from 0 with no reserved entry; the Grid for each combat is stored in combatResults
	 * under the combat's key.
	 */
	ObjectList /*<Label>*/ combats;
	private OrderedMap /*<Grid>*/ combatResults;
	
	IdGenerator inventIds;
	/**
	 * Together with inventionEffects and the generator above, this is one of the four definition
	 * kinds that mergeFrom can extend with entries found only in the other realm.
	 */
	ObjectList /*<BuildingType>*/ inventions;
	private OrderedMap /*<Clock>*/ inventionEffects;
	
	IdGenerator estateIds;
	/**
	 * Its looks are stored in estateLooks; mergeFrom only replaces estates whose keys already
	 * exist here and never adds new ones.
	 */
	ObjectList /*<Estate>*/ estates;
	private OrderedMap /*<ImageFrame>*/ estateLooks;
	
	IdGenerator decreeIds;
	/**
	 * The Slot stored for each decree in decreeEffects sits under the decree's key; addDecree and
	 * setDecree always write the list and the map together.
	 */
	ObjectList /*<Unit>*/ decrees;
	private OrderedMap /*<Slot>*/ decreeEffects;
	
	IdGenerator natureIds;
	/**
	 * The AnimationSet for each nature is stored in natureLooks under the same key; setNature
	 * replaces an entry in place and keeps its position in the list.
	 */
	ObjectList /*<Territory>*/ natures;
	private OrderedMap /*<AnimationSet>*/ natureLooks;
	
	
	IdGenerator nationIds;
	/**
	 * Index 0 is the NULL-Nation with key 0, which validate requires; nationLook falls back to its
	 * look when given null.
	 */
	ObjectList /*<Province>*/ nations;
	private OrderedMap /*<CombatState>*/ nationLooks;

	IdGenerator leagueIds;
	/**
	 * Index 0 is the NULL-League with key 0, which validate requires; leagueLook falls back to its
	 * look when given null.
	 */
	ObjectList /*<ProvinceType>*/ leagues;
	private OrderedMap /*<Schedule>*/ leagueLooks;
	
	IdGenerator beliefIds;
	/**
	 * No method here appends to this list; only setBeliefLook writes to it, and it can only
	 * replace an entry whose key is already listed.
	 */
	ObjectList /*<Notice>*/ beliefs;
	private OrderedMap /*<Ticker>*/ beliefData; 

	IdGenerator schemaIds;
	/**
	 * Each schema key has three parallel entries, one in each of the maps below; addSchema detects
	 * duplicates only through schemaRules.
	 */
	ObjectList /*<SnapshotData>*/ schemas;
	private OrderedMap /*<GraphicsTable>*/ schemaRules;
	private OrderedMap /*<Delta>*/ schemaTiles;
	private OrderedMap /*<ImageGroup>*/ schemaDetails;

	
	/**
	 * Leaves every field null; initParameters accepts only a realm in that state, so a realm built
	 * by create cannot be passed to it.
	 */
	Realm() {
	}
	
	/**
	 * Builds an empty, fully usable realm, with a fresh list, look map and generator for every
	 * definition kind and an empty MapImage config.
	 */
	public static Realm create() {
		Realm realm = new Realm();

		realm.loaded = false;
		
		realm.config = MapImage.create();
		
		realm.provinces = new OrderedMap(256);
		realm.regions = new OrderedMap(256); 
		realm.provinceIds = IdGenerator.create();
		realm.effects = new ObjectList();
		realm.effectLooks = new OrderedMap();
		realm.melodyIds = IdGenerator.create();
		realm.melodies = new ObjectList();
		realm.melodySounds =new OrderedMap();
		realm.matterIds = IdGenerator.create();
		realm.matters = new ObjectList();
		realm.matterLooks =new OrderedMap(); 
		realm.combatIds = IdGenerator.create();
		realm.combats = new ObjectList();
		realm.combatResults =new OrderedMap(); 
		realm.inventIds= IdGenerator.create();
		realm.inventions = new ObjectList();
		realm.inventionEffects =new OrderedMap(); 
		realm.estateIds = IdGenerator.create();
		realm.estates = new ObjectList();
		realm.estateLooks =new OrderedMap(); 
		realm.decreeIds = IdGenerator.create();
		realm.decrees = new ObjectList();
		realm.decreeEffects =new OrderedMap(); 
		realm.natureIds = IdGenerator.create();
		realm.natures =new ObjectList();
		realm.natureLooks =new OrderedMap(); 		
		realm.nationIds = IdGenerator.create();
		realm.nations = new ObjectList();
		realm.nationLooks =new OrderedMap(); 
		realm.leagueIds = IdGenerator.create();
		realm.leagues = new ObjectList();
		realm.leagueLooks =new OrderedMap(); 
		realm.beliefIds = IdGenerator.create();
		realm.beliefs =new ObjectList();
		realm.beliefData =new OrderedMap(); 
		realm.schemaIds = IdGenerator.create();
		realm.schemas = new ObjectList();
		realm.schemaRules =new OrderedMap(); 
		realm.schemaTiles =new OrderedMap(); 
		realm.schemaDetails =new OrderedMap();

		return realm;
	}
	
	/**
	 * Adopts previously built maps for provinces, regions and every look map, and can run only
	 * once. It does not set config, the lists or the id generators, so those package-visible
	 * fields stay null until they are assigned elsewhere.
	 */
	public void initParameters(boolean loaded, OrderedMap provinces, OrderedMap regions, OrderedMap effectLooks, OrderedMap melodySounds, OrderedMap matterLooks, OrderedMap combatResults, OrderedMap inventionEffects, OrderedMap estateLooks, OrderedMap decreeEffects, OrderedMap natureLooks, OrderedMap nationLooks, OrderedMap leagueLooks, OrderedMap beliefData, OrderedMap schemaRules, OrderedMap schemaTiles, OrderedMap schemaDetails) {
		// effectLooks and schemaRules serve as markers: create fills both, and the constructor
		// leaves both null, so a second call or a call on a created realm fails here.
		if ((this.effectLooks != null) || (this.schemaRules != null)) {
			throw new RuntimeBootException("Parameters already set.");
		}

		this.loaded = loaded;
		
		this.provinces = provinces;
		this.regions = regions;

		this.effectLooks = effectLooks;
		this.melodySounds = melodySounds;
		this.matterLooks = matterLooks;
		this.combatResults = combatResults;
		this.inventionEffects = inventionEffects;
		this.estateLooks = estateLooks;
		this.decreeEffects = decreeEffects;
		this.natureLooks = natureLooks;
		this.nationLooks = nationLooks;
		this.leagueLooks = leagueLooks;
		this.beliefData = beliefData;
		this.schemaRules = schemaRules;
		this.schemaTiles = schemaTiles;
		this.schemaDetails = schemaDetails;
	}
	
	/* =============== checks ============================ */

	public void validate() throws FullException {
		// the NULL-Nation and NULL-League must exist (stored first)
		if (firstNation() == null) {
			throw new FullException("NULL-Nation is missing.");
		}
		if (firstLeague() == null) {
			throw new FullException("NULL-League is missing.");
		}

		// check provinces definitions
		for (int p=0; p<provinceCount(); p++) {
			// Provinces are checked in map key order. The first one whose byte size is under 100
			// stops validation, and the exception names its key, so provinces after it are not
			// checked.
			if (province(p).getByteSize() < 100) {
				throw new FullException("Province \"" + provinceKey(p) + "\" has a too small surface area.");
			}
		}
	}
	
	/**
	 * Confirms that everything the World refers to exists in this realm: every nation and league
	 * key, a WorldMap for every tile and an Overlay for every border of each tile. It throws on
	 * the first miss.
	 */
	public void validateReferences(World world) throws FullException {
		// check nations
		for (int n=0; n<world.getNationCount(); n++) {
			// findNation scans from list index 0, so a World nation carrying key 0 resolves to the
			// NULL-Nation entry.
			if (this.findNation(world.getNationAt(n).getKey()) == null) {
				throw new FullException("Nation is missing: " + world.getNationAt(n));
			}
		}
		
		// check leagues
		for (int t=0; t<world.getLeagueCount(); t++) {
			if (this.findLeague(world.getLeagueAt(t).getKey()) == null) {
				throw new FullException("League is missing: " + world.getLeagueAt(t));
			}
		}

		// check tile and node looks
		for (int t=0; t<world.getTiles().getItemCount(); t++) {
			// getWorldMap looks the tile up in provinces by the tile's own key, so tile keys and
			// province map keys must match.
			if (this.getWorldMap(world.getTiles().getItem(t)) == null) {
				throw new FullException("Tile.Look is missing: " + world.getTiles().getItem(t));
			}
			for (int n=0; n<world.getTiles().getItem(t).getBorderSize(); n++) {
				if (this.getOverlay(world.getTiles().getItem(t).getBorder(n)) == null) {
					throw new FullException("Node.Look is missing: " + world.getTiles().getItem(t).getBorder(n));
				}
			}
		}
	}
	
	/* =============== merges ============================ */

	public void mergeFrom(Realm other) {
		// merge config
		if (other.getConfig().getTopBlock() != null) {
			// Each border block is overwritten only when the other realm has one, so a null block
			// in the other realm keeps this realm's block.
			this.getConfig().setTopBlock(other.getConfig().getTopBlock());
		}
		if (other.getConfig().getRightBlock() != null) {
			this.getConfig().setRightBlock(other.getConfig().getRightBlock());
		}
		if (other.getConfig().getBottomBlock() != null) {
			this.getConfig().setBottomBlock(other.getConfig().getBottomBlock());
		}
		if (other.getConfig().getLeftBlock() != null) {
			this.getConfig().setLeftBlock(other.getConfig().getLeftBlock());
		}
		
		// First pass over this realm's own tile types: a type that also exists in the other realm
		// gets the other's colors and images. Types found only in the other realm are added later.
		for (int t=0; t<this.getConfig().getTileCount(); t++) {
			Region tileType = this.getConfig().getTileType(t);
			
			Region otherTileType = other.getConfig().getTileTypeByKey(tileType.getKey());
			if (otherTileType != null) {
				// base image & colors
				Point2[] basePattern = other.getConfig().getTileColors(otherTileType);
				Picture2[] baseImages = other.getConfig().getTileImages(otherTileType);

				// overlay image & colors
				Point2[] overlayPattern = null;
				Picture2[] overlayImages = null;
				// This compares references rather than contents. When the overlay lookup returns
				// the same array as the base colors, the type is taken to have no overlay and null
				// is passed for both overlay arrays.
				if (basePattern != other.getConfig().getTileColorsOrOverlay(otherTileType, true)) {
					overlayPattern = other.getConfig().getTileColorsOrOverlay(otherTileType, true);
					overlayImages = other.getConfig().getTileImagesOrOverlay(otherTileType, true);
				}
		
				this.getConfig().putRegion(otherTileType, basePattern, baseImages, overlayPattern, overlayImages);
			}
		}
		
		// overwrite existing entries with the other realm's data
		for (int e=0; e<effects.size(); e++) {
			// Replacing an entry with set keeps the list size, so the index loop stays valid while
			// it overwrites.
			TypeRef effect = (TypeRef)effects.get(e);
			
			TypeRef otherEffect = other.findEffect(effect.getKey());
			if (otherEffect != null) {
				this.setEffect(otherEffect, other.effectLook(otherEffect));
			}
		}
		
		// This loop iterates the raw list, so the master entry at index 0 is overwritten too when
		// the other realm has the same key.
		for (int c=0; c<matters.size(); c++) {
			Record location = (Record)matters.get(c);
			
			Record otherLocation = other.getMatter(location.getKey());
			if (otherLocation != null) {
				this.setMatter(otherLocation, other.matterLook(otherLocation));
			}
		}
		
		for (int i=0; i<inventions.size(); i++) {
			BuildingType type = (BuildingType)inventions.get(i);
			
			BuildingType otherType = other.getInvent(type.getKey());
			if (otherType != null) {
				this.setInvent(otherType, other.inventEffect(otherType));
			}
		}
		
		for (int r=0; r<estates.size(); r++) {
			Estate resource = (Estate)estates.get(r);
			
			Estate otherResource = other.getEstate(resource.getKey());
			if (otherResource != null) {
				this.setEstate(otherResource, other.estateLook(otherResource));
			}
		}
		
		for (int n=0; n<decrees.size(); n++) {
			Unit nation = (Unit)decrees.get(n);
			
			Unit otherNation = other.getDecree(nation.getKey());
			if (otherNation != null) {
				this.setDecree(otherNation, other.decreeEffect(otherNation));
			}
		}
		
		for (int i=0; i<combats.size(); i++) {
			Label info = (Label)combats.get(i);
			
			Label otherInfo = other.getCombat(info.getKey());
			if (otherInfo != null) {
				this.setCombat(otherInfo, other.combatResult(otherInfo));
			}
		}
		
		for (int p=0; p<natures.size(); p++) {
			Territory player = (Territory)natures.get(p);
			
			Territory otherPlayer = other.getNature(player.getKey());
			if (otherPlayer != null) {
				this.setNature(otherPlayer, other.natureLook(otherPlayer));
			}
		}
		
		// The NULL-Nation at index 0 is included, so the other realm's NULL-Nation and its look
		// replace this realm's.
		for (int n=0; n<nations.size(); n++) {
			Province nation = (Province)nations.get(n);
			
			Province otherNation = other.findNation(nation.getKey());
			if (otherNation != null) {
				this.setNation(otherNation, other.nationLook(otherNation));
			}
		}
		
		for (int d=0; d<leagues.size(); d++) {
			ProvinceType league = (ProvinceType)leagues.get(d);
			
			ProvinceType otherDoctrine = other.findLeague(league.getKey());
			if (otherDoctrine != null) {
				this.setLeague(otherDoctrine, other.leagueLook(otherDoctrine));
			}
		}
		
		for (int b=0; b<beliefs.size(); b++) {
			Notice belief = (Notice)beliefs.get(b);
			
			Notice otherBelief = other.getBelief(belief.getKey());
			if (otherBelief != null) {
				// setBeliefLook is the only writer for beliefs, so beliefs found only in the other
				// realm are never added.
				this.setBeliefLook(otherBelief, other.beliefLook(otherBelief));
			}
		}
		
		for (int a=0; a<schemas.size(); a++) {
			SnapshotData age = (SnapshotData)schemas.get(a);
			SnapshotData otherAge = other.findSchema(age.getKey());
			if (otherAge != null) {
				// All three schema parts are taken from the other realm together, so a schema's
				// rules, tiles and details always come from the same source.
				this.setSchema(otherAge, other.schemaRules(otherAge), other.schemaTiles(otherAge), other.schemaDetails(otherAge));
			}
		}

		// add entries that only exist in the other realm
		for (int t=0; t<other.getConfig().getTileCount(); t++) {
			// Second pass adds tile types that exist only in the other realm, using the same base
			// and overlay split as the first pass.
			Region tileType = other.getConfig().getTileType(t);
			
			Region thisTileType = this.getConfig().getTileTypeByKey(tileType.getKey());
			if (thisTileType == null) {
				// base image & colors
				Point2[] basePattern = other.getConfig().getTileColors(tileType);
				Picture2[] baseImages = other.getConfig().getTileImages(tileType);

				// overlay image & colors
				Point2[] overlayPattern = null;
				Picture2[] overlayImages = null;
				if (basePattern != other.getConfig().getTileColorsOrOverlay(tileType, true)) {
					overlayPattern = other.getConfig().getTileColorsOrOverlay(tileType, true);
					overlayImages = other.getConfig().getTileImagesOrOverlay(tileType, true);
				}
		
				this.getConfig().putRegion(tileType, basePattern, baseImages, overlayPattern, overlayImages);
			}
		}
		
		// Only tile types, effects, inventions and schemas gain entries that exist only in the
		// other realm. Matters, combats, estates, decrees, natures, nations, leagues and beliefs
		// are only overwritten, and melodies, provinces and regions are left unchanged.
		for (int e=0; e<other.effectCount(); e++) {
			TypeRef effect = other.effect(e);
			
			TypeRef thisEffect = this.findEffect(effect.getKey());
			if (thisEffect == null) {
				// The other realm's effect already has a key, so addEffect takes the branch that
				// checks it against this realm's looks and reserves the key.
				this.addEffect(effect, other.effectLook(effect));
			}
		}
		
		for (int i=0; i<other.inventCount(); i++) {
			BuildingType type = other.invent(i);
			BuildingType thisType = this.getInvent(type.getKey());
			if (thisType == null) {
				this.addInvent(type, other.inventEffect(type));
			}
		}
		
		for (int a=0; a<other.schemaCount(); a++) {
			SnapshotData age = other.schema(a);
			SnapshotData thisAge = this.findSchema(age.getKey());
			if (thisAge == null) {
				this.addSchema(age, other.schemaRules(age), other.schemaTiles(age), other.schemaDetails(age));
			}
		}

	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	public MapImage getConfig() {
		return config;
	}
	
	// realm file parts : provinces
	
	public ByteValue provinceKey(int index) {
		// Index follows the map's own key order; province(index) uses the same order, so the two
		// calls with the same index refer to one entry.
		return (ByteValue)provinces.keyAt(index);
	}
	
	public WorldMap province(int index) {
		// Resolves the key at the index first and then looks that key up, so this makes two map
		// accesses per call.
		return (WorldMap)provinces.get(provinces.keyAt(index));
	}
	
	public int provinceCount() {
		return provinces.size();
	}
	
	public WorldMap getWorldMap(com.brineno.app.map.Province forPosition) {
		// The lookup uses the map province's key, so validateReferences relies on the provinces
		// map being keyed the same way.
		return (WorldMap)provinces.get(forPosition.getKey());
	}
	
	public void putProvince(ByteValue key, WorldMap data) {
		// Putting an existing key replaces its WorldMap without releasing the old one; reference
		// counts are only handled in retain and release.
		provinces.put(key, data);
	}
	
	public void removeProvince(ByteValue key) {
		provinces.remove(key);
	}

	// realm file parts : regions

	public ByteValue regionKey(int index) {
		return (ByteValue)regions.keyAt(index);
	}
	
	public Overlay region(int index) {
		return (Overlay)regions.get(regions.keyAt(index));
	}

	public int regionCount() {
		return regions.size();
	}

	public Overlay getOverlay(Border border) {
		// A border whose key has no entry in regions makes validateReferences fail.
		return (Overlay)regions.get(border.getKey());
	}
	 
	public void putRegion(ByteValue key, Overlay data) {
		regions.put(key, data);
	}
	
	public void removeRegion(ByteValue key) {
		regions.remove(key);
	}
	
	// base realm file parts : effects
	
	public TypeRef effect(int index) {
		// Uses the raw list index with no reserved first entry, unlike matter, nation and league.
		return (TypeRef)effects.get(index);
	}
	
	public int effectCount() {
		return effects.size();
	}
	
	public TypeRef findEffect(ByteValue key) {
		// Linear scan comparing with key.equals, so a null key throws NullPointerException; the
		// first matching entry in list order is returned.
		for (int i=0; i<effects.size(); i++) {
			if (key.equals(((TypeRef)effects.get(i)).getKey())) {
				return (TypeRef)effects.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addEffect(TypeRef effectData, PieceEffect look) {
		if (effectData.getKey() == null) {
			// set new ID
			effectData.setType(provinceIds.nextIndex(1, 0));
		} else {
			// Duplicates are detected through the look map rather than the list, so every listed
			// key must also be present in effectLooks.
			if (effectLooks.get(effectData.getKey()) != null) {
				throw new RuntimeBootException("Effect ID already exists: " + effectData.getKey());
			}
			// reserve ID
			provinceIds.reserve(effectData.getKey());
		}
		
		// Both the list and the look map are written only after the key has been settled, so the
		// look is stored under the final key.
		effects.add(effectData);
		effectLooks.put(effectData.getKey(), look);
	}
	
	public void setEffect(TypeRef effectData, PieceEffect look) {
		// Replaces the entry in place, keeping its position, and never appends; an unknown key
		// throws instead.
		for (int i=0; i<effects.size(); i++) {
			if (((TypeRef)effects.get(i)).getKey().equals(effectData.getKey())) {
				effects.set(i, effectData);
				effectLooks.put(effectData.getKey(), look);
				return;
			}
		}
		
		throw new RuntimeBootException("Effect not found.");
	}
	
	public PieceEffect effectLook(TypeRef effectData) {
		return (PieceEffect)effectLooks.get(effectData.getKey());
	}

	// base realm file parts : melodies	
	
	public com.brineno.app.map.Label melody(int index) {
		return (com.brineno.app.map.Label)melodies.get(index);
	}
	
	public int melodyCount() {
		return melodies.size();
	}
	
	public void addMelody(com.brineno.app.map.Label sound, Melody thing) {
		// A melody without a key gets one from melodyIds. An explicit key is checked against
		// melodySounds, then reserved in the generator so that later generated keys avoid it.
		if (sound.getKey() == null) {
			// set new ID
			sound.setKey(melodyIds.nextIndex(1, 0));
		} else {
			if (melodySounds.get(sound.getKey()) != null) {
				throw new RuntimeBootException("Melody ID already exists: " + sound.getKey());
			}
			// reserve ID
			melodyIds.reserve(sound.getKey());
		}
		
		melodies.add(sound);
		melodySounds.put(sound.getKey(), thing);
	}
	
	public void setMelody(com.brineno.app.map.Label sound, Melody thing) {
		for (int i=0; i<melodies.size(); i++) {
			if (((com.brineno.app.map.Label)melodies.get(i)).getKey().equals(sound.getKey())) {
				melodies.set(i, sound);
				melodySounds.put(sound.getKey(), thing);
				return;
			}
		}
		
		throw new RuntimeBootException("Melody not found.");
	}
	
	public void removeMelody(com.brineno.app.map.Label sound) {
		// Removes the list entry and its map entry together, so the pairing between the two stays
		// intact.
		melodies.remove(sound);
		melodySounds.remove(sound.getKey());
	}
	
	public Melody getMelodyFor(com.brineno.app.map.Label sound) {
		return (Melody)melodySounds.get(sound.getKey());
	}
	
	// base realm file parts : matters (first = master)
	
	@Override
	public Record getTerrain() {
		// The master matter is the entry at list index 0; an empty list yields null.
		if (matters.size() >= 1) {
			return (Record)matters.get(0);
		}
		return null;
	}
	
	// base realm file parts : matters : indexed after the master
	
	public Record matter(int index) {
		// Offsets by one to skip the master, so matter(0) returns list index 1.
		return (Record)matters.get(index + 1);
	}
	
	public int matterCount() {
		// Counts the matters after the master. A list of three entries gives 2, and an empty list
		// gives -1, so callers looping from 0 while below this count run no iterations in either
		// edge case.
		return matters.size() - 1;
	}
	
	@Override
	public Record getMatter(ByteValue key) {
		// Scans from index 0, so the master can be found by its key, which is 0 when addMatter
		// assigned it.
		for (int i=0; i<matters.size(); i++) {
			if (key.equals(((Record)matters.get(i)).getKey())) {
				return (Record)matters.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addMatter(Record matter, Pair look) {
		// The first matter added without a key becomes the master with key 0, and the generator is
		// not used for it. With one entry already listed, the next keyless matter draws its key
		// from matterIds.
		if (matter.getKey() == null) {
			// set new ID
			matter.setKey(matters.size() == 0 ? ByteValue.of(0) : matterIds.nextIndex(1, 0));
		} else {
			if (matterLooks.get(matter.getKey()) != null) {
				throw new RuntimeBootException("Matter ID already exists: " + matter.getKey());
			}
			// reserve ID
			matterIds.reserve(matter.getKey());
		}
		
		matters.add(matter);
		matterLooks.put(matter.getKey(), look);
	}
	
	public void setMatter(Record matter, Pair look) {
		for (int i=0; i<matters.size(); i++) {
			if (((Record)matters.get(i)).getKey().equals(matter.getKey())) {
				matters.set(i, matter);
				matterLooks.put(matter.getKey(), look);
				return;
			}
		}

		throw new RuntimeBootException("Matter not found.");
	}
	
	public Pair matterLook(Record config) {
		// A null matter resolves to the look stored under key 0, which is the master's look when
		// the master was keyed by addMatter.
		return (Pair)matterLooks.get(config != null ? config.getKey() : ByteValue.of(0));
	}

	// base realm file parts : combats
	
	@Override
	public Label getCombat(int index) {
		// Indexes combats from 0 with no reserved entry, as required by the MapAccess accessor.
		return (Label)combats.get(index);
	}
	
	@Override
	public int getCombatCount() {
		return combats.size();
	}
	
	@Override
	public Label getCombat(ByteValue key) {
		// Linear scan in list order; the key argument must not be null, because equals is called
		// on it.
		for (int i=0; i<combats.size(); i++) {
			if (key.equals(((Label)combats.get(i)).getKey())) {
				return (Label)combats.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addCombat(Label player, Grid result) {
		// A combat without a key is keyed from combatIds; an explicit key is rejected when
		// combatResults already holds it, and is otherwise reserved.
		if (player.getKey() == null) {
			// set new ID
			player.setKey(combatIds.nextIndex(1, 0));
		} else {
			if (combatResults.get(player.getKey()) != null) {
				throw new RuntimeBootException("Combat ID already exists: " + player.getKey());
			}
			// reserve ID
			combatIds.reserve(player.getKey());
		}
		
		combats.add(player);
		combatResults.put(player.getKey(), result);
	}
	
	public void setCombat(Label player, Grid result) {
		for (int i=0; i<combats.size(); i++) {
			if (((Label)combats.get(i)).getKey().equals(player.getKey())) {
				combats.set(i, player);
				combatResults.put(player.getKey(), result);
				return;
			}
		}
		
		throw new RuntimeBootException("Combat not found.");
	}
	
	/**
	 * Returns the Grid stored under the combat's key; retain and release expect a non-null Grid
	 * for every listed combat.
	 */
	public Grid combatResult(Label player) {
		return (Grid)combatResults.get(player.getKey());
	}

	// base realm file parts : invents

	public BuildingType invent(int index) {
		return (BuildingType)inventions.get(index);
	}
	
	public int inventCount() {
		return inventions.size();
	}
	
	@Override
	public BuildingType getInvent(ByteValue key) {
		for (int i=0; i<inventions.size(); i++) {
			if (key.equals(((BuildingType)inventions.get(i)).getKey())) {
				return (BuildingType)inventions.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addInvent(BuildingType invent, Clock effect) {
		// Same key handling as the other kinds: generate a key when none is set, otherwise check
		// for a duplicate in inventionEffects and reserve the key.
		if (invent.getKey() == null) {
			// set new ID
			invent.setKey(inventIds.nextIndex(1, 0));
		} else {
			if (inventionEffects.get(invent.getKey()) != null) {
				throw new RuntimeBootException("Invent ID already exists: " + invent.getKey());
			}
			// reserve ID
			inventIds.reserve(invent.getKey());
		}
		
		inventions.add(invent);
		inventionEffects.put(invent.getKey(), effect);
	}
	
	public void setInvent(BuildingType invent, Clock effect) {
		for (int i=0; i<inventions.size(); i++) {
			if (((BuildingType)inventions.get(i)).getKey().equals(invent.getKey())) {
				inventions.set(i, invent);
				inventionEffects.put(invent.getKey(), effect);
				return;
			}
		}
		
		throw new RuntimeBootException("Invent not found.");
	}
	
	public Clock inventEffect(BuildingType invent) {
		return (Clock)inventionEffects.get(invent.getKey());
	}

	// base realm file parts : estates

	public Estate estate(int index) {
		return (Estate)estates.get(index);
	}
	
	public int estateCount() {
		return estates.size();
	}
	
	@Override
	public Estate getEstate(ByteValue key) {
		for (int i=0; i<estates.size(); i++) {
			if (key.equals(((Estate)estates.get(i)).getKey())) {
				return (Estate)estates.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addEstate(Estate resource, ImageFrame look) {
		// An explicit key that estateLooks already holds is rejected before anything is written,
		// so a failed add leaves both collections unchanged.
		if (resource.getKey() == null) {
			// set new ID
			resource.setKey(estateIds.nextIndex(1, 0));
		} else {
			if (estateLooks.get(resource.getKey()) != null) {
				throw new RuntimeBootException("Estate ID already exists: " + resource.getKey());
			}
			// reserve ID
			estateIds.reserve(resource.getKey());
		}
		
		estates.add(resource);
		estateLooks.put(resource.getKey(), look);
	}
	
	public void setEstate(Estate resource, ImageFrame look) {
		for (int i=0; i<estates.size(); i++) {
			if (((Estate)estates.get(i)).getKey().equals(resource.getKey())) {
				estates.set(i, resource);
				estateLooks.put(resource.getKey(), look);
				return;
			}
		}
		
		throw new RuntimeBootException("Estate not found.");
	}
	
	public ImageFrame estateLook(Estate resource) {
		return (ImageFrame)estateLooks.get(resource.getKey());
	}
	
	// base realm file parts : decrees

	public Unit decree(int index) {
		return (Unit)decrees.get(index);
	}
	
	public int decreeCount() {
		return decrees.size();
	}
	
	@Override
	public Unit getDecree(ByteValue key) {
		for (int i=0; i<decrees.size(); i++) {
			if (key.equals(((Unit)decrees.get(i)).getKey())) {
				return (Unit)decrees.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addDecree(Unit nation, Slot history) {
		// The Slot passed in is stored under the decree's final key, which is generated from
		// decreeIds when the decree arrives without one.
		if (nation.getKey() == null) {
			// set new ID
			nation.setKey(decreeIds.nextIndex(1, 0));
		} else {
			if (decreeEffects.get(nation.getKey()) != null) {
				throw new RuntimeBootException("Decree ID already exists: " + nation.getKey());
			}
			// reserve ID
			decreeIds.reserve(nation.getKey());
		}
		
		decrees.add(nation);
		decreeEffects.put(nation.getKey(), history);
	}
	
	public void setDecree(Unit nation, Slot history) {
		for (int i=0; i<decrees.size(); i++) {
			if (((Unit)decrees.get(i)).getKey().equals(nation.getKey())) {
				decrees.set(i, nation);
				decreeEffects.put(nation.getKey(), history);
				return;
			}
		}
		
		throw new RuntimeBootException("Decree not found.");
	}
	
	public Slot decreeEffect(Unit nation) {
		return (Slot)decreeEffects.get(nation.getKey());
	}

	// base realm file parts : natures
	
	public Territory nature(int index) {
		return (Territory)natures.get(index);
	}
	
	public int natureCount() {
		return natures.size();
	}
	
	@Override
	public Territory getNature(ByteValue key) {
		for (int i=0; i<natures.size(); i++) {
			if (key.equals(((Territory)natures.get(i)).getKey())) {
				return (Territory)natures.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addNature(Territory player, AnimationSet look) {
		// A nature with an explicit key is rejected if natureLooks already holds it, and is
		// otherwise reserved in natureIds.
		if (player.getKey() == null) {
			// set new ID
			player.setPlaceId(natureIds.nextIndex(1, 0));
		} else {
			if (natureLooks.get(player.getKey()) != null) {
				throw new RuntimeBootException("Nature ID already exists: " + player.getKey());
			}
			// reserve ID
			natureIds.reserve(player.getKey());
		}
		
		natures.add(player);
		natureLooks.put(player.getKey(), look);
	}
	
	public void setNature(Territory player, AnimationSet look) {
		for (int i=0; i<natures.size(); i++) {
			if (((Territory)natures.get(i)).getKey().equals(player.getKey())) {
				natures.set(i, player);
				natureLooks.put(player.getKey(), look);
				return;
			}
		}
		
		throw new RuntimeBootException("Nature not found.");
	}
	
	public AnimationSet natureLook(Territory player) {
		return (AnimationSet)natureLooks.get(player.getKey());
	}
	
	// base realm file parts : nations (first = NULL-Nation)
	
	public Province firstNation() {
		// The NULL-Nation is list index 0; validate fails when this returns null.
		if (nations.size() >= 1) {
			return (Province)nations.get(0);
		}
		return null;
	}
	
	public Province nation(int index) {
		// Offsets by one to skip the NULL-Nation, so nation(0) returns list index 1.
		return (Province)nations.get(index + 1);
	}
	
	public int nationCount() {
		// Counts the nations after the NULL-Nation; it is -1 for an empty list.
		return nations.size() - 1;
	}

	public Province findNation(ByteValue key) {
		for (int i=0; i<nations.size(); i++) {
			if (key.equals(((Province)nations.get(i)).getKey())) {
				return (Province)nations.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addNation(Province config, CombatState look) {
		// The first nation added without a key becomes the NULL-Nation with key 0; later keyless
		// nations draw their keys from nationIds.
		if (config.getKey() == null) {
			// set new ID
			config.setKey(nations.size() == 0 ? ByteValue.of(0) : nationIds.nextIndex(1, 0));
		} else {
			if (nationLooks.get(config.getKey()) != null) {
				throw new RuntimeBootException("Nation ID already exists: " + config.getKey());
			}
			// reserve ID
			nationIds.reserve(config.getKey());
		}
		
		nations.add(config);
		nationLooks.put(config.getKey(), look);
	}
	
	public void setNation(Province config, CombatState look) {
		for (int i=0; i<nations.size(); i++) {
			if (((Province)nations.get(i)).getKey().equals(config.getKey())) {
				nations.set(i, config);
				nationLooks.put(config.getKey(), look);
				return;
			}
		}
		
		throw new RuntimeBootException("Nation not found.");
	}
	
	public void removeNation(Province config) {
		// Removing the entry at index 0 would move another nation into the NULL-Nation position,
		// so the index-based accessors would then skip that nation.
		nations.remove(config);
		nationLooks.remove(config.getKey());
	}
	
	public CombatState nationLookFor(Player player) {
		// A null player, or a player whose nation is null, falls through to the NULL-Nation look.
		return nationLook(player != null ? player.getNation() : null);
	}

	public CombatState nationLook(Province config) {
		// Null is mapped to key 0, the NULL-Nation's key when addNation assigned it.
		return (CombatState)nationLooks.get(config != null ? config.getKey() : ByteValue.of(0));
	}
	
	
	// base realm file parts : leagues (first = NULL-League)
	
	public ProvinceType firstLeague() {
		// The NULL-League is list index 0; validate fails when this returns null.
		if (leagues.size() >= 1) {
			return (ProvinceType)leagues.get(0);
		}
		return null;
	}
	
	public ProvinceType league(int index) {
		// Offsets by one to skip the NULL-League, so league(0) returns list index 1.
		return (ProvinceType)leagues.get(index + 1);
	}
	
	public int leagueCount() {
		// Counts the leagues after the NULL-League; it is -1 for an empty list.
		return leagues.size() - 1;
	}

	public ProvinceType findLeague(ByteValue key) {
		for (int i=0; i<leagues.size(); i++) {
			if (key.equals(((ProvinceType)leagues.get(i)).getKey())) {
				return (ProvinceType)leagues.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addLeague(ProvinceType trade, Schedule schedule) {
		// The first league added without a key becomes the NULL-League with key 0; later keyless
		// leagues draw their keys from leagueIds.
		if (trade.getKey() == null) {
			// set new ID
			trade.setKey(leagues.size() == 0 ? ByteValue.of(0) : leagueIds.nextIndex(1, 0));
		} else {
			if (leagueLooks.get(trade.getKey()) != null) {
				throw new RuntimeBootException("League ID already exists: " + trade.getKey());
			}
			// reserve ID
			leagueIds.reserve(trade.getKey());
		}
		
		leagues.add(trade);
		leagueLooks.put(trade.getKey(), schedule);
	}
	
	public void setLeague(ProvinceType trade, Schedule schedule) {
		for (int i=0; i<leagues.size(); i++) {
			if (((ProvinceType)leagues.get(i)).getKey().equals(trade.getKey())) {
				leagues.set(i, trade);
				leagueLooks.put(trade.getKey(), schedule);
				return;
			}
		}
		
		throw new RuntimeBootException("League not found.");
	}
	
	public void removeLeague(ProvinceType trade) {
		// Removes the list entry and its Schedule together; removing index 0 shifts the next
		// league into the NULL-League position.
		leagues.remove(trade);
		leagueLooks.remove(trade.getKey());
	}
	
	public Schedule leagueLookFor(Province2 master) {
		// master must not be null because it is dereferenced; a null type on it falls back to the
		// NULL-League schedule.
		return leagueLook(master.getType());
	}

	public Schedule leagueLook(ProvinceType master) {
		// Null is mapped to key 0, the NULL-League's key when addLeague assigned it.
		return (Schedule)leagueLooks.get(master != null ? master.getKey() : ByteValue.of(0));
	}
	
	// base realm file parts : beliefs
	
	public Notice belief(int index) {
		return (Notice)beliefs.get(index);
	}
	
	public int beliefCount() {
		return beliefs.size();
	}
	
	@Override
	public Notice getBelief(ByteValue key) {
		// Linear scan in list order; returns null when no belief carries the key.
		for (int i=0; i<beliefs.size(); i++) {
			if (key.equals(((Notice)beliefs.get(i)).getKey())) {
				return (Notice)beliefs.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Replaces an existing belief and its Ticker under the same key, and throws when the key is
	 * not listed, so it cannot be used to add.
	 */
	public void setBeliefLook(Notice provinceData, Ticker provinceLook) {
		for (int i=0; i<beliefs.size(); i++) {
			if (((Notice)beliefs.get(i)).getKey().equals(provinceData.getKey())) {
				beliefs.set(i, provinceData);
				beliefData.put(provinceData.getKey(), provinceLook);
				return;
			}
		}
		
		throw new RuntimeBootException("Belief not found.");
	}
	
	public Ticker beliefLook(Notice provinceData) {
		return (Ticker)beliefData.get(provinceData.getKey());
	}

	// base realm file parts : schemas
	
	public SnapshotData schema(int index) {
		return (SnapshotData)schemas.get(index);
	}
	
	public int schemaCount() {
		return schemas.size();
	}
	
	public SnapshotData findSchema(ByteValue key) {
		for (int i=0; i<schemas.size(); i++) {
			if (key.equals(((SnapshotData)schemas.get(i)).getKey())) {
				return (SnapshotData)schemas.get(i);
			}
		}
		
		// not found
		return null;
	}
	
	public void addSchema(SnapshotData age, GraphicsTable rules, Delta tiles, ImageGroup details) {
		// The duplicate check looks only at schemaRules, so that map must hold every listed schema
		// key, just as the other two parallel maps must.
		if (age.getKey() == null) {
			// set new ID
			age.setKey(schemaIds.nextIndex(1, 0));
		} else {
			if (schemaRules.get(age.getKey()) != null) {
				throw new RuntimeBootException("Schema ID already exists: " + age.getKey());
			}
			// reserve ID
			schemaIds.reserve(age.getKey());
		}
		
		// All three maps are written under the same key, so every schema lookup below finds a
		// matching rules, tiles and details entry.
		schemas.add(age);
		schemaRules.put(age.getKey(), rules);
		schemaTiles.put(age.getKey(), tiles);
		schemaDetails.put(age.getKey(), details);
	}
	
	public void setSchema(SnapshotData age, GraphicsTable rules, Delta tiles, ImageGroup details) {
		// Replaces the schema and all three of its parts at once, in place, and throws on an
		// unknown key.
		for (int i=0; i<schemas.size(); i++) {
			if (((SnapshotData)schemas.get(i)).getKey().equals(age.getKey())) {
				schemas.set(i, age);
				schemaRules.put(age.getKey(), rules);
				schemaTiles.put(age.getKey(), tiles);
				schemaDetails.put(age.getKey(), details);
				return;
			}
		}
		
		throw new RuntimeBootException("Schema not found.");
	}
	
	public GraphicsTable schemaRules(SnapshotData age) {
		return (GraphicsTable)schemaRules.get(age.getKey());
	}
	
	public Sprite schemaLayout(SnapshotData age) {
		// The schema's GraphicsTable is asked for the sprite of the schema itself, with no unit,
		// mode or heading involved.
		return ((GraphicsTable)schemaRules.get(age.getKey())).get(age);
	}
	
	public ImageGroup schemaDetailsFor(Snapshot snapshot) {
		// Resolves through the snapshot's data key, so the snapshot's SnapshotData must be a
		// schema added to this realm.
		return (ImageGroup)schemaDetails.get(snapshot.getData().getKey());
	}
	
	public Sprite schemaSpriteFor(Snapshot snapshot) {
		// Uses the same rules table as schemaLayout but asks for the sprite of a specific
		// snapshot.
		return ((GraphicsTable)schemaRules.get(snapshot.getData().getKey())).getForUnit(snapshot);
	}

	public Sprite schemaLayoutFor(Snapshot snapshot, AnimationMode mode, Heading direction, com.brineno.app.map.Province location) {
		// Passes the animation mode, heading and map province to the schema's rules table, which
		// chooses the sprite.
		return ((GraphicsTable)schemaRules.get(snapshot.getData().getKey())).resolve(snapshot, mode, direction, location);
	}
	
	public Delta schemaTiles(SnapshotData age) {
		return (Delta)schemaTiles.get(age.getKey());
	}
	
	public PieceEffect schemaEffectLook(SnapshotData age, ActionKind type) {
		// The schema's Delta maps an action kind to an effect, and that effect's look comes from
		// effectLooks. The effect's key must therefore be a listed effect for a non-null look.
		TypeRef effect = ((Delta)schemaTiles.get(age.getKey())).get(type);
		if (effect != null) {
			return effectLook(effect);
		} else {
			// no effect defined: use the default look for the action's piece event
			return PieceEffect.forType(type.getPieceEvent());
		}
	}
	
	public PieceEffect schemaTileLook(Snapshot snapshot, ActionKind type) {
		// Uses the snapshot's SnapshotData as the schema and reads the same effect look that
		// schemaEffectLook gives.
		return schemaEffectLook(snapshot.getData(), type);
	}
	
	public ImageGroup schemaDetails(SnapshotData age) {
		return (ImageGroup)schemaDetails.get(age.getKey());
	}

	@Override
	public void retain() {
		// Visits config and then every stored asset, in the same order that release uses.
		config.retain();
		// Province and region values are read through keyAt, so every entry in both maps is
		// retained once.
		for (int i=0; i<provinces.size(); i++) {
			((WorldMap)provinces.get(provinces.keyAt(i))).retain();
		}
		for (int i=0; i<regions.size(); i++) {
			((Overlay)regions.get(regions.keyAt(i))).retain();
		}
		for (int i=0; i<effects.size(); i++) {
			// From here on, each listed entry needs a non-null look, because retain is called on
			// it directly; only schema details below may be absent.
			effectLook((TypeRef)effects.get(i)).retain();
		}
		for (int i=0; i<melodies.size(); i++) {
			getMelodyFor((com.brineno.app.map.Label)melodies.get(i)).retain();
		}
		for (int i=0; i<matters.size(); i++) {
			// Iterates the raw list, so the master matter's look is retained too.
			matterLook((Record)matters.get(i)).retain();
		}
		for (int i=0; i<inventions.size(); i++) {
			inventEffect((BuildingType)inventions.get(i)).retain();
		}
		for (int i=0; i<estates.size(); i++) {
			estateLook((Estate)estates.get(i)).retain();
		}
		for (int i=0; i<decrees.size(); i++) {
			decreeEffect((Unit)decrees.get(i)).retain();
		}
		for (int i=0; i<combats.size(); i++) {
			combatResult((Label)combats.get(i)).retain();
		}
		for (int i=0; i<natures.size(); i++) {
			natureLook((Territory)natures.get(i)).retain();
		}
		for (int i=0; i<nations.size(); i++) {
			// The NULL-Nation's look at index 0 is retained along with the rest.
			nationLook((Province)nations.get(i)).retain();
		}
		for (int i=0; i<leagues.size(); i++) {
			leagueLook((ProvinceType)leagues.get(i)).retain();
		}
		for (int i=0; i<beliefs.size(); i++) {
			beliefLook((Notice)beliefs.get(i)).retain();
		}
		for (int i=0; i<schemas.size(); i++) {
			// Each schema's three parts are handled in separate passes, first the rules, then the
			// tiles, then the details.
			schemaRules((SnapshotData)schemas.get(i)).retain();
		}
		for (int i=0; i<schemas.size(); i++) {
			schemaTiles((SnapshotData)schemas.get(i)).retain();
		}
		for (int i=0; i<schemas.size(); i++) {
			ImageGroup details = schemaDetails((SnapshotData)schemas.get(i));
			// Details are the only asset allowed to be missing, so a schema without details is
			// skipped rather than failing.
			if (details != null) {
				details.retain();
			}
		}
	}

	@Override
	public void release() {
		// Any exception ends the pass at that point, so assets after the failing one keep their
		// count; the error is logged as a warning and not rethrown.
		try {
			config.release();
			for (int i=0; i<provinces.size(); i++) {
				((WorldMap)provinces.get(provinces.keyAt(i))).release();
			}
			for (int i=0; i<regions.size(); i++) {
				((Overlay)regions.get(regions.keyAt(i))).release();
			}
			for (int i=0; i<effects.size(); i++) {
				effectLook((TypeRef)effects.get(i)).release();
			}
			for (int i=0; i<melodies.size(); i++) {
				getMelodyFor((com.brineno.app.map.Label)melodies.get(i)).release();
			}			
			for (int i=0; i<matters.size(); i++) {
				matterLook((Record)matters.get(i)).release();
			}
			for (int i=0; i<inventions.size(); i++) {
				inventEffect((BuildingType)inventions.get(i)).release();
			}
			for (int i=0; i<estates.size(); i++) {
				estateLook((Estate)estates.get(i)).release();
			}
			for (int i=0; i<decrees.size(); i++) {
				decreeEffect((Unit)decrees.get(i)).release();
			}
			for (int i=0; i<combats.size(); i++) {
				combatResult((Label)combats.get(i)).release();
			}
			for (int i=0; i<natures.size(); i++) {
				natureLook((Territory)natures.get(i)).release();
			}
			for (int i=0; i<nations.size(); i++) {
				nationLook((Province)nations.get(i)).release();
			}
			for (int i=0; i<leagues.size(); i++) {
				leagueLook((ProvinceType)leagues.get(i)).release();
			}
			for (int i=0; i<beliefs.size(); i++) {
				beliefLook((Notice)beliefs.get(i)).release();
			}
			for (int i=0; i<schemas.size(); i++) {
				schemaRules((SnapshotData)schemas.get(i)).release();
			}
			for (int i=0; i<schemas.size(); i++) {
				schemaTiles((SnapshotData)schemas.get(i)).release();
			}
			for (int i=0; i<schemas.size(); i++) {
				ImageGroup details = schemaDetails((SnapshotData)schemas.get(i));
				if (details != null) {
					details.release();
				}
			}
		} catch (Exception e) {
			// Callers of release never see a failure; it is only visible in the log.
			Log.warn(e, "Error disposing assets.");
		}
	}

}

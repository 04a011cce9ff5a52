/*
 * Builds a random scenario map. generate() runs attempts in a loop; each attempt makes a fresh
 * game, shapes land and water from noise weighted by a falloff chosen per terrain style, assigns
 * climate bands by row, carves rivers inland from the coast, grows vegetation and sets some rocks
 * on fire. It then places natures, settlement spots, settlement units, nations, leaders and
 * alliances, and discards the board and starts again when fewer than two settlements or players
 * fit. create() fills the inputs and defaults, and the setters and addFieldName() must be called
 * before generate() for their values to take part. The static tables at the end hold size presets,
 * percentage presets and their translated labels, none of which generate() reads.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.game.logic.setup.MapSetup;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.GameDate;
import com.elrefen.app.board.Overlay;
import com.elrefen.app.game.scenario.board.Terrain;
import com.elrefen.app.board.Tile;
import com.brineno.app.map.TerrainFeature;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.game.scenario.board.grid.field.ClimateType;
import com.elrefen.app.game.scenario.board.grid.field.Feature;
import com.elrefen.app.game.scenario.board.grid.field.Nature;
import com.elrefen.app.game.scenario.board.grid.field.Position;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.game.scenario.board.politics.Culture;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.game.scenario.board.unit.Unit;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.base.config.terrain.TerrainSettings;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.collection.IntegerMap;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.base.world.format.number.Numerals;
import com.elvovex.lib.base.world.map.MapSize;
import com.elvovex.lib.base.world.map.MapType;
import com.elvovex.lib.base.world.map.Placement;
import com.elvovex.lib.base.world.map.generator.Generator;
import com.elvovex.lib.base.world.noise.Noise;
import com.elvovex.lib.base.world.noise.NoiseSampler;
import com.elvovex.lib.base.world.noise.NoiseType;
import com.elvovex.lib.base.world.noise.PerlinNoise;
import com.elvovex.lib.base.world.noise.RandomSource;
import com.elvovex.lib.base.world.noise.ScaledNoise;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.scenario.ScenarioItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The random generator class.
 */
public final class RandomGenerator implements Generator {
	
	public static final AbstractSerializer serializer = new MapDataSerializer();
	/**
	 * Returned by getType() and passed to Scenario.create() as the type of every generated
	 * scenario.
	 */
	public static final MapType mapType = MapType.RANDOM;

	/**
	 * Set by create(). scenario through size, together with author, go unchanged to Game2.create()
	 * on every attempt, while name, description and icon are only checked by validate().
	 */
	ScenarioItem scenario;
	Version provider;
    TerrainSettings baseSettings;
    TerrainSettings terrainSettings;
    String scenarioName;
    MapSize size;
	String author;
    UserId preview;
    String name;
    String description;
    Picture2 icon;

	/**
	 * Copied onto each attempt's map; create() leaves it null.
	 */
	String filename;
	/**
	 * create() defaults this to year 1; generate() does not read it.
	 */
	GameDate ruleset;
	/**
	 * Becomes each nation's treasury after scaling by params.wealth as a percentage, e.g. 1000 at
	 * wealth 50 gives 500.
	 */
	int startingResources;
	/**
	 * Index j is the count for unit type j, scaled by params.wealth; unit types past the end of
	 * the array get no starting units.
	 */
	int[] startingUnits;
	/**
	 * Level that each newly placed settlement unit is initialised with; create() sets 25000.
	 */
	int populationLimit;
	/**
	 * Level a settlement is re-initialised to when it is handed to a nation. create() sets it to
	 * twice populationLimit, but a later setPopulationLimit() call does not change it.
	 */
	int ownerLevel;
	boolean enabled;
	boolean showNames;
	Overlay generatorState;
	/**
	 * Iteration order through key(i) defines the flat index that getFieldName() and
	 * getFieldNameCount() use across all lists.
	 */
	IntegerMap fieldNames; // key = nature id (-1 for settlements), value = list of names
	
	// hidden constructor
	RandomGenerator() {
	}
	
	/**
	 * Fills every input field directly and then applies defaults: no filename, ruleset year 1, no
	 * starting resources, an empty starting-unit array, population limit 25000 and owner level
	 * 50000, with the name map starting empty.
	 */
	static RandomGenerator create(ScenarioItem scenario, Version provider, TerrainSettings baseSettings, TerrainSettings terrainSettings, String scenarioName, MapSize size, String author, UserId preview, String name, String description, Picture2 icon) {
			RandomGenerator generator = new RandomGenerator();
			
			generator.scenario = scenario;
			generator.provider = provider;
			generator.baseSettings = baseSettings;
			generator.terrainSettings = terrainSettings;
			generator.scenarioName = scenarioName;
			generator.size = size;
			generator.author = author;
			generator.preview = preview;
			generator.name = name;
			generator.description = description;
			generator.icon = icon;
			
			// other
			generator.setFilename(null);
			generator.setRuleset(GameDate.ofYear(1));
			generator.setStartingResources(0);
			generator.setStartingUnits(new int[0]);
			generator.setPopulationLimit(25000);
			// Reads populationLimit back, so it must follow setPopulationLimit(); 25000 * 2 gives
			// 50000.
			generator.setOwnerLevel(generator.getPopulationLimit() * 2); // 2 times more than populationLimit
			generator.generatorState = Overlay.none();
			generator.enabled = true;
			generator.showNames = true;
			// Lists are created lazily by addFieldName(), so generate() gets null for any id that
			// never received a name.
			generator.fieldNames = new IntegerMap(32);
			return generator;
	}
	
	
	@Override
	public final MapType getType() {
		// Always the shared static RANDOM type, whatever the inputs.
		return mapType;
	}
	
	/**
	 * Checks only name, description and icon, and throws on the first rule that fails. A
	 * one-character name passes, and the description must have 1 to 128 characters, so a
	 * 129-character description is rejected.
	 */
	public void validate() throws LocalizedException {
		// check for name
		if (name == null || name.length() < 1) {
			throw new LocalizedException("Random generator name \"" + Messages.translate(name) + "\" is too short.");
		}
		
		// check for description
		if ((description == null) || (description.length() < 1) || (description.length() > 128)) {
			throw new LocalizedException("Random generator description \"" + Messages.translate(description) + "\" is too short/long (max. 128 characters).");
		}

		// check for a scenario icon
		if (icon == null) {
			throw new LocalizedException("No scenario icon set for random generator \"" + Messages.translate(name) + "\".");
		}
	}
	

	public String getTypeName() {
		// This type name is what generate() passes to Game2.create().
		return getType().getName();
	}


	public void setScenario(ScenarioItem scenario) {
		this.scenario = scenario;
	}

	
	void setProvider(Version provider) {
		this.provider = provider;
	}
	

	void setTerrainSettings(TerrainSettings terrainSettings) {
		this.terrainSettings = terrainSettings;
	}
	
    
	public String getAuthor() {
		return author;
	}

	void setAuthor(String author) {
		this.author = author;
	}


    public UserId getPreview() {
        return preview;
    }


    public String getName() {
        return name;
    }


    public String getDescription() {
        return description;
    }


    public Picture2 getIcon() {
        return icon;
    }
    
    public void setFilename(String filename) {
    	this.filename = filename;
    }


	public GameDate getRuleset() {
		return ruleset;
	}


	public void setRuleset(GameDate ruleset) {
		this.ruleset = ruleset;
	}


	public void setStartingResources(int startingResources) {
		this.startingResources = startingResources;
	}


	public void setStartingUnits(int[] startingUnits) {
		this.startingUnits = startingUnits;
	}


	public int getPopulationLimit() {
		return populationLimit;
	}


	public void setPopulationLimit(int populationLimit) {
		this.populationLimit = populationLimit;
	}


	public void setOwnerLevel(int ownerLevel) {
		this.ownerLevel = ownerLevel;
	}


	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}


	public void setShowNames(boolean showNames) {
		this.showNames = showNames;
	}
	
	
	/**
	 * Treats all name lists as one flat sequence in key(i) order. With lists of sizes 3 and 5,
	 * index 4 does not fit the first list, so it becomes 4 - 3 = 1 and entry 1 of the second list
	 * is returned. An index at or past getFieldNameCount() runs through every list and throws.
	 */
	public String getFieldName(int index) {
		for (int i=0; i < fieldNames.size(); i++) {
			List<String> names = (List<String>) fieldNames.get(fieldNames.key(i));
			if (index < names.size()) {
				return names.get(index);
			}
			index -= names.size();
		}
		throw new RuntimeException("Illegal index for field name.");
	}
	
	
	/**
	 * Sum of all list sizes, which is the exclusive upper bound for getFieldName().
	 */
	public int getFieldNameCount() {
		int count = 0;
		for (int i=0; i < fieldNames.size(); i++) {
			count += ((List<String>) fieldNames.get(fieldNames.key(i))).size();
		}
		return count;
	}


	/**
	 * Creates the list for a variant on first use, with capacity 128, then appends. Duplicates are
	 * kept, so a repeated name is handed out twice per cycle in generate(). Variant -1 supplies
	 * settlement names.
	 */
	public void addFieldName(int variant, String name) {
		Integer key = variant;
		if (!fieldNames.containsKey(key)) {
			List<String> names = new ArrayList<String>(128);
			fieldNames.put(key, names);
		}
		
		List<String> names = (List<String>) fieldNames.get(key);
		names.add(name);
	}
	
	
	/**
	 * Each pass of the outer loop builds a brand-new Game2 and board. A continue discards the
	 * attempt when fewer than two settlement spots or players result, and only the break after
	 * MapSetup.setup() leaves the loop, so the returned scenario always wraps the last, accepted
	 * map. params.random is shared across attempts, so each retry draws fresh numbers.
	 */
	public Scenario generate(Region region, Params params) {
		// Declared outside the loop so the accepted map is still in scope for the return.
		Game2 map = null;
		while (true) {
			// create the base map
			map = Game2.create(scenario, provider, baseSettings, terrainSettings, scenarioName, size, getAuthor(), getTypeName(), region, params.width, params.height, params.style);
			map.setFilename(filename);
			map.setReady(true);
			// Ruins are switched off on every generated map.
			map.getSettings().setAllowRuins(Boolean.FALSE);
			
			// set climate
			map.getBoard().setClimate(params.climateMode);
			
			// This one source feeds every random choice below, so reordering or adding draws
			// changes which map a given source state produces.
			RandomSource random = params.random;
			
			// water-bound natures used by placed units are distributed around the settlements later
			List<Nature> keep = new ArrayList<Nature>(map.getNatureCount());
			// A water-bound nature goes into keep only when some unit that is not retired, has a
			// placement and sits on an enabled tile names it as its assignment nature. Kept
			// natures are skipped by the general nature pass and are spread around the settlements
			// instead.
			for (int i=0; i < map.getNatureCount(); i++) {
				Nature nature = map.getNature(i);
				if (nature.isWaterBound()) {
					boolean exists = false;
					for (int j=0; j < map.getUnitCount(); j++) {
						Unit unit = map.getUnit(j);
						// The tile null check must precede isEnabled() in this chain.
						if (!unit.isRetired() && unit.hasPlacement() && (unit.getAssignment().getTile() != null) && unit.getAssignment().getTile().isEnabled()) {
							if (nature.equals(unit.getAssignment().getNature())) {
								exists = true;
								break;
							}
						}
					}
					if (exists) keep.add(nature);
				}
			}
			
			Board board = map.getBoard();
			final int boardWidth = board.getWidth();
			final int boardHeight = board.getHeight();
			
			// SETUP parameters
			int originX = Integer.MIN_VALUE;
			int originY = Integer.MIN_VALUE;
			final Falloff falloff;
			final double scale;
			final double levelSea;
			final double roughness;
			final int count;
			final int widthRiverMin;
			final int widthRiverMax;
			
			// scale is the noise frequency, levelSea the cut between water and land, count the
			// base number of rivers, and the two widths bound river length. Several styles tie
			// scale and widths to board width, so INLAND_SEA at width 128 uses scale 0.04 and
			// lengths 10 to 20, while at width 256 it uses 0.02 and 5 to 10.
			switch (params.terrain) {
			case ISLANDS:
				falloff = new ConstantFalloff(this);
				scale = 0.05;
				levelSea = 0.83;
				roughness = 0.3;
				// One base river per 900 tiles, so a 90 by 60 board gets 5400 / 900 = 6.
				count = boardWidth * boardHeight / 900;
				widthRiverMin = 3;
				widthRiverMax = 8;
				break;
			case CONTINENTS:
				falloff = new ScaledRectangleFalloff(this, boardWidth, boardHeight);
				scale = 0.025;
				levelSea = 0.75;
				roughness = 0.5;
				count = boardWidth * boardHeight / 625;
				widthRiverMin = 6;
				widthRiverMax = 15;
				break;
			case GREAT_PLAIN:
				falloff = new FullFalloff(this);
				scale = 0.05;
				levelSea = 0.6;
				roughness = 0.2;
				count = boardWidth * boardHeight / 400;
				widthRiverMin = 6;
				widthRiverMax = 24;
				break;
			case INLAND_SEA:
				falloff = new InvertedRectangleFalloff(this, boardWidth, boardHeight);
				scale = 5.12 / boardWidth;
				levelSea = 0.45;
				roughness = 0.25;
				count = boardWidth * boardHeight / 400;
				// Integer division, so boards 1280 or more wide get a minimum length of 0, and
				// those wider than 2560 a maximum of 0.
				widthRiverMin = 1280 / boardWidth;
				widthRiverMax = 2560 / boardWidth;
				break;
			case INLAND_SEA_WITH_ISLAND: {
				// Picks the hole centre in the middle quarter of each axis. At width 100, 100 * 3
				// / 8 = 37 plus a random part below 25 gives x from 37 up to 62.
				double originXd = boardWidth * 3 / 8 + random.nextDouble() * (boardWidth / 4);
				double originYd = boardHeight * 3 / 8 + random.nextDouble() * (boardHeight / 4);
				originX = Math.round((float) originXd);
				originY = Math.round((float) originYd);
				falloff = new CircularHoleFalloff(this, boardWidth, boardHeight, originXd, originYd);
				scale = 5.12 / boardWidth;
				levelSea = 0.45;
				roughness = 0.25;
				count = boardWidth * boardHeight / 400;
				widthRiverMin = 1280 / boardWidth;
				widthRiverMax = 2560 / boardWidth;
				break;
			}
			case PANGEA:
				falloff = new PlainRectangleFalloff(this, boardWidth, boardHeight);
				scale = 3.84 / boardWidth;
				levelSea = 0.5;
				roughness = 0.25;
				count = boardWidth * boardHeight / 625;
				widthRiverMin = 896 / boardWidth;
				widthRiverMax = 2816 / boardWidth;
				break;
			case PANGEA_WITH_CRATER: {
				// On a board wider than tall the x centre falls inside a centred square of side
				// boardHeight: 200 by 100 gives 50 plus up to 100. Otherwise it falls in the
				// middle half: width 100 gives 25 plus up to 50. The y centre mirrors this rule.
				double offsetX = boardWidth > boardHeight ? (double) ((boardWidth - boardHeight) / 2 + random.nextDouble() * boardHeight) : boardWidth / 4 + random.nextDouble() * (boardWidth / 2);
				double offsetY = boardHeight > boardWidth ? (double) ((boardHeight - boardWidth) / 2 + random.nextDouble() * boardWidth) : boardHeight / 4 + random.nextDouble() * (boardHeight / 2);
				originX = Math.round((float) offsetX);
				originY = Math.round((float) offsetY);
				falloff = new CircularBumpFalloff(this, boardWidth, boardHeight, offsetX, offsetY);
				scale = 3.84 / boardWidth;
				levelSea = 0.5;
				roughness = 0.25;
				count = boardWidth * boardHeight / 625;
				widthRiverMin = 512 / boardWidth;
				widthRiverMax = 2176 / boardWidth;
				break;
			}
			case CENTRAL_ISLAND:
	            falloff = new CornerFalloff(this, boardHeight, boardWidth);
				scale = 3.84 / boardWidth;
	            levelSea = 0.5;
				roughness = 0.25;
	            count = boardWidth * boardHeight / 625;
				widthRiverMin = 896 / boardWidth;
				widthRiverMax = 2816 / boardWidth;
	            break;
			default:
				// An unhandled style aborts generation instead of retrying.
				throw new RuntimeException ("Terrain generation not implemented for: " + params.terrain);
			}
			
			// climate rows from north to south
			final List<ClimateType> climate = new ArrayList<ClimateType>(ClimateType.all().length);
			final int climateSplit; // rows above the split shift the climate north, rows below it south
			switch (params.climate) {
			case ALL:
				climate.add(ClimateType.NORTH_POLAR);
				climate.add(ClimateType.NORTH_TUNDRA);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_TUNDRA);
				climate.add(ClimateType.SOUTH_POLAR);
				// Index 19 lies inside the equatorial block at indices 16 to 20.
				climateSplit = 19;
				break;
			case HEMISPHERE_NORTH:
				climate.add(ClimateType.NORTH_POLAR);
				climate.add(ClimateType.NORTH_TUNDRA);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				// Equal to the list size, so every row counts as north and its shift always points
				// toward the pole at index 0.
				climateSplit = 24;
				break;
			case HEMISPHERE_SOUTH:
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_TUNDRA);
				climate.add(ClimateType.SOUTH_POLAR);
				// Zero, so no row is north of the split and every shift points toward the south
				// pole at the end of the list.
				climateSplit = 0;
				break;
			case TEMPERATURE_TEMPERATE:
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_COLD);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_MEAN);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_MODERATE_WARM);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_WARM);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_MEAN);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climate.add(ClimateType.SOUTH_MODERATE_COLD);
				climateSplit = 12;
				break;
			case TEMPERATURE_TROPICAL:
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_TROPICAL);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.NORTH_DESERT);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.EQUATORIAL);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_DESERT);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climate.add(ClimateType.SOUTH_TROPICAL);
				climateSplit = 8;
				break;
			default:
				throw new RuntimeException("Climate not implemented: " + params.climate);
			}
			
			// PRE-CALCULATE noise base functions
			final Noise noise = NoiseSampler.sample(NoiseType.DEFAULT, 5, random, 2.0, roughness);
			final Noise noiseHills = NoiseSampler.sample(new ScaledNoise(NoiseType.DEFAULT), 9, random, 1.25, 0.65);
			final Noise noiseCracks = new PerlinNoise(NoiseType.DEFAULT, random);
			final Noise noiseFertile = new PerlinNoise(NoiseType.DEFAULT, random);
			
			// SCALE counts and biases by the percentages of the parameters
			int rivers = count * params.rivers / 100;
			// Log2 of the mountain percentage times 0.025. At 100 the bias is 0, at 200 it is
			// +0.025 with more rocks, and at 50 it is -0.025. At 0 the logarithm is negative
			// infinity, so no rocks or hills form on land.
			final double rockBias = 0.025 * Math.log(params.mountains / 100.0) / Math.log(2.0);
			final double fertileBias;
			// Zero vegetation lifts every threshold beyond reach. Otherwise 100 gives 0, 200 gives
			// -0.05 with more flora, and 50 gives +0.05.
			if (params.vegetation == 0) {
				fertileBias = 99.99;
			}
			else {
				fertileBias = -0.05 * Math.log(params.vegetation / 100.0) / Math.log(2.0);
			}
	        final double blockBias;
	        final double hillBias;
	        // Zero obstacles make coastal rocks and open-water hills impossible. At 50 the values
	        // are 0.85 and 0.14, at 100 they are 0.7 and 0.16, and at 400 they are 0.35 and about
	        // 0.184, so more obstacles lower the crack threshold and raise the hill threshold.
	        if (params.obstacles == 0) {
	        	blockBias = 99.99;
	        	hillBias = -99.99;
	        }
	        else if (params.obstacles < 100) {
	        	blockBias = 1.0 - 0.3 * (params.obstacles / 100.0);
	        	hillBias = 0.16 - 0.01 * (100.0 / params.obstacles);
	        }
	        else {
	        	blockBias = 0.7 / Math.sqrt(params.obstacles / 100.0);
	        	hillBias = 0.16 * Math.pow(params.obstacles / 100.0, 0.1);
	        }
	        List<Position> riverStarts = new ArrayList<Position>(boardWidth * boardHeight / 50);
	        
			// BASIC terrain, climate, rocks and hills
			for (int y=0; y < boardHeight; y++) {
				for (int x = 0; x < boardWidth; x++) {
					double positionX = x;
					// Odd columns are sampled half a row lower, so the noise follows the offset of
					// odd columns in the hex grid.
					double positionY = y + (((x % 2) == 0) ? 0.0 : 0.5);
					
					// level shifts the noise value up by 1 and halves it. elevation averages level
					// with the falloff weight and subtracts the sea level: for ISLANDS, level 0.9
					// with weight 0.8 gives 0.85 - 0.83 = 0.02, which is grass, and with weight
					// 0.7 gives -0.03, which is water. Results from 0 up to 0.01 form a thin band
					// of plain.
					double level = (1.0 + noise.valueAt(scale * positionX, scale * positionY)) / 2.0;
					double elevation = (level + falloff.weightAt(positionX, positionY)) / 2.0 - levelSea;
					
					Tile tile = board.tileAt(x, y);
					
					if (elevation < 0.0) {
						tile.setTerrain(Terrain.WATER);
					}
					else if (elevation < 0.01) {
						tile.setTerrain(Terrain.EARTH_PLAIN);
					}
					else {
						tile.setTerrain(Terrain.EARTH_GRASS);
					}
					
					// Higher level moves the tile by more bands toward the nearer pole. For ALL at
					// height 100, row 30 has base 37 * 30 / 100 = 11.1, which is tropical. Level
					// 0.6 gives a shift of 3, negated above the split, and 11.1 - 3 rounds to 8, a
					// moderate-warm band.
					float shift = (float) (level / 0.2);
					// With ALL at height 100, 100 * 19 / 37 = 51, so rows 0 to 50 shift north.
					if (y < boardHeight * climateSplit / climate.size()) {
						shift = -shift;
					}
					int climateIndex = Math.round(shift + (float) climate.size() * y / boardHeight);
					// Clamping keeps large shifts near the top or bottom rows inside the list.
					if (climateIndex < 0) {
						climateIndex = 0;
					}
					else if (climateIndex >= climate.size()) {
						climateIndex = climate.size() - 1;
					}
					ClimateType type = climate.get(climateIndex);
					tile.getClimate().setType(type);
					
					// no grass in the desert
					if (tile.getTerrain() == Terrain.EARTH_GRASS) {
						switch (type) {
						case NORTH_DESERT:
						case SOUTH_DESERT:
							tile.setTerrain(Terrain.EARTH_PLAIN);
							break;
						default:
							break;
						}
					}
					
					if (tile.getTerrain().isWater()) {
						// On coastal water a rock appears only where the crack noise beats
						// blockBias. Open water may instead get a hill where the hill noise falls
						// below hillBias.
						if (board.isCoast(x, y)) {
							// rocks unless the tile lies between land on opposite sides
							if ((noiseCracks.valueAt(positionX / 10.0, positionY / 10.0) + 1.0) / 2.0 > blockBias) {
								boolean rockPass = false;
								// Half of the directions each paired with their opposite cover
								// every axis once. Land on both sides of any axis, such as a
								// one-tile strait, keeps the tile free of rock.
								for (int k=0; k < (HexDirection.getValues().length / 2); k++) {
									HexDirection d1 = HexDirection.getValues()[k];
									HexDirection d2 = d1.getOpposite();
									if (board.hasNeighbor(x, y, d1) && board.hasNeighbor(x, y, d2) && board.neighborAt(x, y, d1).getTerrain().isLand() && board.neighborAt(x, y, d2).getTerrain().isLand()) rockPass = true;
								}
								if (!rockPass) tile.setFeature(TerrainFeature.BLOCK_ROCK);
							}
							
							// remember possible starts for rivers
							riverStarts.add(tile.getCoordinates());
						}
						else if (noiseHills.valueAt(positionX / 10.0, positionY / 10.0) < hillBias) {
							tile.setFeature(TerrainFeature.BLOCK_HILL);
						}
					}
					else {
						// Land uses a coarser divisor, 11 instead of 10. Values below 0.2 plus
						// rockBias become rock and those below 0.22 plus rockBias become hills, so
						// hills form a thin rim around rock areas.
						double hillLevel = noiseHills.valueAt(positionX / 11.0, positionY / 11.0);
						if (hillLevel < 0.2 + rockBias) {
							tile.setFeature(TerrainFeature.BLOCK_ROCK);
							// Plain keeps its terrain, while grass under a rock or hill becomes
							// sparse grass.
							if (tile.getTerrain() != Terrain.EARTH_PLAIN) {
								tile.setTerrain(Terrain.EARTH_GRASS_SPARSE);
							}
						}
						else if (hillLevel < 0.22 + rockBias) {
							tile.setFeature(TerrainFeature.BLOCK_HILL);
							if (tile.getTerrain() != Terrain.EARTH_PLAIN) {
								tile.setTerrain(Terrain.EARTH_GRASS_SPARSE);
							}
						}
					}
				}
			}
			
			// RIVERS run inland from the coast
			while ((rivers > 0) && (riverStarts.size() > 0)) {
				// Starts are never removed, so the same coastal tile can be drawn again.
				Position start = riverStarts.get(random.nextInt(riverStarts.size()));
				
				// head for the land neighbor with the fewest water neighbors
				HexDirection towards = null;
				boolean steering = false;
				// Holds the smallest water-neighbour count seen so far; ties keep the earlier
				// direction in getValues() order.
				int directionDelta = Integer.MAX_VALUE;
				for (int i=0; i < HexDirection.getValues().length; i++) {
					HexDirection direction = HexDirection.getValues()[i];
					if (board.hasNeighborAt(start, direction) && !board.neighborOf(start, direction).getTerrain().isWater()) {
						int neighborDelta = board.countNeighborTerrain(board.neighborOf(start, direction).getCoordinates(), Terrain.WATER);
						if (neighborDelta < directionDelta) {
							directionDelta = neighborDelta;
							towards = direction;
						}
					}
				}
				
				// A river is only laid when neither the start nor its first land tile already
				// borders a river, which keeps rivers from touching one another.
				if ((board.countNeighborBiome(start, TerrainFeature.RIVER) <= 0) && (board.countNeighborBiome(board.neighborOf(start, towards).getCoordinates(), TerrainFeature.RIVER) <= 0)) {
					// Length is drawn inclusively between the style's bounds, e.g. ISLANDS gives 3
					// + nextInt(6), so 3 to 8, and the loop runs that many times plus one.
					for (int persist = widthRiverMin + random.nextInt(widthRiverMax - widthRiverMin + 1); persist >= 0; persist--) {
						// The tile being left is the one marked, so marking trails one step behind
						// the head, and the first mark lands on the coastal start tile itself.
						Position previous = start;
						start = board.neighborOf(start, towards).getCoordinates();
						
						// after the first step: 1/5 turn right, 1/5 turn left
						if (steering) {
							int direction = random.nextInt(5);
							if (direction == 0) {
								towards = towards.getRight();
							}
							else if (direction == 1) {
								towards = towards.getLeft();
							}
						}
						else {
							steering = true;
						}
						
						// Looks one tile ahead. The river stops without marking when that tile is
						// water, borders water or borders a river. At the board edge the current
						// tail is marked and the river stops.
						if (board.hasNeighborAt(start, towards)) {
							if (board.neighborOf(start, towards).getTerrain().isWater()) {
								// Setting 0 lets the loop decrement end the run.
								persist = 0;
							}
							else if (board.countNeighborTerrain(board.neighborOf(start, towards).getCoordinates(), Terrain.WATER) > 0) {
								persist = 0;
							}
							else if (board.countNeighborBiome(board.neighborOf(start, towards).getCoordinates(), TerrainFeature.RIVER) > 0) {
								persist = 0;
							}
							else {
								board.getTile(previous).setFeature(TerrainFeature.RIVER);
							}
						}
						else {
							board.getTile(previous).setFeature(TerrainFeature.RIVER);
							persist = 0;
						}
					}
					
					// Counted once the start check passed, even when the river stopped before any
					// mark.
					rivers--;
				}
			}
				
			
			// VEGETATION around coasts, rivers and blocks
			for (int y=0; y < boardHeight; y++) {
				for (int x=0; x < boardWidth; x++) {
					Terrain terrain = board.tileAt(x, y).getTerrain();
					TerrainFeature feature = board.tileAt(x, y).getFeature();
					// Only coastal water, river tiles and block tiles act as sources, each
					// spreading to land tiles within distance 2.
					if (!((terrain.isWater() && board.isCoast(x, y)) || ((feature != null) && (feature.isRiver() || feature.isBlock())))) {
						continue;
					}
					
					final int limitDistance = 2;
					
					for (int dy=-limitDistance; dy <= limitDistance; dy++) {
						for (int dx=-limitDistance; dx <= limitDistance; dx++) {
							int x1 = x + dx;
							int y1 = y + dy;
							
							int distance = Position.distanceBetween(x, y, x1, y1);
							if (!board.isInside(x1, y1) || (distance > limitDistance)) {
								continue;
							}
							
							Tile target = board.tileAt(x1, y1);
							
							// Tiles with any feature are skipped, so flora set by one source
							// cannot be changed by a later source.
							if (target.hasFeature() || target.getTerrain().isWater()) {
								continue;
							}
							
							// Fertility noise at one third scale, lowered by 0.3 on the outer ring
							// and by 0.4 when the source is water. At the default bias, 0.6 gives
							// dense flora, 0.5 light flora, 0.42 sparse grass only, and 0.38 a 2
							// in 5 chance of sparse grass.
							double factor = (noiseFertile.valueAt(x1 / 3.0, (y1 + (((x1 % 2) == 0) ? 0.0 : 0.5)) / 3.0) + 1.0) / 2.0;
							if (distance >= 2) {
								factor = factor - 0.3;
							}
							if (terrain.isWater()) {
								factor = factor - 0.4;
							}
							
							boolean jungle;
							// Desert, equatorial and tropical bands get palms; all other bands get
							// pines.
							switch (target.getClimate().getType()) {
							case NORTH_DESERT:
							case SOUTH_DESERT:
							case EQUATORIAL:
							case NORTH_TROPICAL:
							case SOUTH_TROPICAL:
								jungle = true;
								break;
								
							default:
								jungle = false;
								break;
							}
							if (factor > 0.55 + fertileBias) {
								target.setFeature(jungle ? TerrainFeature.FLORA_PALM_DENSE : TerrainFeature.FLORA_PINE_DENSE);
							}
							else if (factor > 0.43 + fertileBias) {
								target.setFeature(jungle ? TerrainFeature.FLORA_PALM : TerrainFeature.FLORA_PINE);
							}
							
							if ((factor > 0.41 + fertileBias) && (target.getTerrain() != Terrain.EARTH_PLAIN)) {
								target.setTerrain(Terrain.EARTH_GRASS_SPARSE);
							}
							// The random draw only happens when the first two conditions hold, so
							// vegetation changes how many draws later steps see.
							if ((factor > 0.36 + fertileBias) && (target.getTerrain() != Terrain.EARTH_PLAIN) && (random.nextInt(5) < 2)) {
								target.setTerrain(Terrain.EARTH_GRASS_SPARSE);
							}
						}
					}
				}
			}
			
			
			// CRATER: the rock closest to the origin catches fire
			if ((originX >= 0) && (originY >= 0)) {
				Tile replace = null;
				int replaceDistance = Integer.MAX_VALUE;
				for (int y=0; y < boardHeight; y++) {
					for (int x=0; x < boardWidth; x++) {
						Tile test = board.tileAt(x, y);
						if (!test.getTerrain().isWater() && (test.getFeature() == TerrainFeature.BLOCK_ROCK)) {
							int distance = test.getCoordinates().distanceTo(originX, originY);
							if (distance < replaceDistance) {
								replace = test;
								replaceDistance = distance;
							}
						}
					}
				}
				if (replace != null) {
					replace.setFeature(TerrainFeature.BLOCK_FIRE);
				}
			}
			
			// random rocks catch fire
			int crater = 3 * params.mountains / 100 * boardWidth / 128;
			for (int i=0; i < crater; i++) {
				boolean placed = false;
				int failedPlacements = 1000;
				while (!placed && (failedPlacements >= 0)) {
					Tile place = board.tileAt(random.nextInt(boardWidth), random.nextInt(boardHeight));
					if (!place.getTerrain().isWater() && (place.getFeature() == TerrainFeature.BLOCK_ROCK)) {
						place.setFeature(TerrainFeature.BLOCK_FIRE);
						placed = true;
						continue;
					}
					failedPlacements--;
				}
			}
			
			
			// COLLECT coast tiles and connected river tiles
			List<Position> riverNeighbors = new ArrayList<Position>(boardWidth * boardHeight / 50);
			// Both lists are used up by removal in the nature pass, so a tile is offered at most
			// once across all natures.
			List<Position> waterNeighbors = new ArrayList<Position>(boardWidth * boardHeight / 20);
			for (int y=0; y < boardHeight; y++) {
				for (int x=0; x < boardWidth; x++) {
					Tile tile = board.tileAt(x, y);
					
					if (board.isCoast(x, y)) {
						waterNeighbors.add(tile.getCoordinates());
					}
					
					// A river tile qualifies when at least two of its neighbours report isEmpty()
					// as false.
					if (tile.getFeature() == TerrainFeature.RIVER) {
						int lines = 0;
						for (int k=0; k < HexDirection.getValues().length; k++) {
							HexDirection line = HexDirection.getValues()[k];
							if (board.hasNeighbor(x, y, line) && !board.neighborAt(x, y, line).isEmpty()) {
								lines++;
							}
						}
						if (lines >= 2) {
							riverNeighbors.add(tile.getCoordinates());
						}
					}
				}
			}
			
			// Called once terrain and features are final and before any level is read.
			map.finishSetup();
			
			// COUNT the tiles per level to avoid placing settlements in small areas
			int maxLevel = Integer.MIN_VALUE;
			for (int y=0; y < boardHeight; y++) {
				for (int x=0; x < boardWidth; x++) {
					int level = board.getLevel(x, y, true);
					if (level > maxLevel) {
						maxLevel = level;
					}
					int otherLevel = board.getLevel(x, y, false);
					if (otherLevel > maxLevel) {
						maxLevel = otherLevel;
					}
				}
			}
			
			// Counts tiles per level, counting a tile once under each distinct level it has.
			int[] minimumLevelTiles = new int[maxLevel + 1];
			for (int y=0; y < boardHeight; y++) {
				for (int x=0; x < boardWidth; x++) {
					int level = board.getLevel(x, y, true);
					minimumLevelTiles[level]++;
					int otherLevel = board.getLevel(x, y, false);
					if (level != otherLevel) {
						minimumLevelTiles[otherLevel]++;
					}
				}
			}
			// MIN_VALUE is always below the 25-tile minimum, so any spot in level 0 fails the room
			// checks below.
			minimumLevelTiles[0] = Integer.MIN_VALUE;
			
			// SHARED counters
			int areaSea = board.countTerrain(Terrain.WATER);
			int areaLand = boardWidth * boardHeight - areaSea;

			for (int i=0; i < map.getNatureCount(); i++) {
				Nature nature = map.getNature(i);
				
				// Natures with no count and natures kept for settlement placement are left to the
				// later pass.
				if (nature.getCount() <= 0) {
					continue;
				}
				if (keep.contains(nature)) {
					continue;
				}
				
				// Null when no names were added for this id; such natures stay unlabelled.
				List<String> names = (List<String>) fieldNames.get(nature.getId().intValue());
				int nameIndex = 0;
				int nameLevel = 0;
				
				final Terrain terrain = nature.getTerrain();
				final TerrainFeature feature = nature.getFeature();
				final boolean bordersWater = nature.isNearWater();
				final int elevationBorder = nature.getDistance();
				final int minimumLevel = nature.getMinLevel();
				final int maximumLevel = nature.getMaxLevel();
				
				// DETERMINE if a settlement is linked to the nature
				boolean owned = false;
				for (int j=0; j < map.getUnitCount(); j++) {
					Unit unit = map.getUnit(j);
					if (unit.isSettlement() && unit.hasNatureLink() && nature.equals(unit.getNatureLink().getNature())) {
						owned = true;
						break;
					}
				}
				
				// placements per million tiles
				int placements;
				if (terrain == null) {
					placements = (int) ((long) nature.getCount() * boardWidth * boardHeight / 1000000L);
				}
				else if (terrain.isWater()) {
					placements = (int) ((long) nature.getCount() * areaSea / 1000000L);
				}
				else if (feature == TerrainFeature.RIVER) {
					placements = (int) ((long) nature.getCount() * riverNeighbors.size() / 1000000L);
				}
				else {
					placements = (int) ((long) nature.getCount() * areaLand / 1000000L);
				}
				
				// natures assigned to units are scaled
				boolean linked = false;
				for (int j=0; j < map.getUnitCount(); j++) {
					Unit unit = map.getUnit(j);
					if (unit.hasPlacement() && nature.equals(unit.getAssignment().getNature())) {
						linked = true;
						break;
					}
				}
				
				// Only natures that some placed unit is assigned to follow the resources
				// percentage.
				if (linked) {
					placements = placements * params.resources / 100;
				}
				
				// Every nature with a positive count gets at least one attempt, even after scaling
				// to 0.
				if (placements == 0) {
					placements = 1;
				}
				
				for (; placements > 0; placements--) {
					boolean placed = false;
					
					// Up to width * height + 1 tries per placement. River and coast tiles are
					// removed from their lists when drawn, even when rejected.
					for (int failedPlacements = boardWidth * boardHeight; !placed && (failedPlacements >= 0); failedPlacements--) {
						Tile location;
						if (feature == TerrainFeature.RIVER) {
							if (riverNeighbors.size() > 0) {
								location = board.getTile(riverNeighbors.remove(random.nextInt(riverNeighbors.size())));
							}
							else {
								location = null;
								failedPlacements = -1; // stop all loops
							}
						}
						else if (bordersWater) {
							if (waterNeighbors.size() > 0) {
								location = board.getTile(waterNeighbors.remove(random.nextInt(waterNeighbors.size())));
							}
							else {
								location = null;
								failedPlacements = -1; // stop all loops
							}
						}
						else {
							location = board.tileAt(random.nextInt(boardWidth), random.nextInt(boardHeight));
						}
						
						// A tile qualifies only without an improvement, with matching water or
						// land when the nature has a terrain, and for water natures with the same
						// near-water state as the nature asks for.
						if ((location != null) && !location.hasImprovement() &&
								((terrain == null) || (terrain.isWater() == location.getTerrain().isWater())) &&
								((terrain == null) || !terrain.isWater() || (bordersWater == board.isNearWater(location.getCoordinates())))) {
							
							// MAKE SURE the grass terrains are distributed properly
							boolean grass = true;
							// A grass nature on land needs a grass tile.
							if ((terrain != null) && terrain.isLand() && terrain.hasGrass() && !location.getTerrain().hasGrass()) {
								grass = false;
							}
							if (!grass) {
								continue;
							}
							
							// MAKE SURE feature is present
							if ((feature != location.getFeature()) &&
									!((feature == null) && ((location.getFeature() == TerrainFeature.FLORA_PINE) || (location.getFeature() == TerrainFeature.FLORA_PALM)))) {
								continue;
							}
							
							// MAKE SURE river natures are connected
							if ((feature == TerrainFeature.RIVER) && (board.countNeighborBiome(location.getCoordinates(), TerrainFeature.RIVER) < 2)) {
								continue;
							}
							
							// no equal nature nearby
							if (board.isReachable(location.getCoordinates(), elevationBorder, nature)) {
								continue;
							}
							
							// natures linked to settlements need enough room
							boolean seafare = true;
							// The spot is rejected if it is near land or if either of its levels
							// holds fewer than 25 tiles.
							if (owned) {
								if (board.isNearLand(location.getCoordinates())) {
									seafare = false;
								}
								final int minimumTiles = 25;
								int level = board.getLevelAt(location.getCoordinates(), true);
								int otherLevel = board.getLevelAt(location.getCoordinates(), false);
								if ((minimumLevelTiles[level] < minimumTiles) || (minimumLevelTiles[otherLevel] < minimumTiles)) {
									seafare = false;
								}
							}
							if (!seafare) {
								continue;
							}
							
							// CREATE the nature
							location.setImprovement(Feature.create(nature));
							
							// name it, numbering repeated names
							if (names != null) {
								String label = Messages.translate(names.get(nameIndex));
								if (nameLevel > 0) label = label + " " + Numerals.toNumeral(nameLevel + 1);
								location.setLabel(label);
								
								nameIndex = nameIndex + 1;
								if (nameIndex >= names.size()) {
									nameIndex = 0;
									nameLevel = nameLevel + 1;
								}
							}

							// Picks the maximum or the integer midpoint with equal odds: levels 2
							// and 6 give 6 or 4. Equal levels leave the variant untouched.
							if (minimumLevel != maximumLevel) {
								location.getImprovement().setVariant(random.nextInt(2) == 0 ? maximumLevel : (minimumLevel + maximumLevel) / 2);
							}
							
							placed = true;
						}
					}
					
					// A failed placement is only logged; generation continues.
					if (!placed) {
						Log.debug("Cannot place nature: " + nature + " (ID=" + nature.getId().getValue() + ").");
					}
				}
			} // for each nature
			
			// names for settlements
			List<String> settlements = (List<String>) fieldNames.get(-1);
			int settlementIndex = 0;
			int settlementLevel = 0;
			
			// settlement locations per unit type
			List<Position> linkSettlements[] = new ArrayList[map.getUnitCount()];
			int supply = 0;
			for (int i=0; i < map.getUnitCount(); i++) {
				Unit unit = map.getUnit(i);
				if (!unit.isSettlement()) {
					continue;
				}
				
				linkSettlements[i] = new ArrayList<Position>(boardWidth * boardHeight / 50);
				Nature nature = unit.hasNatureLink() ? unit.getNatureLink().getNature() : null;
				// Nature-linked settlements may use every tile whose owner equals the linked
				// nature.
				if (nature != null) {
					// use the tiles of the linked nature
					for (int y=0; y < boardHeight; y++) {
						for (int x=0; x < boardWidth; x++) {
							Tile tile = board.tileAt(x, y);
							if (nature.equals(tile.getOwner())) {
								linkSettlements[i].add(tile.getCoordinates());
							}
						}
					}
				}
				else {
					// 20000 settlement spots per million tiles
					final int minimumDistance = 5;
					// 2 percent of the board is tried as spots: 90 by 60 gives 5400 * 20000 /
					// 1000000 = 108, each with up to width * height + 1 tries.
					for (int spread = (int) (20000L * boardWidth * boardHeight / 1000000L); spread > 0; spread--) {
						boolean placed = false;

						for (int failedPlacements = boardWidth * boardHeight; !placed && (failedPlacements >= 0); failedPlacements--) {
							Tile place = board.tileAt(random.nextInt(boardWidth), random.nextInt(boardHeight));
							if (linkSettlements[i].contains(place.getCoordinates())) {
								continue;
							}
							if (place.getTerrain().isWater()) {
								continue;
							}
							if (place.hasImprovement()) {
								continue;
							}
							if (board.isCoastal(place.getCoordinates())) {
								continue;
							}
							if (place.hasFeature() && (place.getFeature().isBlock() || place.getFeature().isRiver())) {
								continue;
							}
							
							// keep a distance to the other settlements
							boolean distance = false;
							for (int j=0; j < linkSettlements[i].size(); j++) {
								Position position = linkSettlements[i].get(j);
								if (place.getCoordinates().distanceFrom(position) <= minimumDistance) {
									distance = true;
									break;
								}
							}
							if (distance) {
								continue;
							}

							boolean seafare = true;
							// Same room rule as for owned natures: not near land and at least 25
							// tiles in both levels.
							if (board.isNearLand(place.getCoordinates())) {
								seafare = false;
							}
							final int minimumTiles = 25;
							int level = board.getLevelAt(place.getCoordinates(), true);
							int otherLevel = board.getLevelAt(place.getCoordinates(), false);
							if ((minimumLevelTiles[level] < minimumTiles) || (minimumLevelTiles[otherLevel] < minimumTiles)) {
								seafare = false;
							}
							if (!seafare) {
								continue;
							}
							
							linkSettlements[i].add(place.getCoordinates());
							if (settlements != null) {
								String label = Messages.translate(settlements.get(settlementIndex));
								if (settlementLevel > 0) label = label + " " + Numerals.toNumeral(settlementLevel + 1);
								place.setLabel(label);
								
								settlementIndex = settlementIndex + 1;
								if (settlementIndex >= settlements.size()) {
									settlementIndex = 0;
									settlementLevel = settlementLevel + 1;
								}
							}
							
							placed = true;
						}
						
						if (!placed) {
							Log.debug("Cannot place settlement (no open space found).");
						}
					}
				}
				
				// supply counts the spots of all settlement types and drives the retry check, the
				// player cap and the spread of kept natures.
				supply += linkSettlements[i].size();
			}
			
			// REPEAT generation if we did not get enough settlements
			if (supply < 2) {
				Log.debug("Not enough settlements (need to repeat terrain generation): " + supply);
				continue; // while loop with NEW board
			}
			
			
			// natures around the settlements
			for (int i=0; i < map.getNatureCount(); i++) {
				Nature nature = map.getNature(i);
				
				if (nature.getCount() <= 0) {
					continue;
				}
				// Only the water-bound natures held back earlier are placed here.
				if (!keep.contains(nature)) {
					continue;
				}

				final Terrain terrain = nature.getTerrain();
				final TerrainFeature feature = nature.getFeature();
				final boolean bordersWater = nature.isNearWater();
				final int elevationBorder = nature.getDistance();
				final int minimumLevel = nature.getMinLevel();
				final int maximumLevel = nature.getMaxLevel();
				
				// Casting before scaling truncates the per-million count first, and the resources
				// percentage is then applied in integers.
				int placements = (int) ((long) nature.getCount() * areaLand / 1000000L) * params.resources / 100;
				final int limitDistance = 2;
				
				for (int j=0; j < linkSettlements.length; j++) {
					List<Position> spawns = linkSettlements[j];
					if (spawns == null) {
						continue;
					}

					for (int k=0; k < spawns.size(); k++) {
						Position spawn = spawns.get(k);
						
						// spread the placements evenly over the settlements
						int spawnPlacements;
						// With enough placements, each spot gets (nextInt(2p) + supply / 2) /
						// supply: p 30 with supply 10 gives 0 to 6, about 3 on average. Otherwise
						// each spot gets one with chance p / supply, e.g. 3 in 10.
						if (placements >= supply) {
							spawnPlacements = (random.nextInt(2 * placements) + supply / 2) / supply;
						}
						else {
							spawnPlacements = (random.nextInt(supply) < placements) ? 1 : 0;
						}
						
						for (; spawnPlacements > 0; spawnPlacements--) {
							boolean placed = false;
							
							// 65 tries per placement. Each try draws from the 5 by 5 box around
							// the spot until a tile lies on the board within distance 2; the spot
							// itself always qualifies, so the draw ends.
							for (int failedPlacements = 64; !placed && (failedPlacements >= 0); failedPlacements--) {
								Tile position = null;
								while (position == null) {
									int x = (spawn.getX() - 2) + random.nextInt(5);
									int y = (spawn.getY() - 2) + random.nextInt(5);
									
									if (board.isInside(x, y) && (Position.distanceBetween(spawn.getX(), spawn.getY(), x, y) <= limitDistance)) {
										position = board.tileAt(x, y);
									}
								}

								if (position.hasImprovement()) {
									continue;
								}

								if ((terrain != null) && (terrain.isWater() != position.getTerrain().isWater())) {
									continue;
								}
								
								if ((terrain != null) && terrain.isWater()) {
									if (bordersWater != board.isNearWater(position.getCoordinates())) {
										continue;
									}
								}
						
								boolean used = true;
								// Grass natures need grass, and natures on sparse grass need
								// exactly sparse grass.
								if ((terrain != null) && terrain.isLand()) {
									if (terrain.hasGrass() && !position.getTerrain().hasGrass()) {
										used = false;
									}
									else if ((terrain == Terrain.EARTH_GRASS_SPARSE) && (position.getTerrain() != Terrain.EARTH_GRASS_SPARSE)) {
										used = false;
									}
								}
								if (!used) {
									continue;
								}
								
								// MAKE SURE feature is present
								if ((feature != position.getFeature()) &&
										!((feature == null) && ((position.getFeature() == TerrainFeature.FLORA_PINE) || (position.getFeature() == TerrainFeature.FLORA_PALM)))) {
									continue;
								}
								
								// MAKE SURE river natures are connected
								if ((feature == TerrainFeature.RIVER) && (board.countNeighborBiome(position.getCoordinates(), TerrainFeature.RIVER) < 2)) {
									continue;
								}
								
								// no equal nature nearby
								if (board.isReachable(position.getCoordinates(), elevationBorder, nature)) {
									continue;
								}
								
								// CREATE the nature
								position.setImprovement(Feature.create(nature));
								
								if (minimumLevel != maximumLevel) {
									position.getImprovement().setVariant(random.nextInt(2) == 0 ? maximumLevel : (minimumLevel + maximumLevel) / 2);
								}
								
								placed = true;
							}
							
							if (!placed) {
								Log.debug("Cannot place food-nature (by settlement): " + nature + " (ID=" + nature.getId().getValue() + ").");
							}
						}
					}
				}
			} // for each nature
			
			
			// PLAYERS
			int players = params.players;
			// Players are capped by the spot count, and fewer than two discards the board.
			if (players > supply) players = supply;
			if (players < 2) {
				Log.debug("Not enough settlements for actors (need to repeat terrain generation): " + players);
				continue; // while loop with NEW board
			}
			
			// A third of the spots scaled by params.settlers, but never below the player count:
			// supply 30 with settlers 100 gives 10.
			final int range = supply / 3;
			int availableHeroes = range * params.settlers / 100;
			if (availableHeroes < players) {
				availableHeroes = players;
			}
			
			// PLACE the settlement units
			List<Unit2> units = new ArrayList<Unit2>(supply);
			for (int i=0; i < map.getUnitCount(); i++) {
				Unit unit = map.getUnit(i);
				if (!unit.isSettlement()) {
					continue;
				}

				List<Position> spawns = linkSettlements[i];
				if (spawns == null) {
					continue;
				}

				int spawnCount;
				boolean place;
				// Nature-linked types place a proportional share plus one, capped by their spots:
				// 10 * 12 / 30 + 1 = 5. Other types use all their spots.
				if (unit.hasNatureLink() && (unit.getNatureLink().getNature() != null)) {
					// only a share of the nature-linked settlements
					place = false;
					spawnCount = availableHeroes * spawns.size() / supply + 1;
					if (spawnCount > spawns.size()) spawnCount = spawns.size();
				}
				else {
					place = true;
					spawnCount = spawns.size();
				}
				for (int k=0; k < spawnCount; k++) {
					// Linked types place units only while settlers is positive or fewer units than
					// players exist. Each placement removes a random spot.
					if (place || (params.settlers > 0) || (units.size() < players)) {
						Position spawn = spawns.remove(random.nextInt(spawns.size()));
						Unit2 settler = map.placeUnit(map.getUnitLayer(), unit, spawn.getX(), spawn.getY());
						// The state is set from the level that init() produces, so init() must
						// come first.
						settler.getState().init(map, populationLimit);
						settler.getState().setState(settler.getBehaviour().stateFor(settler.getState().getLevel()));
						units.add(settler);
					}
				}
			}

			// TEAMS
			for (int i=0; i < players; i++) {
				// One team is created for each player slot.
				map.createTeam(map.getTeamGroup(), map.getTeam(i));
			}
			
			// SETUP the nations
			for (int i=0; i < map.getNationCount(); i++) {
				Nation nation = map.getNation(i);
				
				// Resources and unit counts use integer percentages of params.wealth.
				nation.setTreasury(this.startingResources * params.wealth / 100);
				nation.resetState();
				
				for (int j=0; j < map.getUnitTypeCount(); j++) {
					if (j < this.startingUnits.length) {
						nation.addUnits(map.getUnitType(j), this.startingUnits[j] * params.wealth / 100);
					}
				}

				// ASSIGN a settlement to the nation
				Unit2 actor = units.remove(random.nextInt(units.size()));
				actor.getOwnership().setOwner(nation);
				actor.getState().init(map, this.ownerLevel);
				actor.getState().setState(actor.getBehaviour().stateFor(actor.getState().getLevel()));
				
				// pick a leader type, preferring one whose culture the nation has, then the highest rank
				Unit leaderType = null;
				boolean leaderMatch = false;
				for (int j=0; j < map.getUnitCount(); j++) {
					Unit candidate = map.getUnit(j);
					// Only retired, eligible leaders of playable races qualify. A candidate
					// matches when the first non-disabled culture of its nature link is in the
					// nation's culture set.
					if (candidate.isLeader() && candidate.isRetired() && candidate.getLeadership().isEligible() && candidate.getRace().isPlayable()) {
						boolean match;
						if (candidate.hasNatureLink() && (candidate.getNatureLink().getCultures().length > 0)) {
							Culture culture = null;
							for (int k=0; k < candidate.getNatureLink().getCultures().length; k++) {
								if (!candidate.getNatureLink().getCultures()[k].isDisabled()) {
									culture = candidate.getNatureLink().getCultures()[k];
									break;
								}
							}
							if (culture != null) {
								match = nation.getCultureSet().includes(culture);
							}
							else {
								match = false;
							}
						}
						else {
							match = false;
						}
						// The first candidate is taken, a matching one replaces a non-matching
						// one, a higher rank wins between equal match states, and a non-matching
						// one never replaces a match.
						if ((leaderType != null) && (leaderMatch || !match)) {
							if ((match == leaderMatch) && (candidate.getLeadership().getRank() > leaderType.getLeadership().getRank())) {
								leaderType = candidate;
								leaderMatch = match;
							}
						}
						else {
							leaderType = candidate;
							leaderMatch = match;
						}
					}
				}
				// The chosen leader is placed with the settlement and becomes primary; without one
				// the settlement itself is primary.
				if (leaderType != null) {
					map.placeUnitWith(map.getUnitLayer(), leaderType, actor).getOwnership().setPrimary(true);
				}
				else {
					actor.getOwnership().setPrimary(true);
				}
				
				Position spawn_location = actor.getLocation().getPosition();

				// claim the free land around the settlement
				for (int j=0; j < HexDirection.getValues().length; j++) {
					HexDirection direction = HexDirection.getValues()[j];
					
					if (!board.hasNeighborAt(spawn_location, direction)) {
						continue;
					}
					
					Tile neighbor = board.neighborOf(spawn_location, direction);
					// Only land neighbours with no city and no slot are claimed, at most one ring
					// around the settlement.
					if (neighbor.isLand() && (neighbor.getCity() == null) && !neighbor.hasAnySlot()) {
						neighbor.setOwner(nation);
					}
				}
			}
			
			// ALLIANCES
			int teams = params.teams;
			// Zero or fewer teams skips alliances; more teams than players are cut down to the
			// player count.
			if (teams > 0) {
				if (teams > players) {
					teams = players;
				}
				
				List<Nation> nations = new ArrayList<Nation>(map.getNationCount());
				for (int i = 0; i < map.getNationCount(); i++) {
					nations.add(map.getNation(i));
				}
				
				// DETERMINE team size
				int teamSize = nations.size() / teams;
				if (teamSize == 0) teamSize = 1;
				
				// CREATE the teams, the last one takes the rest
				for (int i = 0; i < teams; i++) {
					Alliance alliance = map.createAlliance(map.getAllianceGroup(), map.getAllianceEntry(i));
					
					if (i != (teams - 1)) {
						for (int j = 0; j < teamSize; j++) {
							Nation nation = nations.remove(random.nextInt(nations.size()));
							nation.setAlliance(alliance);
						}
					}
					else {
						for (int j = 0; j < nations.size(); j++) {
							Nation nation = nations.get(j);
							nation.setAlliance(alliance);
						}
					}
				}
			}
			
			// Runs only on the accepted map, right before leaving the loop.
			MapSetup.setup(map);	

			break;
		}
		
		// The scenario takes key, name, description and icon from params, not from this
		// generator's own fields.
		return Scenario.create(mapType, params.key, params.name, params.description, params.icon, map);
	}
	
	
	/**
	 * Eighteen preset number pairs in ascending order, from 50 and 34 up to 500 and 300.
	 */
	public static final Placement[] mapSizes = {
			new Placement(50, 34),
			new Placement(60, 40),
			new Placement(70, 50),
			new Placement(80, 50),
			new Placement(90, 60),
			new Placement(100, 60),
			new Placement(120, 75),
			new Placement(140, 90),
			new Placement(150, 100),
			new Placement(175, 120),
			new Placement(200, 135),
			new Placement(225, 150),
			new Placement(250, 175),
			new Placement(300, 200),
			new Placement(350, 225),
			new Placement(400, 250),
			new Placement(450, 275),
			new Placement(500, 300),
		};
	
	/**
	 * Percentages in the range the params fields use, where 100 is standard. Index i matches
	 * amountLabels[i], so both arrays must stay the same length.
	 */
	public static final int[] presetPercents = {0, 25, 50, 100, 200, 400};
	/**
	 * Translated once, when the class is initialised.
	 */
	public static final String[] amountLabels = {
			Messages.translate("none[i18n]: none"), 
			Messages.translate("veryfew[i18n]: very few"), 
			Messages.translate("few[i18n]: few"), 
			Messages.translate("standard[i18n]: standard"), 
			Messages.translate("much[i18n]: much"), 
			Messages.translate("verymuch[i18n]: very much")
	};

}

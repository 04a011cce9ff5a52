/*
 * Parses a module configuration text in one pass, section by section in a fixed order: tiles,
 * effects, melodies, matters, combats, natures, invents, estates, decrees, nations, leagues and
 * schemas. Each definition is registered with the Realm, and each referenced image or sound gets
 * an asynchronous bitmap, byte or render load. Every load is counted in the shared pending array
 * by beginTask before it starts. finishTask counts completions, and when the counts match it
 * verifies every registered schema and posts a RefreshTask. Errors from parsing, a failed fetch or
 * the loads all go through handleErrorAt, which reports only the first. Later sections look
 * entries up by id from earlier ones, so the order of sections and entries matters.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.control.BootController;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Clock;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.save.Pair;
import com.brineno.app.save.Record;
import com.brineno.app.map.Label;
import com.brineno.app.map.Melody;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world2.AnimationSet;
import com.brineno.app.world2.Focus;
import com.brineno.app.world2.Level;
import com.brineno.app.world2.Region;
import com.brineno.app.world2.Territory;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Aspect;
import com.brineno.app.state.Delta;
import com.brineno.app.state.GraphicsTable;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.BatComponent;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.OutputComponent;
import com.brineno.app.component.Partition;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.WarComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Grid;
import com.brineno.app.data.ImageFrame;
import com.brineno.app.data.ImageGroup;
import com.brineno.app.data.ImageLayer;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.data.PieceEvent;
import com.brineno.app.data.Slot;
import com.brineno.app.data.TypeRef;
import com.brineno.app.data.Unit;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.color.chroma.SepiaFilter;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.markup.LineReader;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.FullException;

/**
 * Serves as the callback for fetching the config text: succeed parses the text and fail reports
 * the fetch error. The three single-element arrays are a mutable counter pair and a flag supplied
 * by the creator. The helper callbacks are given this instance, and finishTask, reportError and
 * handleError are package-visible so those callbacks can reach them.
 */
final class ModuleConfigLoader extends Callback {

	/** Setup data bundle for loading the config file. */
	final Realm world;
	/**
	 * Only its parent is used: every file name in the config is resolved as a sibling of the
	 * config, so a token "tiles.png" becomes resources.getParent().getChild("tiles.png").
	 */
	final Path resources;
	
	/**
	 * Index 0 counts started tasks. beginTask raises it under lock before each load is issued, so
	 * a task is already counted by the time its completion can arrive.
	 */
	final int[] pending;
	/**
	 * Index 0 becomes true at the first error and stays true. Once it is set, finishTask stops
	 * counting, no refresh is posted and every later error is dropped.
	 */
	final boolean[] failed;
	/**
	 * Index 0 counts finished tasks; finishTask compares it with pending[0] to find the point
	 * where everything has finished.
	 */
	final int[] completed;
	/**
	 * Receives at most one exception through fail, possibly wrapped with the config line number.
	 */
	final Callback errorHandler;

	ModuleConfigLoader(Realm world, Path resources, int[] pending, boolean[] failed, int[] completed, Callback errorHandler) {
		this.world = world;
		this.resources = resources;
		this.pending = pending;
		this.failed = failed;
		this.completed = completed;
		this.errorHandler = errorHandler;
	}

	/** Config/options data. */
	private int lineNumber = 0;
	/**
	 * The same instance is handed to every ParamParser.applyOptions call, both directly and
	 * through parseLine.
	 */
	private TypedProperties props = new TypedProperties();
	/**
	 * Guards the counters and the failed flag in beginTask, finishTask and handleErrorAt; the
	 * object belongs to this instance alone.
	 */
	private final Object lock = new Object();

	@Override
	public void succeed(Object result) {
		load((String) result);
	}
	
	@Override
	public void fail(Exception exception) {
		handleError(exception);
	}

	/**
	 * Shorthand used by the schema action lines to read the options of one line.
	 */
	private TypedProperties parseLine(String line) {
		return ParamParser.applyOptions(props, line);
	}

	/** Loads the config text. */
	public void load(String config) {
		// Everything below runs inside one try. A thrown exception, such as a bad number, a
		// missing token or an unknown required id, ends the whole parse and is reported with the
		// current line. reportError, by contrast, only records the first error, and parsing goes
		// on after it.
		try {

			// open config
			LineReader reader = LineReader.of(config);
			
			// process input stream
			Point2[] middle = null;
			// middle and badge hold the main image arrays of the tile being built, and extra and
			// raise hold its optional fallback arrays. view lines replace them, and symbol-end!
			// hands all four to putRegion.
			Picture2[] badge = null;
			Point2[] extra = null;
			Picture2[] raise = null;
			Region symbol = null;
			// Set only by a symbol-list header whose filter option starts with Sepia. For example,
			// filter=Sepia:40 gives new SepiaFilter(40, true). Every later tile view passes it to
			// its callbacks, and null means no filter.
			SepiaFilter genre = null;
			
			// load border markers
			beginTask(); // neutral
			// The four border images are requested before any line is read. Each request is
			// preceded by beginTask, so the pending count rises before its callback can complete.
			BootController.contentLoader.loadBitmap(new BorderPointCallback(this), resources.getParent().getChild("border_neutral.png"));
			beginTask(); // relation
			BootController.contentLoader.loadBitmap(new BorderPointStoreCallback(this), resources.getParent().getChild("border_relation.png"));
			beginTask(); // alliance
			BootController.contentLoader.loadBitmap(new BorderPointOneCallback(this), resources.getParent().getChild("border_relation_alliance.png"));
			beginTask(); // at war
			BootController.contentLoader.loadBitmap(new BorderPointTwoCallback(this), resources.getParent().getChild("border_atwar.png"));

			// PROCESS TILE PREFERENCES
			boolean end = false;
			// Tile section, ending at symbol-list-end!. Lines are trimmed, and blank lines or
			// lines starting with '#' are skipped but still counted in lineNumber. Every later
			// section repeats this loop shape and knows only its own keywords. Any other line is
			// reported as invalid, so each section must close before the next one's lines begin.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					// Only the filter option of the header is used. A value not starting with
					// Sepia leaves genre unchanged, and "Sepia" without ":n" throws on
					// findings[1].
					if (line.startsWith("symbol-list:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						String grade = p.get("filter", "");
						if (grade != null && grade.length() > 0 && grade.startsWith("Sepia")) {
							String[] findings = grade.split(":");
							genre = new SepiaFilter(Integer.parseInt(findings[1]), true);
						}
					}
					else if (line.startsWith("symbol-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("symbol:") || line.startsWith("symbol(")) {
						// load tile
						String name = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						name = ParamParser.normalizeText(name);

						// The id is the text between the first '(' and the first ')', and the name
						// is the first word after the colon, normalised. For example, "symbol(12):
						// Grass x" gives id 12 and name Grass. A line without parentheses makes
						// the substring throw.
						symbol = new Region(ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))), name);
						
						// reset images
						middle = null;
						// A new tile starts with no images, so a tile without a view line reaches
						// putRegion with nulls.
						badge = null;
						extra = null;
						raise = null;
					}
					else if (line.startsWith("symbol-end!")) {
						// finalize tile
						world.getConfig().putRegion(symbol, middle, badge, extra, raise);
						// Clearing after registration keeps later lines away from the finished
						// tile. A type: line before the next symbol: line then meets a null symbol
						// and throws.
						symbol = null;
						middle = null;
						badge = null;
						extra = null;
						raise = null;
					}
					
					else if (line.startsWith("type:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						// Tier defaults to the label of the current level, so leaving it out keeps
						// the level. bloc defaults to null, which is passed as is to
						// TerrainFeature.fromName. The eyeCandy option feeds setCoastal.
						Level rating = Level.fromLabel(p.get("tier", symbol.getLevel().getLabel()));
						TerrainFeature tile = TerrainFeature.fromName(p.get("bloc", (String) null));
						boolean other = p.getBoolean("eyeCandy", false);
						
						symbol.setLevel(rating);
						symbol.setTerrain(tile);
						symbol.setCoastal(other);
					}
					else if (line.startsWith("view:")) {
						// take tile image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						String[] pick = line.split(" ");

						Path dress = null;
						Path pair = null;
						if (pick[0].indexOf('+') >= 0) {
							String fore = pick[0].substring(0, pick[0].indexOf('+'));
							dress = resources.getParent().getChild(fore);
							String back = pick[0].substring(pick[0].indexOf('+') + 1);
							pair = resources.getParent().getChild(back);
						} else {
							dress = resources.getParent().getChild(pick[0]);
						}
						
						// parseInt throws if anything other than one trailing character follows
						// the digits.
						int count = Integer.parseInt(pick[1].substring(0, pick[1].length() - 1)); // remove the suffix
						String grid = pick[2];
						int size1 = Integer.parseInt(grid.substring(1, grid.indexOf(',')));
						int size2 = Integer.parseInt(grid.substring(grid.indexOf(',') + 1, grid.length() - 1)); // remove "(" and ")"
						
						String type = null;
						// With four or more tokens, the tokens from index 4 on are joined with
						// single spaces, and index 3 is never read. Exactly four tokens therefore
						// give an empty string, and three tokens leave type null.
						if (pick.length >= 4) {
							StringBuilder number = new StringBuilder(256);
							for (int i = 4; i < pick.length; i++) {
								number.append(pick[i]);
								if (i < pick.length - 1) {
									number.append(' ');
								}
							}
							type = number.toString();
						}
						
						// FINALLY READ IMAGES
						middle = new Point2[count];
						badge = new Picture2[count];
						extra = pair != null ? new Point2[count] : null;
						raise = pair != null ? new Picture2[count] : null;
						
						final SepiaFilter corn = genre;
						final Point2[] blend = extra;
						final Picture2[] multiply = raise;
						final int amount = count;
						final Point2[] flag = middle;
						final int clump = size1;
						final int inform = size2;
						final String message = type;
						final Picture2[] request = badge;
						
						beginTask();
						// One pending task for the main bitmap; a fallback file adds a second one
						// below.
						BootController.contentLoader.loadBitmap(new TileLoadCallback(this, corn, amount, flag, clump, inform, message, request), dress);
						
						// FALLBACK (OPTIONAL) - LOAD IMAGERY
						if (pair != null) {
							beginTask();
							BootController.contentLoader.loadBitmap(new TileLoadFallbackCallback(this, corn, amount, blend, clump, inform, message, multiply), pair);
						}
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS EFFECT PREFERENCES
			TypeRef effectRef = null;
			PieceEffect label = null;

			// process input stream
			end = false;
			// Effect section. An effect: or effect(n): line opens a PieceEffect, and effect-end!
			// registers it under effectRef. The plain form builds the TypeRef from the key alone,
			// and the bracket form adds the numeric id.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("effect-list:")) {
						// NOP
					}
					else if (line.startsWith("effect-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("effect:") || line.startsWith("effect(")) {
						// take effect as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("effect(")) {
							// For example, "effect(5): Click" gives the key Click and id 5.
							effectRef = TypeRef.create(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							effectRef = TypeRef.create(key);
						}
						label = PieceEffect.create();
					}
					else if (line.startsWith("effect-end!")) {
						// A missing type is reported, but the effect is still added and parsing
						// continues, because reportError does not throw.
						if (label.getType() == null) {
							reportError("No type defined for audible (" + line + ")");
						}
						world.addEffect(effectRef, label);
						effectRef = null;
						label = null;
					}
					
					else if (line.startsWith("type:")) {
						String value = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
	
						// find type
						PieceEvent type = PieceEvent.fromLabel(value);
						// An unrecognised label, for which fromLabel gives null, is reported as
						// invalid and leaves the type unset.
						if (type != null) {
							label.setType(type);
						} else {
							reportError("Invalid: " + line);
						}
					}
					
					else if (line.startsWith("tune:")) {
						// take audio spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						// "a+b" splits at the first '+' into two byte loads for the same
						// PieceEffect, each counted as its own task. Without '+' only one load is
						// started.
						String just = line;
						String send = null;
						
						if (line.indexOf('+') >= 0) {
							int block = line.indexOf('+');
							just = line.substring(0, block);
							send = line.substring(block + 1);
						}
						
						// FINALLY READ AUDIO
						final PieceEffect flag = label;
						
						beginTask();
						Loader.loadBytes(new LayerLoadCallback(this, flag), resources.getParent().getChild(just));
						if (send != null) {
							beginTask();
							Loader.loadBytes(new LayerStoreCallback(this, flag), resources.getParent().getChild(send));							
						}
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS MELODY PREFERENCES

			// process input stream
			Label since = null;
			Melody porch = null;
			
			end = false;
			// Melody section. Each block builds a Melody and registers it under a Label at
			// melody-end!.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("melody-list:")) {
						// NOP
					}
					else if (line.startsWith("melody-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("melody:") || line.startsWith("melody(")) {
						// take melody as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("melody(")) {
							// The bracket form carries an explicit id, while the plain form builds
							// the label from text only.
							since = Label.create(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							since = Label.ofText(key);
						}
						porch = Melody.create();
					}
					else if (line.startsWith("melody-end!")) {
						world.addMelody(since, porch);
						since = null;
						porch = null;
					}
					
					else if (line.startsWith("tune:")) {
						// take audio spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						// Only the first token names the file; any further tokens are ignored.
						String thunder[] = line.split(" ");
						
						// FINALLY READ AUDIO
						final Melody feint = porch;
						
						beginTask();
						Loader.loadBytes(new MelodyLoadCallback(this, feint), resources.getParent().getChild(thunder[0]));
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS CATEGORY PREFERENCES
			Record stage = null;
			Pair shape = null;

			// process input stream
			end = false;
			// Matter section. These entries become the Records that the cost lists of later
			// sections reference by id.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("matter-list:")) {
						// NOP
					}
					else if (line.startsWith("matter-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("matter-cash:")) {
						// take parameters
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						String[] info = line.split(" ");
	
						// take matter as key
						String key = ParamParser.normalizeText(info[0]);
						
						// The six-digit hex colour becomes an opaque ARGB int by subtracting
						// 0x1000000. For example, "FF8000" is 0x00FF8000, and subtracting
						// 0x01000000 gives 0xFFFF8000, with alpha FF. Nations and leagues use the
						// same step.
						int color = Integer.parseInt(info[1], 16) - 0x1000000;

						// matter-cash entries are always created with id 0 and are registered
						// through the same addMatter as ordinary matters.
						stage = Record.create(key, color, ByteValue.of(0));
						shape = Pair.create();
					}
					else if (line.startsWith("matter-cash-end!")) {
						world.addMatter(stage, shape);
						stage = null;
						shape = null;
					}
					
					else if (line.startsWith("matter:") || line.startsWith("matter(")) {
						// take parameters
						String spec = line.substring(line.indexOf(':') + 1).trim();
						String[] base = spec.split(" ");
	
						// take matter as key
						String key = ParamParser.normalizeText(base[0]);
						
						int color = Integer.parseInt(base[1], 16) - 0x1000000;

						if (line.startsWith("matter(")) {
							stage = Record.create(key, color, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							stage = Record.create(key, color);
						}
						shape = Pair.create();
					}
					else if (line.startsWith("matter-end!")) {
						world.addMatter(stage, shape);
						stage = null;
						shape = null;
					}
					
					else if (line.startsWith("type:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						
						// These values go to the current Record in order: decay to setEnd, food to
						// setLocked and foodPer1000000 to setLevel. An open matter block is
						// needed, or stage is null.
						int anger = p.getInt("decay", 0);
						boolean eat = p.getBoolean("food", false);
						int meat = p.getInt("foodPer1000000", 0);
					
						// fill
						stage.setEnd(anger);
						stage.setLocked(eat);
						stage.setLevel(meat);
					}
					
					else if (line.startsWith("icon:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] work = line.split(" ");
						
						// FINALLY READ IMAGE
						final Pair slice = shape;
						
						// Two bitmaps, taken from the first and second tokens, are loaded for the
						// same Pair. A line with a single token throws on work[1] after the first
						// load has already started.
						beginTask();
						BootController.contentLoader.loadBitmap(new PrimaryImageCallback(this, slice), resources.getParent().getChild(work[0]));
						beginTask();
						BootController.contentLoader.loadBitmap(new SecondaryImageCallback(this, slice), resources.getParent().getChild(work[1]));						
					}

					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS COMBAT PREFERENCES
			Grid spread = null;
			com.brineno.app.data.Label combatType = null;

			// process input stream
			end = false;
			// Combat section. Its labels are looked up by id later through the combat options of
			// the schema arm lines.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("combat-list:")) {
						// NOP
					}
					else if (line.startsWith("combat-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("combat:") || line.startsWith("combat(")) {
						// take combat as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("combat(")) {
							// The bracket form carries an explicit id, and the plain form creates
							// the label from the key only.
							combatType = com.brineno.app.data.Label.create(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							combatType = com.brineno.app.data.Label.create(key);
						}
						spread = Grid.create();
					}
					else if (line.startsWith("combat-end!")) {
						world.addCombat(combatType, spread);
						combatType = null;
						spread = null;
					}

					else if (line.startsWith("icon:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] think = line.split(" ");
						
						// FINALLY READ IMAGE
						final Grid bundle = spread;
						
						beginTask();
						BootController.contentLoader.loadBitmap(new ImageSetCallback(this, bundle), resources.getParent().getChild(think[0]));
					}
					else if (line.startsWith("view:")) {
						// take image spec
						String[] seven = line.substring(line.indexOf(':') + 1).trim().split(" ");
						
						// The spec has the form "file n m y|n y|n". The two ints and two flags go
						// to the sheet callback, and a flag is true only for "y" or "Y".
						final int four = Integer.parseInt(seven[1]);
						final int five = Integer.parseInt(seven[2]);
						final boolean six = seven[3].equalsIgnoreCase("y");
						final boolean nine = seven[4].equalsIgnoreCase("y");
						
						// FINALLY READ IMAGE
						final Grid combatView = spread;
						
						beginTask();
						BootController.contentLoader.loadBitmap(new SpriteSheetCallback(this, six, nine, four, five, combatView), resources.getParent().getChild(seven[0]));
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS SPECIE PREFERENCES
			Territory suit = null;
			AnimationSet feet = null;

			// process input stream
			end = false;
			// Nature section. It defines the Territory entries that later gen and out lines
			// reference through needsNature and placing.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("nature-list:")) {
						// NOP
					}
					else if (line.startsWith("nature-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("nature:") || line.startsWith("nature(")) {
						// take nature as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("nature(")) {
							suit = Territory.create(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							suit = Territory.create(key);
						}
						feet = AnimationSet.create();
					}
					else if (line.startsWith("nature-end!")) {
						world.addNature(suit, feet);
						suit = null;
						feet = null;
					}
					
					else if (line.startsWith("type:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						
						boolean view = p.getBoolean("visibilityFar", false);
						boolean walk = p.getBoolean("abilityWater", false);
						// abilityBeach is read and its value discarded.
						p.getBoolean("abilityBeach", false);
						boolean dock = p.getBoolean("abilityEarth", false);
						
						int door = p.getInt("randomizable", 0);
						int floor = p.getInt("genPer1000000", 0);
						
						TerrainType ball = TerrainType.fromName(p.get("genPlacingType", ""));
						TerrainFeature show = TerrainFeature.fromName(p.get("genPlacingBloc", ""));
						int xray = p.getInt("genSpacing", 0);
					
						// fill
						suit.setVisible(view);
						suit.setBlocked(walk);
						suit.setFortified(dock);
						
						suit.setPopulation(door);
						suit.setWealth(floor);
						
						suit.setBiome(ball);
						suit.setResource(show);
						suit.setPriority(xray);
					}
					else if (line.startsWith("view:")) {
						// take tile image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] bone = line.split(" ");
						Path seven = null;
						Path rain = null;
						if (bone[0].indexOf('+') >= 0) {
							String head = bone[0].substring(0, bone[0].indexOf('+'));
							seven = resources.getParent().getChild(head);
							String sort = bone[0].substring(bone[0].indexOf('+') + 1);
							rain = resources.getParent().getChild(sort);
						} else {
							seven = resources.getParent().getChild(bone[0]);
						}
						
						// The count token loses its last character as in the tile section. The
						// grid here holds three numbers: "(2,32,24)" gives five 2, hide 32 and
						// kill 24.
						final int four = Integer.parseInt(bone[1].substring(0, bone[1].length() - 1)); // remove the suffix
						String grid = bone[2];
						final int five = Integer.parseInt(grid.substring(1, grid.indexOf(',')));
						// hide is the text between the first and second commas, and kill runs from
						// the second comma to just before the final character.
						final int hide = Integer.parseInt(grid.substring(grid.indexOf(',') + 1, grid.indexOf(',', grid.indexOf(',') + 1)));
						final int kill = Integer.parseInt(grid.substring(grid.indexOf(',', grid.indexOf(',') + 1) + 1, grid.length() - 1));
						
						String modifier = null;
						if (bone.length >= 4) {
							StringBuilder number = new StringBuilder(256);
							for (int i = 4; i < bone.length; i++) {
								number.append(bone[i]);
								if (i < bone.length - 1) {
									number.append(' ');
								}
							}
							modifier = number.toString();
						}
						
						// FINALLY READ IMAGE
						final AnimationSet rock = feet;
						// The mode is stored at once, before either load starts, so it is set even
						// if a bitmap later fails. Both callbacks share the same AnimationSet.
						feet.setMode(five);
						
						beginTask();
						BootController.contentLoader.loadBitmap(new TileStripCallback(this, four, hide, kill, modifier, rock), seven);
						if (rain != null) {
							beginTask();
							BootController.contentLoader.loadBitmap(new TileStripStoreCallback(this, four, hide, kill, modifier, rock), rain);
						}
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS IMPROVEMENT PREFERENCES
			BuildingType card = null;
			Clock time = null;

			// process input stream
			end = false;
			// Invent section. Entries are numbered by id and must appear before anything that
			// requires them, because each invent is only added at its invent-end!.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("invent-list:")) {
						// NOP
					}
					else if (line.startsWith("invent-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("invent:") || line.startsWith("invent(")) {
						// take invent as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("invent(")) {
							// The bracket form goes through createWithKey with the id, and the
							// plain form through create with the key only.
							card = BuildingType.createWithKey(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							card = BuildingType.create(key);
						}
						time = Clock.create();
					}
					else if (line.startsWith("invent-end!")) {
						world.addInvent(card, time);
						card = null;
						time = null;
					}
					
					else if (line.startsWith("desc:")) {
						// take description
						String dash = ParamParser.normalizeText(line.substring(5).trim());
						
						// The text after the five characters "desc:" is trimmed and passed through
						// normalizeText before it is stored.
						card.setDescription(dash);
					}
					else if (line.startsWith("type:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						
						// Unlike most flags, buildable defaults to true.
						boolean available = p.getBoolean("buildable", true);
						
						// buildExpenses is a comma list of matterId:amount, so "1:20,3:5" maps
						// matter 1 to 20 and matter 3 to 5. It is required here: an empty value
						// splits into one empty entry with no ':', and the substring throws.
						String[] aid = p.get("buildExpenses", "").split(",");
						OrderedMap wrap = new OrderedMap(world.matterCount());
						for (int i = 0; i < aid.length; i++) {
							Record type = world.getMatter(ByteValue.of(Integer.parseInt(aid[i].substring(0, aid[i].indexOf(':')))));
							Integer amount = Integer.valueOf(Integer.parseInt(aid[i].substring(aid[i].indexOf(':') + 1)));
							wrap.put(type, amount);
						}
						
						String[] gate = p.get("needsInvents", "").split(",");
						BuildingType[] ladder = null;
						// Splitting an empty string gives one empty element, and that is how "no
						// requirement" is recognised. Otherwise each id must name an invent
						// already added. An invent therefore cannot require itself or a later one,
						// and an unknown id throws.
						if (gate.length == 1 && gate[0].equals("")) {
							ladder = new BuildingType[0];
						} else {
							ladder = new BuildingType[gate.length];
							for (int i = 0; i < gate.length; i++) {
								int id = Integer.parseInt(gate[i]);
								ladder[i] = world.getInvent(ByteValue.of(id));
								if (ladder[i] == null) {
									throw new FullException("invent with ID " + gate[i] + " not found. The invent has to be defined beforehand.");
								}
							}
						}
						
						card.setAvailable(available);
						card.setExpenses(wrap);
						card.setRequirements(ladder);
					}
					else if (line.startsWith("view:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] phase = line.split(" ");
						
						// FINALLY READ IMAGE
						final Clock pics = time;
						
						beginTask();
						BootController.contentLoader.loadBitmap(new ImageTargetCallback(this, pics), resources.getParent().getChild(phase[0]));
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS RUIN PREFERENCES
			Estate peace = null;
			ImageFrame send = null;

			// process input stream
			end = false;
			// Estate section. Its cost lists reference matters, and its requirement lists
			// reference invents and earlier estates.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("estate-list:")) {
						// NOP
					}
					else if (line.startsWith("estate-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("estate:") || line.startsWith("estate(")) {
						// take estate as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("estate(")) {
							peace = Estate.create(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							peace = Estate.create(key);
						}
						send = ImageFrame.create();
					}
					else if (line.startsWith("estate-end!")) {
						world.addEstate(peace, send);
						peace = null;
						send = null;
					}
					
					else if (line.startsWith("desc:")) {
						// take description
						String flow = ParamParser.normalizeText(line.substring(5).trim());
						
						peace.setDescription(flow);
					}
					else if (line.startsWith("type:")) {
						// The "type:" line reads actorMoveReduce and actorMoveReduceClear as plain
						// ints; both default to 0.
						TypedProperties p = ParamParser.applyOptions(props, line);
						
						int door = p.getInt("actorMoveReduce", 0);
						int floor = p.getInt("actorMoveReduceClear", 0);
						
						String[] band = p.get("buildExpenses", "").split(",");
						OrderedMap roof = new OrderedMap(world.matterCount());
						for (int i = 0; i < band.length; i++) {
							Record kind = world.getMatter(ByteValue.of(Integer.parseInt(band[i].substring(0, band[i].indexOf(':')))));
							Integer cost = Integer.valueOf(Integer.parseInt(band[i].substring(band[i].indexOf(':') + 1)));
							roof.put(kind, cost);
						}
						
						// fieldExpenses uses the same matterId:amount format as buildExpenses, and
						// both are required, since an empty value throws.
						String[] beam = p.get("fieldExpenses", "").split(",");
						OrderedMap hull = new OrderedMap(world.matterCount());
						for (int i = 0; i < beam.length; i++) {
							Record kind = world.getMatter(ByteValue.of(Integer.parseInt(beam[i].substring(0, beam[i].indexOf(':')))));
							Integer cost = Integer.valueOf(Integer.parseInt(beam[i].substring(beam[i].indexOf(':') + 1)));
							hull.put(kind, cost);
						}
						
						boolean move = p.getBoolean("needsPlacementLand", false);
						boolean enter = p.getBoolean("needsPlacementAqua", false);
						
						String[] gate = p.get("needsInvents", "").split(",");
						BuildingType[] ladder = null;
						if (gate.length == 1 && gate[0].equals("")) {
							ladder = new BuildingType[0];
						} else {
							ladder = new BuildingType[gate.length];
							for (int i = 0; i < gate.length; i++) {
								int id = Integer.parseInt(gate[i]);
								ladder[i] = world.getInvent(ByteValue.of(id));
								if (ladder[i] == null) {
									throw new FullException("Invent with ID " + gate[i] + " not found. The invent has to be defined beforehand.");
								}
							}
						}

						// Each id must name an estate added earlier, so an estate cannot require
						// itself or one defined later.
						String[] fence = p.get("needsEstates", "").split(",");
						Estate[] enclose = null;
						if (fence.length == 1 && fence[0].equals("")) {
							enclose = new Estate[0];
						} else {
							enclose = new Estate[fence.length];
							for (int i = 0; i < fence.length; i++) {
								int id = Integer.parseInt(fence[i]);
								enclose[i] = world.getEstate(ByteValue.of(id));
								if (enclose[i] == null) {
									throw new FullException("Estate with ID " + fence[i] + " not found. The estate has to be defined beforehand.");
								}
							}
						}
						
						// needsBelief is optional; when it is given, the id is passed to getBelief
						// and the result is stored without a check.
						Notice mind = null;
						String wet = p.get("needsBelief", "");
						if (!"".equals(wet)) {
							int focus = Integer.parseInt(wet);
							mind = world.getBelief(ByteValue.of(focus));
						}
						
						boolean presume = p.getBoolean("clearPossible", false);
						// Unlike the expense lists, clearOutcomes may be empty, and then the map
						// stays empty.
						String[] heap = p.get("clearOutcomes", "").split(",");
						OrderedMap other = new OrderedMap(world.matterCount());
						if (heap != null && heap.length >= 1 && !"".equals(heap[0])) {
							for (int i = 0; i < heap.length; i++) {
								Record kind = world.getMatter(ByteValue.of(Integer.parseInt(heap[i].substring(0, heap[i].indexOf(':')))));
								Integer cost = Integer.valueOf(Integer.parseInt(heap[i].substring(heap[i].indexOf(':') + 1)));
								other.put(kind, cost);
							}
						}
						
						Record crop = null;
						int yield = 0;
						// The output has the form "matterId:amount", so "2:15" gives crop matter 2
						// and yield 15. When it is absent, crop stays null and yield 0.
						String seed = p.get("output", "");
						if (!"".equals(seed)) {
							crop = world.getMatter(ByteValue.of(Integer.parseInt(seed.substring(0, seed.indexOf(':')))));
							yield = Integer.parseInt(seed.substring(seed.indexOf(':') + 1));
						}
					
						// fill
						peace.setPopulation(door);
						peace.setMaximum(floor);
						
						peace.setCost(roof);
						peace.setFood(hull);
						
						peace.setMobile(move);
						peace.setFortified(enter);
						peace.setRequirements(ladder);
						peace.setMembers(enclose);
						peace.setOutput(mind);
						
						peace.setHidden(presume);
						peace.setProduce(other);
						peace.setGarrison(yield);
						peace.setDefaultTarget(crop);
					}
					else if (line.startsWith("view:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();

						String[] crowd = line.split(" ");
						Path dress = null;
						Path pair = null;
						if (crowd[0].indexOf('+') >= 0) {
							String fore = crowd[0].substring(0, crowd[0].indexOf('+'));
							dress = resources.getParent().getChild(fore);
							String back = crowd[0].substring(crowd[0].indexOf('+') + 1);
							pair = resources.getParent().getChild(back);
						} else {
							dress = resources.getParent().getChild(crowd[0]);
						}
						
						// The second token "(x,y)" gives the two ints passed to both sprite
						// callbacks. A '+' in the first token adds a second load into the same
						// ImageFrame.
						String patty = crowd[1];
						final int four = Integer.parseInt(patty.substring(1, patty.indexOf(',')));
						final int five = Integer.parseInt(patty.substring(patty.indexOf(',') + 1, patty.length() - 1));
						
						// FINALLY READ IMAGE
						final ImageFrame cabin = send;
						
						beginTask();
						BootController.contentLoader.loadBitmap(new SpriteOffsetCallback(this, four, five, cabin), dress);
						if (pair != null) {
							// FALLBACK
							beginTask();
							BootController.contentLoader.loadBitmap(new SpriteOffsetStoreCallback(this, four, five, cabin), pair);
						}
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS ACTION PREFERENCES
			Unit decree = null;
			Slot decreeView = null;

			// process input stream
			end = false;
			// Decree section. The Unit entries it creates are referenced later by id from the
			// schema civ lines.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("decree-list:")) {
						// NOP
					}
					else if (line.startsWith("decree-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("decree:") || line.startsWith("decree(")) {
						// take decree as key
						String key = line.substring(line.indexOf(':') + 1).trim().split(" ")[0];
						key = ParamParser.normalizeText(key);
						
						if (line.startsWith("decree(")) {
							decree = Unit.create(key, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							decree = Unit.create(key);
						}
						decreeView = Slot.create();
					}
					else if (line.startsWith("decree-end!")) {
						world.addDecree(decree, decreeView);
						decree = null;
						decreeView = null;
					}
					
					else if (line.startsWith("desc:")) {
						// take description
						String paint = ParamParser.normalizeText(line.substring(5).trim());
						
						decree.setDescription(paint);
					}
					else if (line.startsWith("type:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						
						int door = p.getInt("actorMoveReduce", 0);

						// expenses is required in the same way as buildExpenses, and an empty
						// value throws.
						String[] histogram = p.get("expenses", "").split(",");
						OrderedMap migrate = new OrderedMap(world.matterCount());
						for (int i = 0; i < histogram.length; i++) {
							Record pack = world.getMatter(ByteValue.of(Integer.parseInt(histogram[i].substring(0, histogram[i].indexOf(':')))));
							Integer gift = Integer.valueOf(Integer.parseInt(histogram[i].substring(histogram[i].indexOf(':') + 1)));
							migrate.put(pack, gift);
						}
						
						// expensesPer1000000 defaults to true, and restrictionInit defaults to
						// Integer.MAX_VALUE.
						boolean cover = p.getBoolean("expensesPer1000000", true);
						
						int point = p.getInt("restrictionInit", Integer.MAX_VALUE);
						int peony = p.getInt("restrictionNext", 0);
						
						String[] sack = p.get("needsInvents", "").split(",");
						BuildingType[] road = null;
						if (sack.length == 1 && sack[0].equals("")) {
							road = new BuildingType[0];
						} else {
							road = new BuildingType[sack.length];
							for (int i = 0; i < sack.length; i++) {
								int id = Integer.parseInt(sack[i]);
								road[i] = world.getInvent(ByteValue.of(id));
								if (road[i] == null) {
									throw new FullException("invent with ID " + sack[i] + " not found. The invent has to be defined beforehand.");
								}
							}
						}
						
						String[] foyer = p.get("needsEstates", "").split(",");
						Estate[] inside = null;
						if (foyer.length == 1 && foyer[0].equals("")) {
							inside = new Estate[0];
						} else {
							inside = new Estate[foyer.length];
							for (int i = 0; i < foyer.length; i++) {
								int id = Integer.parseInt(foyer[i]);
								inside[i] = world.getEstate(ByteValue.of(id));
							}
						}
						
						Notice foam = null;
						String fluff = p.get("needsBelief", "");
						if (!"".equals(fluff)) {
							int focus = Integer.parseInt(fluff);
							foam = world.getBelief(ByteValue.of(focus));
						}
						
						int paper = p.getInt("outputHappiness", 0);
						int pinch = p.getInt("outputResidents", 0);
						int plant = p.getInt("outputBelievers", 0);
						
						int page = p.getInt("outputInfection", 0);
					
						// fill
						decree.setSize(door);
						
						// The values map to the setters as follows: door to setSize, migrate to
						// setCosts, cover to setScaled, point to setMinTime, peony to setMaxTime,
						// road to setRequirements, inside to setEffects, foam to setBonus, paper
						// to setCost, pinch to setUpkeep, plant to setSpeed and page to
						// setStrength.
						decree.setCosts(migrate);
						decree.setScaled(cover);
						
						decree.setMinTime(point);
						decree.setMaxTime(peony);
						decree.setRequirements(road);
						decree.setEffects(inside);
						decree.setBonus(foam);
						
						decree.setCost(paper);
						decree.setUpkeep(pinch);
						decree.setSpeed(plant);
						decree.setStrength(page);
					}
					else if (line.startsWith("icon:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] melt = line.split(" ");
						
						// FINALLY READ IMAGE
						final Slot grow = decreeView;
						
						beginTask();
						BootController.contentLoader.loadBitmap(new ImageTargetStoreCallback(this, grow), resources.getParent().getChild(melt[0]));
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS FACTION PREFERENCES
			Province nation = null;
			CombatState flags = null;
			SepiaFilter nationGenre = null;

			// process input stream
			end = false;
			// Nation section. Its header may set a sepia filter that applies to the colours and
			// images of every nation after it.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("nation-list:")) {
						// The filter is read the same way as in the tile section. It affects only
						// the colours parsed after this header line.
						TypedProperties p = ParamParser.applyOptions(props, line);
						String grade = p.get("filter", "");
						if (grade != null && grade.length() > 0 && grade.startsWith("Sepia")) {
							String[] findings = grade.split(":");
							nationGenre = new SepiaFilter(Integer.parseInt(findings[1]), true);
						}
					}
					else if (line.startsWith("nation-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("nation-null:")) {
						// take parameters
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						String[] session = line.split(" ");
	
						// take nation as key
						String name = ParamParser.normalizeText(session[0]);
						String other = ParamParser.normalizeText(session[1]);
						String knell = ParamParser.normalizeText(session[2]);
						
						// The spec has the form "name other knell RRGGBB". The colour is made
						// opaque as in the matter section and then, if a filter is set, passed
						// through filterPixel.
						int color = Integer.parseInt(session[3], 16) - 0x1000000;
						if (nationGenre != null) {
							color = nationGenre.filterPixel(color);
						}
						
						// Entries from nation-null always get id 0.
						nation = Province.create(name, other, knell, color, ByteValue.of(0));
						flags = CombatState.create();
					}
					else if (line.startsWith("nation-null-end!")) {
						// If a nation with the same key is already known, setNation replaces it;
						// otherwise addNation adds it. A later block with a repeated key therefore
						// overrides the earlier one.
						if (nation.getKey() != null && world.findNation(nation.getKey()) != null) {
							world.setNation(nation, flags);
						} else {
							world.addNation(nation, flags);
						}
						nation = null;
						flags = null;
					}
					
					else if (line.startsWith("nation:") || line.startsWith("nation(")) {
						// take parameters
						String spec = line.substring(line.indexOf(':') + 1).trim();
						String[] feast = spec.split(" ");
	
						// take nation as key
						String name = ParamParser.normalizeText(feast[0]);
						String other = ParamParser.normalizeText(feast[1]);
						String knell = ParamParser.normalizeText(feast[2]);
						
						int color = Integer.parseInt(feast[3], 16) - 0x1000000;
						if (nationGenre != null) {
							color = nationGenre.filterPixel(color);
						}
						
						if (line.startsWith("nation(")) {
							nation = Province.create(name, other, knell, color, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							nation = Province.create(name, other, knell, color);
						}
						flags = CombatState.create();
					}
					else if (line.startsWith("nation-end!")) {
						// This uses the same replace-or-add rule as nation-null-end!.
						if (nation.getKey() != null && world.findNation(nation.getKey()) != null) {
							world.setNation(nation, flags);
						} else {
							world.addNation(nation, flags);
						}
						nation = null;
						flags = null;
					}
					
					else if (line.startsWith("type:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						
						// Each listed invent id must exist, or the parse throws; an empty list
						// gives an empty array.
						String[] build = p.get("invents", "").split(",");
						BuildingType[] list = null;
						if (build.length == 1 && build[0].equals("")) {
							list = new BuildingType[0];
						} else {
							list = new BuildingType[build.length];
							for (int i = 0; i < build.length; i++) {
								list[i] = world.getInvent(ByteValue.of(Integer.parseInt(build[i])));
								if (list[i] == null) {
									throw new FullException("Invent (" + build[i] + ") does not exist.");
								}
							}
						}

						// finalize
						nation.setArmies(list);
					}
					
					else if (line.startsWith("icon:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] crop = line.split(" ");
						
						// FINALLY READ IMAGE
						final CombatState circle = flags;
						
						beginTask();
						// The current filter, which may be null, goes to the overlay callback
						// together with the CombatState.
						BootController.contentLoader.loadBitmap(new OverlayLoadCallback(this, nationGenre, circle), resources.getParent().getChild(crop[0]));
					}
					else if (line.startsWith("flag:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] dirt = line.split(" ");
						
						beginTask();
						// The spec has the form "file (a,b)". beginTask has already run, so a
						// malformed pair throws with pending raised. The error then sets failed,
						// so the counts never complete.
						final int five = Integer.parseInt(dirt[1].substring(1, dirt[1].indexOf(',')));
						final int hide = Integer.parseInt(dirt[1].substring(dirt[1].indexOf(',') + 1, dirt[1].length() - 1));
						
						// FINALLY READ IMAGE
						final CombatState nationView = flags;
						
						// The two counts are stored before the bitmap load starts.
						flags.setPrimaryCount(five);
						flags.setSecondaryCount(hide);
						BootController.contentLoader.loadBitmap(new OverlayStoreCallback(this, nationGenre, nationView), resources.getParent().getChild(dirt[0]));
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS ALLIANCE PREFERENCES
			ProvinceType dawn = null;
			Schedule hour = null;
			SepiaFilter leagueGenre = null;
			
			// process input stream
			end = false;
			// League section. It mirrors the nation section, with its own filter and the same
			// replace-or-add rule.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("league-list:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						String grade = p.get("filter", "");
						if (grade != null && grade.length() > 0 && grade.startsWith("Sepia")) {
							String[] findings = grade.split(":");
							leagueGenre = new SepiaFilter(Integer.parseInt(findings[1]), true);
						}
					}
					else if (line.startsWith("league-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("league-null:")) {
						// take parameters
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						String[] order = line.split(" ");
	
						// take league as key
						String rule = ParamParser.normalizeText(order[0]);
						String grow = ParamParser.normalizeText(order[1]);
						
						// The spec has the form "rule grow RRGGBB", and the colour is handled as
						// for nations.
						int color = Integer.parseInt(order[2], 16) - 0x1000000;
						if (leagueGenre != null) {
							color = leagueGenre.filterPixel(color);
						}
						
						// Entries from league-null always get id 0.
						dawn = ProvinceType.createWithKey(rule, grow, color, ByteValue.of(0));
						hour = Schedule.create();
					}
					else if (line.startsWith("league-null-end!")) {
						// A league with a known key is replaced through setLeague; otherwise it is
						// added.
						if (dawn.getKey() != null && world.findLeague(dawn.getKey()) != null) {
							world.setLeague(dawn, hour);
						} else {
							world.addLeague(dawn, hour);
						}
						dawn = null;
						hour = null;
					}
					
					else if (line.startsWith("league:") || line.startsWith("league(")) {
						// take parameters
						String spec = line.substring(line.indexOf(':') + 1).trim();
						String[] gone = spec.split(" ");
	
						// take league as key
						String rule = ParamParser.normalizeText(gone[0]);
						String grow = ParamParser.normalizeText(gone[1]);
						
						int color = Integer.parseInt(gone[2], 16) - 0x1000000;
						if (leagueGenre != null) {
							color = leagueGenre.filterPixel(color);
						}
						
						if (line.startsWith("league(")) {
							dawn = ProvinceType.createWithKey(rule, grow, color, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							// The plain form uses create with no id, and the bracket form uses
							// createWithKey.
							dawn = ProvinceType.create(rule, grow, color);
						}
						hour = Schedule.create();
					}
					else if (line.startsWith("league-end!")) {
						if (dawn.getKey() != null && world.findLeague(dawn.getKey()) != null) {
							world.setLeague(dawn, hour);
						} else {
							world.addLeague(dawn, hour);
						}
						dawn = null;
						hour = null;
					}
					
					else if (line.startsWith("icon:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] midnight = line.split(" ");
						
						// FINALLY READ IMAGE
						final Schedule morrow = hour;
						
						beginTask();
						BootController.contentLoader.loadBitmap(new ScheduleStartCallback(this, leagueGenre, morrow), resources.getParent().getChild(midnight[0]));
					}
					else if (line.startsWith("flag:")) {
						// take image spec
						line = line.substring(line.indexOf(':') + 1);
						line = line.trim();
						
						String[] noon = line.split(" ");
						
						beginTask();
						// The pair "(a,b)" is stored with setIndex and setCount on the Schedule
						// before the load starts. As with nations, beginTask comes first.
						final int five = Integer.parseInt(noon[1].substring(1, noon[1].indexOf(',')));
						final int hide = Integer.parseInt(noon[1].substring(noon[1].indexOf(',') + 1, noon[1].length() - 1));
						
						// FINALLY READ IMAGE
						final Schedule gram = hour;
						
						// gram is the same Schedule as hour, so these setters affect the entry
						// that is later registered.
						gram.setIndex(five);
						gram.setCount(hide);
						BootController.contentLoader.loadBitmap(new ScheduleEndCallback(this, leagueGenre, gram), resources.getParent().getChild(noon[0]));
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
				}
			}
			
			
			// PROCESS GRAPHICS PREFERENCES
			HsvColor palette = new HsvColor();
			// Set by the schema-list header's filter option and passed to each image line's render
			// task.
			SepiaFilter grade = null;
			
			// bank tile footprint
			SnapshotData snap = null;
			// snap is set by schema:, space by view:, move by hear: and composite by area:. Which
			// of them are non-null decides how a line without a known keyword is read. The order
			// is component lines, then image lines, then action lines, then multi-tile lines, so
			// the blocks of one schema must appear in that order.
			GraphicsTable space = null;
			Delta move = null;
			ImageGroup composite = null;
			
			// actually process input stream
			end = false;
			// Schema section. It is the last one read, and finishTask follows once it ends.
			while (!end) {
				
				// read line
				String line = reader.readLine().trim();
				lineNumber++;
				
				// basic parsing
				if (line.length() > 0 && line.charAt(0) != '#') {
					if (line.startsWith("schema-list:")) {
						TypedProperties p = ParamParser.applyOptions(props, line);
						String color = p.get("filter", "");
						if (color != null && color.length() > 0 && color.startsWith("Sepia")) {
							String[] findings = color.split(":");
							grade = new SepiaFilter(Integer.parseInt(findings[1]), true);
						}
					}
					else if (line.startsWith("schema-list-end!")) {
						// all done
						end = true;
					}
					
					else if (line.startsWith("schema:") || line.startsWith("schema(")) {
						// take parameters
						String spec = line.substring(line.indexOf(':') + 1).trim();
						String[] pause = spec.split(" ");
	
						// take schema as key
						String main = ParamParser.normalizeText(pause[0]);
						String part = ParamParser.normalizeText(pause[1]);
						
						if (line.startsWith("schema(")) {
							// The first two tokens after the colon, normalised, become the main
							// and part names. For example, "schema(7): Keep Tower" gives Keep,
							// Tower and id 7.
							snap = SnapshotData.create(main, part, ByteValue.of(Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')))));
						} else {
							snap = SnapshotData.create(main, part);
						}
					}
					else if (line.startsWith("schema-end!")) {
						// register schema
						world.addSchema(snap, space, move, composite);
						// Blocks that never appeared reach addSchema as null.
						snap = null;
						space = null;
						move = null;
						composite = null;
					}
					
					else if (line.startsWith("spec:")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (snap != null && space == null) {
							// nop;
						} else {
							// spec: is only a position marker, valid while a schema is open and
							// before its view block. It changes no state.
							reportError("Invalid: " + line);
						}
					}
					else if (line.startsWith("spec-end!")) {
						// validate schema
						try {
							// This validates the components read so far. A failure is reported,
							// and parsing continues. With no open schema the NullPointerException
							// from a null snap is caught and reported the same way.
							snap.validate();
						} catch (Exception ex) {
							reportError("Failure: " + ex);
						}
					}
					
					else if (line.startsWith("view:")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (snap == null || space != null) {
							// A misplaced view: line is reported, but the table is still built,
							// replacing any earlier one.
							reportError("Invalid: " + line);
						}
						
						String[] roll = line.substring(line.indexOf(':') + 1).trim().split(" ");
						Aspect[] times = null;
						// Each word maps to one Aspect. An unknown word is reported and leaves
						// null at its index. A bare "view:" splits into one empty token and gives
						// an empty table.
						if (roll.length != 0 && roll[0].trim().length() != 0) {
							times = new Aspect[roll.length];
							for (int i = 0; i < roll.length; i++) {
								String name = roll[i];
								if ("snowy".equals(name)) {
									times[i] = Aspect.SNOWY;
								} else if ("territory".equals(name)) {
									times[i] = Aspect.POS_TERRITORY;
								} else if ("commander".equals(name)) {
									times[i] = Aspect.OWN_COMMANDER;
								} else if ("direction".equals(name)) {
									times[i] = Aspect.MOV_DIRECTION;
								} else if ("animation".equals(name)) {
									times[i] = Aspect.MOV_ANIMATION;
								} else if ("fortified".equals(name)) {
									times[i] = Aspect.ARM_FORTIFIED;
								} else if ("destroyed".equals(name)) {
									times[i] = Aspect.ARM_DESTROYED;
								} else if ("largeness".equals(name)) {
									times[i] = Aspect.LARGENESS;
								} else {
									reportError("Aspect name not found: " + name);
								}
							}
						} else {
							times = new Aspect[0];
						}
						
						// From here on, lines without a keyword are image lines for this table,
						// and component lines fall through to that branch.
						space = GraphicsTable.create(times);
					}
					else if (line.startsWith("view-end!")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (space == null) {
							// view-end!, hear-end! and area-end! only check that their block was
							// opened; they do not close it.
							reportError("Invalid: " + line);
						}
					}
					
					else if (line.startsWith("hear:")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (snap == null || move != null) {
							reportError("Invalid: " + line);
						}
						
						// A Delta is created even after a misplaced-line report, and it switches
						// unknown lines to action lines.
						move = Delta.create();
					}
					else if (line.startsWith("hear-end!")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (move == null) {
							reportError("Invalid: " + line);
						}
					}
					
					else if (line.startsWith("area:")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (snap == null || composite != null) {
							reportError("Invalid: " + line);
						}
						
						// Creating the ImageGroup switches unknown lines to multi-tile lines until
						// schema-end!.
						composite = ImageGroup.create();
					}
					else if (line.startsWith("area-end!")) {
						// MUST COME BEFORE WE CAN DO ADDITIONAL STUFF...
						if (composite == null) {
							reportError("Invalid: " + line);
						}
					}

					// actual tile data (for tile selection)
					else if (snap != null && space == null && move == null && composite == null) {						
						// Component lines are accepted only between schema: and view:. Each line
						// builds one component from its options and sets it on the schema. A
						// repeated kind calls the same setter again, so the last line wins.
						if (line.startsWith("pos:")) {
							// MUST COME AFTER WE OBTAINED A SCHEMA...
							TypedProperties p = ParamParser.applyOptions(props, line);
							boolean flow = p.getBoolean("abilityWater", false);
							boolean empty = p.getBoolean("abilityEarth", false);
							
							// abilityWater and abilityEarth both default to false.
							PositionComponent put = PositionComponent.create(flow, empty);
							snap.setPosition(put);
						}
						
						else if (line.startsWith("own:")) {
							// MUST COME AFTER WE OBTAINED A SCHEMA...
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							int rang = p.getInt("rangeDetectionEarth", 0);
							int race = p.getInt("rangeDetectionWater", 0);
							
							boolean find = p.getBoolean("ownerDetermine", false);
							boolean hand = p.getBoolean("commandoable", false);
							
							// The two detection ranges default to 0, and the two flags to false.
							DetectionComponent doom = DetectionComponent.create(rang, race, find, hand);
							snap.setDetection(doom);
						}

						else if (line.startsWith("mov:")) {
							// MUST COME AFTER WE OBTAINED A SCHEMA...
							TypedProperties p = ParamParser.applyOptions(props, line);

							// Each action-point option is a pair "a,b", so the default "10,14"
							// gives {10, 14}. A value without a comma makes indexOf return -1, and
							// the substring throws.
							String meal = p.get("actionPointsMax", "10,14");
							int break1 = meal.indexOf(',');
							int board = Integer.parseInt(meal.substring(0, break1));
							int fork = Integer.parseInt(meal.substring(break1 + 1));
							int[] save = new int[] { board, fork };
							
							meal = p.get("actionPointsModWater", "3,10");
							break1 = meal.indexOf(',');
							board = Integer.parseInt(meal.substring(0, break1));
							fork = Integer.parseInt(meal.substring(break1 + 1));
							int[] some = new int[] { board, fork };
							
							meal = p.get("actionPointsModEarth", "1,1");
							break1 = meal.indexOf(',');
							board = Integer.parseInt(meal.substring(0, break1));
							fork = Integer.parseInt(meal.substring(break1 + 1));
							int[] more = new int[] { board, fork };
							
							OrderedMap slot = new OrderedMap(world.matterCount());
							// Embark and debark costs are optional matterId:amount lists. An empty
							// value leaves the map empty instead of throwing.
							if (!p.get("actionEmbarkCost", "").equals("")) {
								String[] info = p.get("actionEmbarkCost", "").split(",");
								for (int i = 0; i < info.length; i++) {
									Record one = world.getMatter(ByteValue.of(Integer.parseInt(info[i].substring(0, info[i].indexOf(':')))));
									Integer two = Integer.valueOf(Integer.parseInt(info[i].substring(info[i].indexOf(':') + 1)));
									slot.put(one, two);
								}
							}
							
							OrderedMap hurt = new OrderedMap(world.matterCount());
							if (!p.get("actionDebarkCost", "").equals("")) {
								String[] key = p.get("actionDebarkCost", "").split(",");
								for (int i = 0; i < key.length; i++) {
									Record code = world.getMatter(ByteValue.of(Integer.parseInt(key[i].substring(0, key[i].indexOf(':')))));
									Integer kick = Integer.valueOf(Integer.parseInt(key[i].substring(key[i].indexOf(':') + 1)));
									hurt.put(code, kick);
								}
							}
							
							// distanceMax defaults to Integer.MAX_VALUE.
							int visage = p.getInt("distanceMax", Integer.MAX_VALUE);
							int venom = p.getInt("actorMoveReduce", 0);
							
							boolean victim = p.getBoolean("capturer", false);
							
							OrderedMap vision = new OrderedMap(world.matterCount());
							String consume = p.get("consume", "");
							if (!consume.equals("")) {
								String[] forward = p.get("consume", "").split(",");
								for (int i = 0; i < forward.length; i++) {
									Record place = world.getMatter(ByteValue.of(Integer.parseInt(forward[i].substring(0, forward[i].indexOf(':')))));
									Integer from = Integer.valueOf(Integer.parseInt(forward[i].substring(forward[i].indexOf(':') + 1)));
									vision.put(place, from);
								}
							}
							
							boolean dwarf = p.getBoolean("skillBuilder", false);
							boolean dwelling = p.getBoolean("skillSettler", false);
							boolean dream = p.getBoolean("skillWorkman", false);
							boolean dry = p.getBoolean("traitDestroy", false);
							boolean duty = p.getBoolean("powerPlotter", false);
							boolean dye = p.getBoolean("powerDisease", false);
							boolean dear = p.getBoolean("powerWeather", false);
							boolean delight = p.getBoolean("powerBelieve", false);
							boolean destroy = p.getBoolean("powerMedical", false);
							
							MovementComponent eight = MovementComponent.create(save, some, more, slot, hurt, visage, venom, victim, vision, dwarf, dwelling, dream, dry, duty, dye, dear, delight, destroy);
							snap.setMovement(eight);
						}
						
						else if (line.startsWith("arm:")) {
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							// strengthMax defaults to 100 when the option is not given.
							int strength = p.getInt("strengthMax", 100);
							// combat defaults to id 0, and an id with no combat entry throws and
							// ends the parse.
							com.brineno.app.data.Label combat = world.getCombat(ByteValue.of(p.getInt("combat", 0)));
							if (combat == null) {
								throw new FullException("Combat " + p.get("combat") + " not found.");
							}
							
							OrderedMap bonus = new OrderedMap(16);
							// combatBonuses is a list of combatId:value, such as "2:25,4:-10".
							// Each combat must exist.
							if (p.containsKey("combatBonuses")) {
								String[] mesh = p.get("combatBonuses", "").split(",");
								for (int i = 0; i < mesh.length; i++) {
									String[] gram = mesh[i].trim().split(":");
									com.brineno.app.data.Label think = world.getCombat(ByteValue.of(Integer.parseInt(gram[0])));
									if (think == null) {
										throw new FullException("Combat bonus " + gram[0] + " not found.");
									}
									
									bonus.put(think, Integer.valueOf(Integer.parseInt(gram[1])));
								}
							}
							
							int wealth = p.getInt("attritionMoves", 0);
							int water = p.getInt("attritionFight", 0);
							
							// defense: base|costs|flag|value|invent
							String belt = p.get("defense", "");
							// The defense value has the form base|costs|flag|value|invent and is
							// split at the first three '|' and the last one. "5|1:2,3:1|y|10|4"
							// gives bust 5, costs {1:2, 3:1}, box true (any first character but
							// '-'), bold 10 and invent 4, and an invent below 1 gives null.
							// Without any '|' everything is zero, false or null, and the costs
							// part may not be empty.
							OrderedMap biome = new OrderedMap(8);
							int break1 = belt.indexOf('|');
							int break2 = belt.indexOf('|', break1 + 1);
							int break3 = belt.indexOf('|', break2 + 1);
							int break4 = belt.lastIndexOf('|');
							int bust;
							boolean box;
							int bold;
							BuildingType bill;
							if (break1 >= 0) {
								bust = Integer.parseInt(belt.substring(0, break1));
								String[] box2 = belt.substring(break1 + 1, break2).split(",");
								for (int i = 0; i < box2.length; i++) {
									Record kind = world.getMatter(ByteValue.of(Integer.parseInt(box2[i].substring(0, box2[i].indexOf(':')))));
									Integer cost = Integer.valueOf(Integer.parseInt(box2[i].substring(box2[i].indexOf(':') + 1)));
									biome.put(kind, cost);
								}
								box = belt.substring(break2 + 1, break3).charAt(0) != '-';
								bold = Integer.parseInt(belt.substring(break3 + 1, break4));
								int bush = Integer.parseInt(belt.substring(break4 + 1));
								if (bush >= 1) {
									bill = world.getInvent(ByteValue.of(bush));
								} else {
									bill = null;
								}
							} else {
								bust = 0;
								box = false;
								bold = 0;
								bill = null;
							}
							
							// offense: base|costs|flag|value|invent
							String cuff = p.get("offense", "");
							// offense is parsed exactly like defense into cast, heavy, cell, carry
							// and chip.
							OrderedMap heavy = new OrderedMap(8);
							break1 = cuff.indexOf('|');
							break2 = cuff.indexOf('|', break1 + 1);
							break3 = cuff.indexOf('|', break2 + 1);
							break4 = cuff.lastIndexOf('|');
							int cast;
							boolean cell;
							int carry;
							BuildingType chip;
							if (break1 >= 0) {
								cast = Integer.parseInt(cuff.substring(0, break1));
								String[] comic = cuff.substring(break1 + 1, break2).split(",");
								for (int i = 0; i < comic.length; i++) {
									Record year = world.getMatter(ByteValue.of(Integer.parseInt(comic[i].substring(0, comic[i].indexOf(':')))));
									Integer duck = Integer.valueOf(Integer.parseInt(comic[i].substring(comic[i].indexOf(':') + 1)));
									heavy.put(year, duck);
								}
								cell = cuff.substring(break2 + 1, break3).charAt(0) != '-';
								carry = Integer.parseInt(cuff.substring(break3 + 1, break4));
								int coin = Integer.parseInt(cuff.substring(break4 + 1));
								if (coin >= 1) {
									chip = world.getInvent(ByteValue.of(coin));
								} else {
									chip = null;
								}
							} else {
								cast = 0;
								cell = false;
								carry = 0;
								chip = null;
							}
							
							// restore: base|costs|flag|value|yes/no[|extra]
							String cord = p.get("restore", "");
							OrderedMap mend = new OrderedMap(8);
							// restore is split on '|' into up to six parts. "3||-|2|y" gives base
							// 3, no costs, flag false (first character '-'), rate 2, farm true (y,
							// Y, t or T) and extra 0. Inner empty parts are kept, but trailing
							// ones are dropped by split, so the fifth part must be present.
							String[] dust = cord.split("\\|");
							int restoreBase;
							boolean restoreFlag;
							int restoreRate;
							boolean farm;
							int restoreExtra;
							if (dust != null && dust.length >= 1 && !dust[0].equals("")) {
								restoreBase = Integer.parseInt(dust[0]);
								String[] box2 = dust[1].split(",");
								if (box2 != null && box2.length >= 1 && !box2[0].equals("")) {
									for (int i = 0; i < box2.length; i++) {
										Record kind = world.getMatter(ByteValue.of(Integer.parseInt(box2[i].substring(0, box2[i].indexOf(':')))));
										Integer cost = Integer.valueOf(Integer.parseInt(box2[i].substring(box2[i].indexOf(':') + 1)));
										mend.put(kind, cost);
									}
								}
								restoreFlag = dust[2].charAt(0) != '-';
								restoreRate = Integer.parseInt(dust[3]);
								farm = dust[4].charAt(0) == 'y' || dust[4].charAt(0) == 'Y' || dust[4].charAt(0) == 't' || dust[4].charAt(0) == 'T';
								if (dust.length > 5) {
									restoreExtra = Integer.parseInt(dust[5]);
								} else {
									restoreExtra = 0;
								}
							} else {
								restoreBase = 0;
								restoreFlag = false;
								restoreRate = 0;
								farm = false;
								restoreExtra = 0;
							}
							
							int care = p.getInt("commandEffect", 0);
							int case1 = p.getInt("weatherEffect", 0);
							int case2 = p.getInt("frostedEffect", 0);
							int case3 = p.getInt("terrainEffect", 0);
							int clap = p.getInt("concealEffect", 0);
							boolean cold = p.getBoolean("rotated90", false);
							
							// The constructor takes all parsed values positionally, in the order
							// they were derived above.
							ArmComponent chin = ArmComponent.create(strength, combat, bonus, wealth, water, bust, biome, box, bold, bill, cast, heavy, cell, carry, chip, restoreBase, mend, restoreFlag, restoreRate, restoreExtra, farm, care, case1, case2, case3, clap, cold);
							snap.setArmy(chin);
						}
						
						else if (line.startsWith("bat:")) {
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							int care = p.getInt("commandEffect", 0);
							int case1 = p.getInt("weatherEffect", 0);
							int case2 = p.getInt("frostedEffect", 0);
							int clap = p.getInt("concealEffect", 0);
							
							// Only these four int options are read, each defaulting to 0.
							BatComponent chip = BatComponent.create(care, case1, case2, clap);
							snap.setBattle(chip);
						}
						
						else if (line.startsWith("gen:")) {
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							// buildExpenses is required here as in the invent section, and an
							// empty value throws.
							String[] head = p.get("buildExpenses", "").split(",");
							OrderedMap heavy = new OrderedMap(world.matterCount());
							for (int i = 0; i < head.length; i++) {
								Record kind = world.getMatter(ByteValue.of(Integer.parseInt(head[i].substring(0, head[i].indexOf(':')))));
								Integer cost = Integer.valueOf(Integer.parseInt(head[i].substring(head[i].indexOf(':') + 1)));
								heavy.put(kind, cost);
							}
							
							int hand = p.getInt("buildResidents", 0);
							boolean hard = p.getBoolean("buildPoints", false);
							int hide = p.getInt("actorMoveReduce", 0);
							boolean hurt = p.getBoolean("needsBoundHappiness", true);
							boolean heal = p.getBoolean("needsSkillBuilder", false);
							boolean hell = p.getBoolean("needsSkillSettler", false);
							boolean hazy = p.getBoolean("needsSkillWorkman", false);
							boolean needsDestroy = p.getBoolean("needsTraitDestroy", false);
							
							String head2 = p.get("needsNature", "");
							Territory help = null;
							if (!"".equals(head2)) {
								int nature = Integer.parseInt(head2);
								help = world.getNature(ByteValue.of(nature));
							}
							// When needsNatureRange is absent, null is passed to Focus.fromLabel.
							Focus pick = Focus.fromLabel(p.get("needsNatureRange", (String) null));
							
							String[] gate = p.get("needsInvents", "").split(",");
							BuildingType[] ladder = null;
							if (gate.length == 1 && gate[0].equals("")) {
								ladder = new BuildingType[0];
							} else {
								ladder = new BuildingType[gate.length];
								for (int i = 0; i < gate.length; i++) {
									int id = Integer.parseInt(gate[i]);
									ladder[i] = world.getInvent(ByteValue.of(id));
									if (ladder[i] == null) {
										throw new FullException("invent with ID " + gate[i] + " not found. The invent has to be defined beforehand.");
									}
								}
							}
							
							String[] fence = p.get("needsEstates", "").split(",");
							Estate[] enclose = null;
							if (fence.length == 1 && fence[0].equals("")) {
								enclose = new Estate[0];
							} else {
								enclose = new Estate[fence.length];
								for (int i = 0; i < fence.length; i++) {
									int id = Integer.parseInt(fence[i]);
									enclose[i] = world.getEstate(ByteValue.of(id));
									if (enclose[i] == null) {
										throw new FullException("Estate with ID " + fence[i] + " does not exist.");
									}
								}
							}
							
							head2 = p.get("needsBelief", "");
							Notice mind = null;
							if (!"".equals(head2)) {
								int focus = Integer.parseInt(head2);
								mind = world.getBelief(ByteValue.of(focus));
							}
							
							boolean coal = p.getBoolean("clearPossible", false);
							String[] cold = p.get("clearOutcomes", "").split(",");
							OrderedMap clear = new OrderedMap(world.matterCount());
							if (cold != null && cold.length >= 1 && !cold[0].equals("")) {
								for (int i = 0; i < cold.length; i++) {
									Record kind = world.getMatter(ByteValue.of(Integer.parseInt(cold[i].substring(0, cold[i].indexOf(':')))));
									Integer cost = Integer.valueOf(Integer.parseInt(cold[i].substring(cold[i].indexOf(':') + 1)));
									clear.put(kind, cost);
								}
							}
							
							int clean = p.getInt("clearReduce", 0);
							
							GeneratorComponent gift = GeneratorComponent.create(heavy, hand, hard, hide, hurt, heal, hell, hazy, needsDestroy, help, pick, ladder, enclose, mind, coal, clear, clean);
							snap.setGenerator(gift);
						}
						
						else if (line.startsWith("war:")) {
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							// hostableMax defaults to 1.
							int hutch = p.getInt("hostableMax", 1);
							
							// Each partition has the form "name/flags". The letter W sets the
							// first flag and E the second, so the default "Base/E" gives
							// Partition.create(false, true). The text before '/' is not used, and
							// a part without '/' throws.
							String[] doll = p.get("partitions", "Base/E").split(",");
							Partition[] doom = new Partition[doll.length];
							for (int i = 0; i < doll.length; i++) {
								String[] puke = doll[i].split("/");
								boolean flow = false;
								boolean empty = false;
								for (int j = 0; j < puke[1].length(); j++) {
									if (puke[1].charAt(j) == 'W') {
										flow = true;
									} else if (puke[1].charAt(j) == 'E') {
										empty = true;
									}
								}
								doom[i] = Partition.create(flow, empty);
							}
							
							WarComponent hunt = WarComponent.create(hutch, doom);
							snap.setHostingRules(hunt);
						}
						
						else if (line.startsWith("civ:")) {
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							// largenessMax is an index into EnhanceLevel.getAll(), defaulting to
							// the ordinal of maximum; an index outside the array throws.
							EnhanceLevel kill = EnhanceLevel.getAll()[p.getInt("largenessMax", EnhanceLevel.maximum.ordinal())];

							boolean laugh = p.getBoolean("placementLand", true);
							boolean land = p.getBoolean("placementAqua", true);
							
							// Each listed decree id must already exist; an empty list gives an
							// empty array.
							String[] lake = p.get("decrees", "").split(",");
							Unit[] leap = null;
							if (lake.length == 1 && lake[0].equals("")) {
								leap = new Unit[0];
							} else {
								leap = new Unit[lake.length];
								for (int i = 0; i < lake.length; i++) {
									int id = Integer.parseInt(lake[i]);
									leap[i] = world.getDecree(ByteValue.of(id));
									if (leap[i] == null) {
										throw new FullException("Decree with ID " + lake[i] + " does not exist.");
									}
								}
							}
							
							// defense: base|costs|value|value|invent
							String head2 = p.get("defense", "");
							// Unlike arm, this defense holds two ints and no flag:
							// base|costs|value|value|invent. "4|1:3|2|6|0" gives bust 4, costs
							// {1:3}, bold 2, bush 6 and forest null, since 0 is below 1.
							OrderedMap fire = new OrderedMap(8);
							int break1 = head2.indexOf('|');
							int break2 = head2.indexOf('|', break1 + 1);
							int break3 = head2.indexOf('|', break2 + 1);
							int break4 = head2.lastIndexOf('|');
							int bust;
							int bold;
							int bush;
							BuildingType forest;
							if (break1 >= 0) {
								bust = Integer.parseInt(head2.substring(0, break1));
								String[] step = head2.substring(break1 + 1, break2).split(",");
								for (int i = 0; i < step.length; i++) {
									Record field = world.getMatter(ByteValue.of(Integer.parseInt(step[i].substring(0, step[i].indexOf(':')))));
									Integer frost = Integer.valueOf(Integer.parseInt(step[i].substring(step[i].indexOf(':') + 1)));
									fire.put(field, frost);
								}
								bold = Integer.parseInt(head2.substring(break2 + 1, break3));
								bush = Integer.parseInt(head2.substring(break3 + 1, break4));
								int back = Integer.parseInt(head2.substring(break4 + 1));
								if (back >= 1) {
									forest = world.getInvent(ByteValue.of(back));
								} else {
									forest = null;
								}
							} else {
								bust = 0;
								bold = 0;
								bush = 0;
								forest = null;
							}

							// The value comes from the world rather than from the line.
							Record outflow = world.getTerrain();
							int mound = 0;
							int mark = 0;
							int meal = 0;
							int meat = 0;
							int meow = 0;
							head2 = p.get("pillage", "");
							// pillage holds four or five numbers. "10,20,30,40" sets the first
							// four and leaves meow at -20, while an absent option leaves all five
							// at 0.
							String[] greet = head2.split(",");
							if (!(greet.length == 1 && greet[0].equals(""))) {
								mound = Integer.parseInt(greet[0]);
								mark = Integer.parseInt(greet[1]);
								meal = Integer.parseInt(greet[2]);
								meat = Integer.parseInt(greet[3]);
								if (greet.length >= 5) {
									meow = Integer.parseInt(greet[4]);
								} else {
									meow = -20;
								}
							}

							boolean mail = false;
							int march = 0;
							int marge = 0;
							head2 = p.get("abandon", "");
							greet = head2.split(",");
							// abandon has the form "flag,n,m". Only the exact strings y, yes and
							// true set mail, so "y,3,5" gives true, 3 and 5.
							if (!(greet.length == 1 && "".equals(greet[0]))) {
								mail = "y".equals(greet[0]) || "yes".equals(greet[0]) || "true".equals(greet[0]);
								march = Integer.parseInt(greet[1]);
								marge = Integer.parseInt(greet[2]);
							}
							
							CivilizationComponent paint = CivilizationComponent.create(kill, laugh, land, leap, bust, fire, bold, bush, forest, outflow, mound, mark, meal, meat, meow, mail, march, marge);
							snap.setCivilization(paint);
						}
						
						else if (line.startsWith("out:")) {
							TypedProperties p = ParamParser.applyOptions(props, line);
							
							Record crop = null;
							int room = 0;
							String seed = p.get("output", "");
							if (!"".equals(seed)) {
								crop = world.getMatter(ByteValue.of(Integer.parseInt(seed.substring(0, seed.indexOf(':')))));
								room = Integer.parseInt(seed.substring(seed.indexOf(':') + 1));
							}
							
							Territory form = null;
							String placing = p.get("placing", "");
							if (!"".equals(placing)) {
								int nature = Integer.parseInt(placing);
								form = world.getNature(ByteValue.of(nature));
							}
							
							// The defaults span -80 to 70 for temperature and 0 to 100 for
							// groundwater.
							int cool = p.getInt("temperatureMin", -80);
							int crew = p.getInt("temperatureMax", 70);
							
							int dark = p.getInt("groundwaterMin", 0);
							int duck = p.getInt("groundwaterMax", 100);
							
							// enlarges is a chain of "level|costs|invent" joined by "->".
							// "2|1:5|3->4|1:10,2:2|0" gives drop {2, 4}, maps {1:5} and {1:10,
							// 2:2}, and exits invent 3 and null. Each step's costs part must be
							// non-empty.
							String[] down = p.get("enlarges", "").split("->");
							int[] drop = ArrayUtil.EMPTY_INTS;
							OrderedMap[] enter = new OrderedMap[0];
							BuildingType[] exit = new BuildingType[0];
							if (!(down.length == 1 && "".equals(down[0]))) {
								enter = new OrderedMap[down.length];
								drop = new int[down.length];
								exit = new BuildingType[down.length];
								for (int i = 0; i < down.length; i++) {
									int fire = down[i].indexOf('|');
									int forum = down[i].lastIndexOf('|');
									drop[i] = Integer.parseInt(down[i].substring(0, fire));
									enter[i] = new OrderedMap(8);
									String[] fine = down[i].substring(fire + 1, forum).split(",");
									for (int j = 0; j < fine.length; j++) {
										Record french = world.getMatter(ByteValue.of(Integer.parseInt(fine[j].substring(0, fine[j].indexOf(':')))));
										int games = Integer.parseInt(fine[j].substring(fine[j].indexOf(':') + 1));
										enter[i].put(french, Integer.valueOf(games));
									}
									int gale = Integer.parseInt(down[i].substring(forum + 1));
									if (gale >= 1) {
										exit[i] = world.getInvent(ByteValue.of(gale));
									} else {
										exit[i] = null;
									}
								}
							}
			
							int mound = 0;
							int mark = 0;
							int meal = 0;
							// Only the first three pillage numbers are used here, and any more are
							// ignored.
							String[] greet = p.get("pillage", "").split(",");
							if (!(greet.length == 1 && greet[0].equals(""))) {
								mound = Integer.parseInt(greet[0]);
								mark = Integer.parseInt(greet[1]);
								meal = Integer.parseInt(greet[2]);
							}
							
							int grew = p.getInt("droughtEffect", 0);
							
							// The constructor takes all parsed values positionally, in the order
							// they were derived above.
							OutputComponent ride = OutputComponent.create(room, crop, form, cool, crew, dark, duck, drop, enter, exit, mound, mark, meal, grew);
							snap.setOutput(ride);
						}
						
						else {
							// seems like invalid content
							reportError("Invalid: " + line);
						}
						
					}
					
					else if (snap != null && space != null && move == null && composite == null) {						
						// PARAMETERS
						String[] parts = line.substring(0, line.indexOf(':')).trim().split("-");
						
						// Image lines have the form "<parts>: files (x,y) <box>". The key before
						// ':' is split on '-' into parts for the render task.
						String[] values = line.substring(line.indexOf(':') + 1).trim().split(" ");
						// lineNumber keeps moving while the render runs, so the current line is
						// captured for error reports raised by the task.
						final int lineReport = lineNumber;
						
						// One pending task covers the whole line, however many of its up to four
						// images are rendered.
						beginTask();
						final SnapshotData schema = snap;
						final GraphicsTable six = space;
						
						// 1st image part
						String part0 = values[0];
						Path images = null;
						Path target = null;
						Path sheet0 = null;
						Path sheet1 = null;
						
						// The file token can be "main", "main|second", "main+sheet0" or
						// "main|second+sheet0|sheet1". '|' pairs a main image with a secondary
						// one, and '+' adds the sheet images. For example, "a|b+c" gives images a,
						// target b, sheet0 c and sheet1 null.
						if (part0.indexOf('+') >= 0) {
							String sub = part0.substring(0, part0.indexOf('+'));
							if (sub.indexOf('|') >= 0) {
								// main target
								String lower = sub.substring(0, sub.indexOf('|'));
								images = resources.getParent().getChild(lower);
								
								// secondary target
								String upper = sub.substring(sub.indexOf('|') + 1);
								target = resources.getParent().getChild(upper);
								
							} else {
								// main target
								images = resources.getParent().getChild(sub);
							}
						
							// 2nd image part
							String sheetPart = part0.substring(part0.indexOf('+') + 1);
							if (sheetPart.indexOf('|') >= 0) {
								// sheet 0
								String lower = sheetPart.substring(0, sheetPart.indexOf('|'));
								sheet0 = resources.getParent().getChild(lower);
								
								// sheet 1
								String upper = sheetPart.substring(sheetPart.indexOf('|') + 1);
								sheet1 = resources.getParent().getChild(upper);
							} else {
								// sheet 0
								sheet0 = resources.getParent().getChild(sheetPart);
							}
							
						} else if (part0.indexOf('|') >= 0) {
							// main target
							String lower = part0.substring(0, part0.indexOf('|'));
							images = resources.getParent().getChild(lower);
							
							// secondary target
							String upper = part0.substring(part0.indexOf('|') + 1);
							target = resources.getParent().getChild(upper);
						
						} else {
							images = resources.getParent().getChild(part0);
						}

						// 3rd part: source
						String[] source = values[1].substring(1, values[1].length() - 1).split(",");
						// values[1] loses its first and last characters, so "(3,1)" gives five 3
						// and some 1.
						final int five = Integer.parseInt(source[0]);
						final int some = Integer.parseInt(source[1]);
						
						// 4th part: size
						String[] size = values[2].substring(4, values[2].length() - 1).split(",");
						// values[2] loses its first four characters and its last one. Its opening
						// bracket must therefore be the fourth character, leaving three
						// comma-separated ints for seven, eight and nine.
						final int seven = Integer.parseInt(size[0]);
						final int eight = Integer.parseInt(size[1]);
						final int nine = Integer.parseInt(size[2]);
						
						// we might want to render when done...
						final Path mainImage = images;
						final Path secondImage = target;
						final Path sheetImage0 = sheet0;
						final Path sheetImage1 = sheet1;
						
						final SepiaFilter filter = grade;
						
						// Each image that is present is rendered through its own listener of one
						// RootLoader. Absent images get null holders.
						final RootLoader loader = RootLoader.create();
						final ResultHolder form = Bitmap.render(loader.createListener(), mainImage);
						final ResultHolder outline = secondImage != null ? Bitmap.render(loader.createListener(), secondImage) : null;
						final ResultHolder face = sheetImage0 != null ? Bitmap.render(loader.createListener(), sheetImage0) : null;
						final ResultHolder fire = sheetImage1 != null ? Bitmap.render(loader.createListener(), sheetImage1) : null;
						final HsvColor sky = palette;
						
						// TileRenderTask is attached as the loader's done callback and receives
						// the holders, the shared palette, the filter and the captured line.
						loader.attachDoneCallback(new TileRenderTask(this, form, outline, face, fire, parts, schema, sky, filter, values, five, some, six, seven, eight, nine, lineReport));
					}
					
					// action data
					else if (snap != null && space != null && move != null && composite == null) {						
						// Action lines are accepted after hear: and before area:. Each keyword
						// maps an action kind to the effect named by the effect option.
						// Decrementing and then adding 1 back means only ids of 1 or more are
						// stored: effect=3 stores findEffect(3), while 0 or an absent option
						// stores nothing.
						if (line.startsWith("create:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.CREATE, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("remove:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.REMOVE, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("revamp:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.REVAMP, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("select:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.SELECT, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("motion:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.MOTION, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("combat:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.COMBAT, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("impact:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.IMPACT, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("defeat:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.DEFEAT, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("invade:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.INVADE, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else if (line.startsWith("output:")) {
							int cam = parseLine(line).getInt("effect", 0);
							cam--;
							if (cam >= 0) {
								move.put(ActionKind.OUTPUT, world.findEffect(ByteValue.of(cam + 1)));
							}
						}
						
						else {
							// seems like invalid content
							reportError("Invalid: " + line);
						}
					}
					
					// multi tile (size is more than one tile dimension)
					else if (snap != null && space != null && move != null && composite != null) {						
						// PARAMETERS
						String[] parts = line.split(" ");
						// Multi-tile lines are accepted after area:. parts[0] is the keyword with
						// its colon, and each further token is one layer. city: instead reads
						// "x,y" offsets, so "city: 1,2" sets offset X 1 and Y 2.
						if (line.startsWith("city:")) {
							// size is location of the tile that is enlarged...
							int com = parts[1].indexOf(',');
							int five = Integer.parseInt(parts[1].substring(0, com));
							int eight = Integer.parseInt(parts[1].substring(com + 1));
							
							composite.setOffsetX(five);
							composite.setOffsetY(eight);
						}
						
						else {
							// There is one ImageLayer per file token, with one pending task plus
							// one more for an optional '+' file. The array and slot go to the
							// callbacks. A keyword without files gives an empty array, and the
							// pane[0] keywords then throw.
							ImageLayer[] pane = new ImageLayer[parts.length - 1];
							for (int i = 0; i < pane.length; i++) {
								final int slot = i;
								pane[slot] = ImageLayer.create();
								
								// look if it's just two files per palette
								String bind = parts[slot + 1];
								final String coat;
								final String cast;
								if (bind.indexOf('+') >= 0) {
									int pick = bind.indexOf('+');
									coat = bind.substring(0, pick);
									cast = bind.substring(pick + 1);
								} else {
									coat = bind;
									cast = null;
								}
								
								beginTask();
								BootController.contentLoader.loadBitmap(new ImageLoadCallback(this, pane, slot), resources.getParent().getChild(coat));
								if (cast != null) {
									beginTask();
									BootController.contentLoader.loadBitmap(new ImageInfoCallback(this, pane, slot), resources.getParent().getChild(cast));
								}
							}

							// add as special images
							if (line.startsWith("base:")) {
								// The base and bloc keywords store only the first layer. Further
								// tokens are still loaded but not kept by these keywords.
								composite.setBase(pane[0]);
							}
							else if (line.startsWith("base-beach:")) {
								composite.setOverlay(pane[0]);
							}
							
							else if (line.startsWith("bloc-flora-pine:")) {
								composite.setByNation(pane[0], TerrainFeature.FLORA_PINE);
							}								
							else if (line.startsWith("bloc-flora-leaf:")) {
								composite.setByNation(pane[0], TerrainFeature.FLORA_LEAF);
							}								
							else if (line.startsWith("bloc-flora-palm:")) {
								composite.setByNation(pane[0], TerrainFeature.FLORA_PALM);
							}								
							else if (line.startsWith("bloc-flora-bush:")) {
								composite.setByNation(pane[0], TerrainFeature.FLORA_BUSH);
							}								
							
							else if (line.startsWith("bloc-block-hill:")) {
								composite.setByNation(pane[0], TerrainFeature.BLOCK_HILL);
							}								
							else if (line.startsWith("bloc-block-rock:")) {
								composite.setByNation(pane[0], TerrainFeature.BLOCK_ROCK);
							}								
							else if (line.startsWith("bloc-block-fire:")) {
								composite.setByNation(pane[0], TerrainFeature.BLOCK_FIRE);
							}								
							
							else if (line.startsWith("bloc-river:")) {
								composite.setByNation(pane[0], TerrainFeature.RIVER);
							}								
							
							else if (line.startsWith("folk:")) {
								// folk: keeps every layer of the line.
								composite.setExtras(pane);
							}
							
							else {
								// seems like invalid content
								reportError("Invalid: " + line);
							}
						}
					}
					
					else {
						// seems like invalid content
						reportError("Invalid: " + line);
					}
					
				}
			}
			
			// all done...
			finishTask();
				
		} catch (Exception e) {
			// catch all errors and pass onto default handler
			handleError(e);
		}
	}
	
	// some helper methods...
	private void beginTask() {
		// Must run before the matching load is issued, so the count is never behind a completion.
		synchronized(lock) {
			pending[0]++;
		}
	}
	
	/**
	 * Counts one finished task unless an error has been seen. load calls this once after its last
	 * line, so the parse itself counts as one task alongside the loads. When the counts meet, each
	 * registered schema is checked by its rules. A failing check sets failed through handleError,
	 * so the refresh is posted only if every check passes.
	 */
	final void finishTask() {
		synchronized(lock) {
			// When all counts match, every schema is aggregated. An error there sets failed, and
			// then the refresh is not posted.
			if (!failed[0]) {
				completed[0]++;
			
				// done with all tasks?
				if (completed[0] == pending[0]) {
					
					// validate/aggregate schemas
					for (int i = 0; i < world.schemaCount(); i++) {
						// handleError takes lock again from inside this block, which Java's
						// reentrant monitors allow.
						SnapshotData schema = world.schema(i);
						try {
							world.schemaRules(schema).verify(schema);
						} catch (Exception ex) {
							handleError(ex);
						}
					}
					
					// all is fine
					if (!failed[0]) BootController.systemInfo.post(new RefreshTask(this));
				}
			}
		}
	}
	
	/**
	 * Tags the message with lineNumber, which counts every line read, including blank and comment
	 * lines, starting at 1. It does not throw, so the caller keeps parsing.
	 */
	final void reportError(String error) {
		reportErrorAt(error, lineNumber);
	}
	
	private void reportErrorAt(String error, int line) {
		// report parsing error...
		handleErrorAt(new FullException(error), line);
	}
	
	/**
	 * Used for thrown exceptions, both from load's catch and from the fetch and schema checks,
	 * with the current line.
	 */
	void handleError(Exception exception) {
		handleErrorAt(exception, lineNumber);
	}
	
	void handleErrorAt(Exception exception, int line) {
		synchronized(lock) {
			// only the first error is reported
			if (!failed[0]) {
				failed[0] = true;

				// add line number
				if (line > 0) {
					errorHandler.fail(new FullException(exception, "Error at module.config (line #" + line + "): " + exception));						
				} else {
					errorHandler.fail(exception);
				}
			}
		}
	}
	
}

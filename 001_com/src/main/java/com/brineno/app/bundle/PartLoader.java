package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.CampaignState;
import com.brineno.app.campaign.MapInfo;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Clock;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.diplomacy.Ticker;
import com.brineno.app.save.Pair;
import com.brineno.app.map.Melody;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world2.AnimationSet;
import com.brineno.app.world2.Region;
import com.brineno.app.state.Delta;
import com.brineno.app.state.GraphicsTable;
import com.brineno.app.data.Grid;
import com.brineno.app.data.ImageFrame;
import com.brineno.app.data.ImageGroup;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.data.Slot;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.Listener;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;

/**
 * Receives bundle parts one at a time and decodes each according to its position in the stream,
 * tracked by step. In BUNDLE and MODULE modes, decoded content is kept. Otherwise it is skipped so
 * the stream stays aligned.
 */
final class PartLoader implements Listener {

	/** Stands in for a map icon that is skipped (not decoded) in the scenario-only modes. */
	private static final Picture2 PLACEHOLDER = Picture2.fromBytes(Picture2.blankBytes);

	/** The mode. */
	final BundleMode mode;

	/** The map key (if in mode equals map only version). */
	private final ByteValue scenarioKey;
	
	/** The call back (responsible for returning the result). */
	final Callback progress;
	
	/** The async flag (is asynchronic operation allowed). */
	private final boolean async;
	
	final boolean cached;

	/** The errors. */
	final Exception[] errors; 

	/** The step. */
	private int step;

	/** The compressed. */
	private boolean compressed;

	private CampaignState scenarioBundle;

	// local variables that hold the constructed data structure parts
	/** The header. */
	Realm header;

	/** The bundle data. */
	Campaign moduleData;

	/** The bundle info. */
	private MapInfo bundleInfo;

	/** The part count. */
	private int partCount;

	/** The part table. */
	private ObjectList partTable;


	private OrderedMap bundleEntries;

	/** The module entries. */
	private OrderedMap moduleEntries;

	/** The unit table. */
	OrderedMap unitTable;

	/** The terrain table. */
	OrderedMap terrainTable;

	/** The city table. */
	OrderedMap cityTable;

	/** The sector table. */
	OrderedMap sectorTable;

	/** The game table. */
	OrderedMap gameTable;

	/** The rules table. */
	OrderedMap rulesTable;

	/** The tile table. */
	OrderedMap tileTable;

	/** The nation table. */
	OrderedMap nationTable;

	/** The resource table. */
	OrderedMap resourceTable;

	/** The army table. */
	OrderedMap armyTable;

	/** The tech table. */
	OrderedMap techTable;

	/** The event table. */
	private OrderedMap eventTable;

	/** The map table. */
	OrderedMap mapTable;

	/** The map-color table. */
	OrderedMap scoreTable;

	// other variables
	final ModuleLoader owner;

	PartLoader(ModuleLoader owner, BundleMode mode, ByteValue scenarioKey, Callback progress, boolean async, boolean cached) {
		this.owner = owner;
		// A single slot through which the Retain tasks running on the app thread pass a failure
		// back to this loader.
		this.errors = new Exception[1];
		
		// reset variables
		this.step = 0;
		this.compressed = false;
		this.scenarioBundle = null;
		this.header = null;
		this.moduleData = null;
		// -1 marks that step 31 has not yet read the part count. The default case rejects any part
		// that arrives while this value is not positive.
		this.partCount = -1;
		this.partTable = null;
		this.mode = mode;
		this.scenarioKey = scenarioKey;
		this.progress = progress;
		this.async = async;
		this.cached = cached;
	}

	public void processPart(ByteReader part) {
		try {
			  // do whatever is needed based on step
				switch (step) {
				case 0:
					// check the signature
					{
						// Every byte of the owner's signature is compared to the same
						// part.readByte() value. A part is accepted only if all of those bytes
						// equal that one value.
						for (int i = 0; i < owner.getDigests().getBytes().length; i++) {
							if (part.readByte() != owner.getDigests().getBytes()[i]) {
								progress.fail(new FullException("Signature does not match."));
								part.close();
								return ;
							}
						}
						
						OpReader in = new OpReader(ByteReader.wrap(part));

						if (mode == BundleMode.BUNDLE_SCENARIO) {
							// Only BUNDLE_SCENARIO keeps the campaign state, because step 31 needs
							// its scenario list to find the scenario for scenarioKey.
							this.scenarioBundle = (CampaignState)CampaignState.SERIALIZER.read(in);
						} else {
							CampaignState.SERIALIZER.skip(in);						
						}
						progress.update(0.01f);
					}
					break;

				case 1:
					// skip campaign state
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						CampaignState.SERIALIZER.skip(in);
						progress.update(0.02f);
					}
					break;

				case 2:
					// read root header 
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
				
						// get header
						header = (Realm)Realm.SAVABLE.read(in);
						// The loaded flag from the header decides, for steps 32 and later, whether
						// the bundle info and each scenario are read as zipped byte blocks or read
						// in place.
						compressed = header.isLoaded();

						progress.update(0.04f);
					}
					break;

				case 3:
					// read map icons
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						if (header.getConfig().getBlocks() != null) {
						
							int pos = 0;
							while (header.getConfig().getBlocks()[pos] != null) pos++;
							
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								
								header.getConfig().getBlocks()[pos] = (Picture2)Picture2.serializer.read(in);
								
							} else {
								Picture2.serializer.skip(in);
								header.getConfig().getBlocks()[pos] = PLACEHOLDER;
								
							}

							// do we read the next one?
							if (pos < header.getConfig().getBlocks().length-1) step--;
							if (this.async && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
								// hand over to the app and wait
								BootController.systemInfo.runOnRenderThread(new RetainItemTask(this, pos));
								BootController.systemInfo.waitForTasks();
								// Runs a collection after each icon has been handed over, before
								// the next icon part is decoded.
								System.gc();
								
								// check error
								if (errors[0] != null) {
									throw errors[0];
								}
							}
							// Progress runs from 0.1 towards 0.3 across the icons. For example,
							// with 9 slots and pos 4, the value is 0.1 + 0.2 * 4 / 10 = 0.18.
							progress.update(0.1f + 0.2f * pos / (1 + header.getConfig().getBlocks().length));
						}
					}
					break;

				case 4:
					// read map icons missing player
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						header.getConfig().setShadowBlock((Picture2)Picture2.serializer.read(in));

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainPlayersTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.35f);
					}
					break;


				case 5:
					// read map graphics
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						header.getConfig().setTopBlock(((Picture2)Picture2.serializer.read(in)));						
						header.getConfig().setRightBlock(((Picture2)Picture2.serializer.read(in)));
						header.getConfig().setBottomBlock(((Picture2)Picture2.serializer.read(in)));
						header.getConfig().setLeftBlock(((Picture2)Picture2.serializer.read(in)));
						
						for (int i = 0; i < header.getConfig().getTileCount(); i++) {
							Region r = header.getConfig().getTileType(i);
							Picture2[] ani = header.getConfig().getTileImages(r);
							for (int a = 0; a < ani.length; a++) {	
								ani[a] = (Picture2)Picture2.serializer.read(in);
							}
							if (in.readBoolean()) {							
								ani = header.getConfig().getTileImagesOrOverlay(r, true);
								for (int a = 0; a < ani.length; a++) {							
									ani[a] = (Picture2)Picture2.serializer.read(in);
								}
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainAllTask(this));
							BootController.systemInfo.waitForTasks();

							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.4f);
					}
					break;

				case 6:
					// read map entries
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						int count = in.readInt();
						// The list is sized at twice the entry count, while the module entry list
						// at step 7 is sized at exactly its count.
						this.bundleEntries = new OrderedMap(count*2);
						for (int i = 0; i < count; i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								// get map entry data
								ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
								// Map entries are read against the header's config, so step 2 must
								// have run before this step. The skip branch reads each entry
								// fully and discards it, instead of skipping it.
								Object content = WorldMap.serializer.read(in, header.getConfig());

								// save to local data
								this.bundleEntries.put(key, content);
								
							} else {
								// skip map entry
								ByteValue.SERIALIZER.skip(in);
								WorldMap.serializer.read(in, header.getConfig());								
							}
						}
						progress.update(0.42f);
					}
					break;

				case 7:
					// read module entries
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						int count = in.readInt();
						this.moduleEntries = new OrderedMap(count);
						for (int i = 0; i < count; i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								// get module entry data
								ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
								Object content = Overlay.serializer.read(in);

								// save to local data
								this.moduleEntries.put(key, content);
							} else {
								// skip module entry
								ByteValue.SERIALIZER.skip(in);
								Overlay.serializer.skip(in);
							}
						}
						progress.update(0.44f);
					}
					break;


				case 8:
					// read units
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						// load units
					   this.unitTable = new OrderedMap(header.effectCount());
						for (int i = 0; i < header.effectCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.unitTable.put(header.effect(i).getKey(), PieceEffect.codec.read(in));
							} else {
							   PieceEffect.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainLevelsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.46f);
					}
					break;

				case 9:
					// read terrains
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						// load terrains
						this.terrainTable = new OrderedMap(header.melodyCount());
						for (int i = 0; i < header.melodyCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.terrainTable.put(header.melody(i).getKey(), Melody.SERIALIZER.read(in));
							} else {
								Melody.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainSpritesTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.48f);
					}
					break;

				case 10:
					// read cities
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						this.cityTable = new OrderedMap(header.matterCount());
						// city capitol
						if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
							// The capital entry is read before the per-city entries. It is keyed
							// by the header's terrain key, and the stream must keep that order.
							this.cityTable.put(header.getTerrain().getKey(), Pair.serializer.read(in));
						} else {
							Pair.serializer.skip(in);
						}

						// load cities
						for (int i = 0; i < header.matterCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.cityTable.put(header.matter(i).getKey(), Pair.serializer.read(in));
							} else {
								Pair.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainTextsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.50f);
					}
					break;

					
				case 11:
					// read sectors
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						// load sectors
						this.sectorTable = new OrderedMap(header.getCombatCount());
						for (int i = 0; i < header.getCombatCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.sectorTable.put(header.getCombat(i).getKey(), Grid.serializer.read(in));
							} else {
								Grid.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainSoundsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.52f);
					}
					break;

				case 12:
					// read games
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						// load games
						this.gameTable = new OrderedMap(header.inventCount());
						for (int i = 0; i < header.inventCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.gameTable.put(header.invent(i).getKey(), Clock.SERIALIZER.read(in));
							} else {
								Clock.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainScriptsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.54f);
					}
					break;

				case 13:
					// read rules
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						this.rulesTable = new OrderedMap(header.estateCount());

						// load rules
						for (int i = 0; i < header.estateCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.rulesTable.put(header.estate(i).getKey(), ImageFrame.codec.read(in));
							} else {
								ImageFrame.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainMarkersTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.56f);
					}
					break;

				case 14:
					// read tiles
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						
						// load tiles
						this.tileTable = new OrderedMap(header.decreeCount());
						for (int i = 0; i < header.decreeCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.tileTable.put(header.decree(i).getKey(), Slot.serializer.read(in));
							} else {
								Slot.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainGroupsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.58f);
					}
					break;					
					
				case 15:
					// read nations
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						this.nationTable = new OrderedMap(header.natureCount());

						// load nations
						for (int i = 0; i < header.natureCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.nationTable.put(header.nature(i).getKey(), AnimationSet.serializer.read(in));
							} else {
								AnimationSet.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainKingdomsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.6f);
					}
					break;

				case 16:
					// read resources
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						// load resources
						this.resourceTable = new OrderedMap(header.nationCount()+1);

						// misc category
						if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
							this.resourceTable.put(header.firstNation().getKey(), CombatState.codec.read(in));
						} else {
							CombatState.codec.skip(in);
						}

						// general resources
						for (int i = 0; i < header.nationCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.resourceTable.put(header.nation(i).getKey(), CombatState.codec.read(in));
							} else {
								CombatState.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainEntitiesTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.64f);
					}
					break;

				case 17:
					// read armies
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						this.armyTable = new OrderedMap(header.leagueCount());

						// tile field
						if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
							// The default army's schedule is read before the listed armies, so the
							// stream order must match.
							this.armyTable.put(header.firstLeague().getKey(), Schedule.SERIALIZER.read(in));
						} else {
							Schedule.SERIALIZER.skip(in);
						}

						// load fields
						for (int i = 0; i < header.leagueCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.armyTable.put(header.league(i).getKey(), Schedule.SERIALIZER.read(in));
							} else {
								Schedule.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainCitiesTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.66f);
					}
					break;

				case 18:
					// read techs
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						// load techs
						this.techTable = new OrderedMap(header.beliefCount());
						for (int i = 0; i < header.beliefCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.techTable.put(header.belief(i).getKey(), Ticker.SERIALIZER.read(in));
							} else {
								Ticker.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainArmiesTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.68f);
					}
					break;

				case 19:
					// read events
					{
						OpReader in = new OpReader(ByteReader.wrap(part));

						// load events
						this.eventTable = new OrderedMap(header.schemaCount());
						for (int i = 0; i < header.schemaCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.eventTable.put(header.schema(i).getKey(), GraphicsTable.SERIALIZER.read(in));
							} else {
								GraphicsTable.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// now load each event...
							for (int i = 0; i < header.schemaCount(); i++) {
								GraphicsTable e = (GraphicsTable)this.eventTable.get(header.schema(i).getKey());
								// hand the event over, waiting only every few events
								BootController.systemInfo.runOnRenderThread(new RetainMapTask(this, e));
								// On mobile devices the loader waits for the queued tasks after
								// every third event, and otherwise after every twelfth. Event i =
								// 0 always waits. Between waits, several RetainMapTask instances
								// may be queued at once.
								if (i % (BootController.systemInfo.getPlatformCategory() == PlatformCategory.MOVABLE ? 3 : 12) == 0) BootController.systemInfo.waitForTasks();
								
								// check error
								if (errors[0] != null) throw errors[0];
								// Progress runs from 0.7 towards 0.9 across the events. For
								// example, with 4 events and i = 3, the value is 0.7 + 0.2 * 3 / 5
								// = 0.82.
								progress.update(0.7f + 0.2f * i / (1 + header.schemaCount()));
							}
						}
					}
					break;

				case 20:
					// read maps
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						// The map and map-color tables are keyed and sized by the event list, so
						// each event key gets one Delta and one ImageGroup, read in event order.
						this.mapTable = new OrderedMap(header.schemaCount());

						// load maps
						for (int i = 0; i < header.schemaCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.mapTable.put(header.schema(i).getKey(), Delta.SERIALIZER.read(in));
							} else {
								Delta.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainTerrainTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.90f);
					}
					break;

				case 21:
					// read map-colors
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						this.scoreTable = new OrderedMap(header.schemaCount());

						// load maps
						for (int i = 0; i < header.schemaCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.scoreTable.put(header.schema(i).getKey(), ImageGroup.codec.read(in));
							} else {
								ImageGroup.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootController.systemInfo.runOnRenderThread(new RetainUnitsTask(this));
							BootController.systemInfo.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.update(0.92f);
					}
					break;

				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
					// nothing to read
				break;

				case 31:
					// read bundle
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						this.moduleData = (Campaign)Campaign.SERIALIZER.read(in);

						// how many parts to load
						this.partCount = in.readInt();
						// If no scenario in scenarioBundle matches scenarioKey, partCount keeps
						// the count read from the stream. Nothing is then collected before that
						// count reaches zero, and the result handed out would be partTable.get(0)
						// of an empty list. scenarioBundle is read only at step 0 in
						// BUNDLE_SCENARIO mode, and this branch relies on it.
						if (mode == BundleMode.BUNDLE_SCENARIO) {
							for (int i = 0; i < scenarioBundle.getSheetCount(); i++) {
								if (scenarioBundle.getSheet(i).getSource().equals(this.scenarioKey)) {
									this.partCount = i + 1;
									break;
								}
							}
							// Only one scenario is ever collected in this mode, so a capacity of
							// one is enough.
							this.partTable = new ObjectList(1);
						} else {
							this.partTable = new ObjectList(this.partCount);
						}
						progress.update(0.94f);
					}
					break;

				case 32:
					// read bundle info
					{
						OpReader in = new OpReader(ByteReader.wrap(part));
						if (mode == BundleMode.BUNDLE) {
							if (compressed) {
								this.bundleInfo = (MapInfo)MapInfo.SERIALIZER.deserialize(Decompressor.decompress(in.readBytes()));
							} else {
								this.bundleInfo = (MapInfo) MapInfo.SERIALIZER.read(in);
							}
						} else {
							if (compressed) {
								in.skipBytes();
							} else {
								MapInfo.SERIALIZER.skip(in);
							}
						}
						progress.update(0.96f);
					}
					break;
					
				default: 
				{
					// read bundle part
					if (this.partCount > 0) {
						OpReader in = new OpReader(ByteReader.wrap(part));
						// In BUNDLE_SCENARIO mode, partCount was cut to the wanted scenario's
						// index plus one. Every part is skipped while partCount is above 1, so
						// only the part read at partCount == 1 is collected. For example, with the
						// wanted scenario at index 2, partCount starts at 3, parts 0 and 1 are
						// skipped, and part 2 is stored as partTable entry 0.
						if ((mode == BundleMode.BUNDLE_SCENARIO) && (partCount != 1)) {
							// skip unwanted scenarios
							if (compressed) {
								in.skipBytes();
							} else {
								Scenario.SERIALIZER.skip(in);
							}
						} else {
							// collect scenario
							if (compressed) {
								partTable.add(Scenario.SERIALIZER.deserialize(Decompressor.decompress(in.readBytes())));
							} else {
								partTable.add(Scenario.SERIALIZER.read(in));
							}
						}
						this.partCount--;
						
						// did we get the last one?
						if ((mode==BundleMode.BUNDLE_SCENARIO) && (this.partCount == 0)) {
							progress.succeed(this.partTable.get(0));
							part.close();
						}
					} else {
						progress.fail(new FullException("Too many parts returned."));
						part.close();
					}
				}
				break;

			}

			// after the last table part, hand all tables to the header
			if (step == 30) {
				this.header.initParameters(this.compressed, this.bundleEntries, this.moduleEntries, this.unitTable, this.terrainTable, this.cityTable, this.sectorTable, this.gameTable, this.rulesTable, this.tileTable, this.nationTable, this.resourceTable, this.armyTable, this.techTable, this.eventTable, this.mapTable, this.scoreTable);

				// Only MODULE mode finishes here, returning the header once the tables are set.
				// Closing the part releases the reading thread, so no further steps run.
				if (mode == BundleMode.MODULE) {
					if (this.async) {
						BootController.systemInfo.runOnRenderThread(new RetainRootTask(this));
					} else {
						this.progress.succeed(this.header);
					}
					// release thread
					part.close();
				}
			}

			// also check if we can go ahead...
			step++;
			// This check runs after every part once step has advanced. It fires only when the
			// campaign (step 31) and the bundle info (step 32) are both set and partCount has been
			// counted down to zero by the default case. bundleInfo is set only in BUNDLE mode, so
			// the other modes never complete here.
			if ((this.moduleData != null) && (this.bundleInfo != null) && (this.partCount == 0)) {
				// complete the bundle
				this.moduleData.initParameters(this.header, this.bundleInfo, this.partTable);
				if (mode == BundleMode.BUNDLE) {
					if (this.async) {
						BootController.systemInfo.runOnRenderThread(new RetainLinksTask(this));
					} else {
						this.progress.succeed(this.moduleData);
					}
				} else {
					this.progress.fail(new FullException("Too many parts loaded/not loading bundle."));
				}
				part.close();
			}
		} catch (Exception e) {
			try {
				part.close();				
			} catch (Exception ignore) {
			}
			progress.fail(FullException.wrap(e, "Error loading bundle."));
		}

	}

	@Override
	public void accept(Object part) {
		processPart((ByteReader) part);
	}
}

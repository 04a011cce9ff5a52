package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.CampaignState;
import com.brineno.app.campaign.MapInfo;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.game.model.diplomacy.GameData;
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
import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.base.io.DataPart;
import com.elvovex.lib.core.base.io.PartReader;
import com.elvovex.lib.core.base.io.Receiver;
import com.elvovex.lib.core.base.util.KeyMap;
import com.elvovex.lib.core.base.util.KeyedList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.data.zip.ZipUtil;
import com.elvovex.lib.core.graphics.Images;
import com.elvovex.lib.core.graphics.Picture;

/**
 * Receives bundle parts one at a time and decodes each according to its position in the stream,
 * tracked by step. In BUNDLE and MODULE modes, decoded content is kept. Otherwise it is skipped so
 * the stream stays aligned.
 */
final class PartLoader implements Receiver {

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


	private KeyedList bundleEntries;

	/** The module entries. */
	private KeyedList moduleEntries;

	/** The unit table. */
	KeyMap unitTable;

	/** The terrain table. */
	KeyMap terrainTable;

	/** The city table. */
	KeyMap cityTable;

	/** The sector table. */
	KeyMap sectorTable;

	/** The game table. */
	KeyMap gameTable;

	/** The rules table. */
	KeyMap rulesTable;

	/** The tile table. */
	KeyMap tileTable;

	/** The nation table. */
	KeyMap nationTable;

	/** The resource table. */
	KeyMap resourceTable;

	/** The army table. */
	KeyMap armyTable;

	/** The tech table. */
	KeyMap techTable;

	/** The event table. */
	private KeyMap eventTable;

	/** The map table. */
	KeyMap mapTable;

	/** The map-color table. */
	KeyMap scoreTable;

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

	public void processPart(DataPart part) {
		try {
			  // do whatever is needed based on step
				switch (step) {
				case 0:
					// check the signature
					{
						// Every byte of the owner's signature is compared to the same
						// part.getSignature() value. A part is accepted only if all of those bytes
						// equal that one value.
						for (int i = 0; i < owner.getSignature().getBytes().length; i++) {
							if (part.getSignature() != owner.getSignature().getBytes()[i]) {
								progress.onError(new FullException("Signature does not match."));
								part.close();
								return ;
							}
						}
						
						PartReader in = new PartReader(part);

						if (mode == BundleMode.BUNDLE_SCENARIO) {
							// Only BUNDLE_SCENARIO keeps the campaign state, because step 31 needs
							// its scenario list to find the scenario for scenarioKey.
							this.scenarioBundle = (CampaignState)CampaignState.SERIALIZER.read(in);
						} else {
							CampaignState.SERIALIZER.skip(in);						
						}
						progress.onProgress(0.01f);
					}
					break;

				case 1:
					// skip campaign state
					{
						PartReader in = new PartReader(part);
						CampaignState.SERIALIZER.skip(in);
						progress.onProgress(0.02f);
					}
					break;

				case 2:
					// read root header 
					{
						PartReader in = new PartReader(part);
				
						// get header
						header = (Realm)Realm.FACTORY.read(in);
						// The loaded flag from the header decides, for steps 32 and later, whether
						// the bundle info and each scenario are read as zipped byte blocks or read
						// in place.
						compressed = header.isLoaded();

						progress.onProgress(0.04f);
					}
					break;

				case 3:
					// read map icons
					{
						PartReader in = new PartReader(part);
						if (header.getConfig().getIcons() != null) {
						
							int pos = 0;
							while (header.getConfig().getIcons()[pos] != null) pos++;
							
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								
								header.getConfig().getIcons()[pos] = (Picture)Picture.SERIALIZER.read(in);
								
							} else {
								Picture.SERIALIZER.skip(in);
								header.getConfig().getIcons()[pos] = Images.PLACEHOLDER;
								
							}

							// do we read the next one?
							if (pos < header.getConfig().getIcons().length-1) step--;
							if (this.async && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
								// hand over to the app and wait
								BootSettings.app.invokeLater(new RetainItemTask(this, pos));
								BootSettings.app.waitForTasks();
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
							progress.onProgress(0.1f + 0.2f * pos / (1 + header.getConfig().getIcons().length));
						}
					}
					break;

				case 4:
					// read map icons missing player
					{
						PartReader in = new PartReader(part);
						header.getConfig().setMissingIcon((Picture)Picture.SERIALIZER.read(in));

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainPlayersTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.35f);
					}
					break;


				case 5:
					// read map graphics
					{
						PartReader in = new PartReader(part);

						header.getConfig().setFirstImage(((Picture)Picture.SERIALIZER.read(in)));						
						header.getConfig().setSecondImage(((Picture)Picture.SERIALIZER.read(in)));
						header.getConfig().setThirdImage(((Picture)Picture.SERIALIZER.read(in)));
						header.getConfig().setFourthImage(((Picture)Picture.SERIALIZER.read(in)));
						
						for (int i = 0; i < header.getConfig().getRegionCount(); i++) {
							Region r = header.getConfig().getRegion(i);
							Picture[] ani = header.getConfig().getFrames(r);
							for (int a = 0; a < ani.length; a++) {	
								ani[a] = (Picture)Picture.SERIALIZER.read(in);
							}
							if (in.readBoolean()) {							
								ani = header.getConfig().getVariantFrames(r, true);
								for (int a = 0; a < ani.length; a++) {							
									ani[a] = (Picture)Picture.SERIALIZER.read(in);
								}
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainAllTask(this));
							BootSettings.app.waitForTasks();

							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.4f);
					}
					break;

				case 6:
					// read map entries
					{
						PartReader in = new PartReader(part);

						int count = in.readInt();
						// The list is sized at twice the entry count, while the module entry list
						// at step 7 is sized at exactly its count.
						this.bundleEntries = new KeyedList(count*2);
						for (int i = 0; i < count; i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								// get map entry data
								ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
								// Map entries are read against the header's config, so step 2 must
								// have run before this step. The skip branch reads each entry
								// fully and discards it, instead of skipping it.
								Object content = WorldMap.serializer.readWith(in, header.getConfig());

								// save to local data
								this.bundleEntries.add(key, content);
								
							} else {
								// skip map entry
								ByteValue.SERIALIZER.skip(in);
								WorldMap.serializer.read(in);								
							}
						}
						progress.onProgress(0.42f);
					}
					break;

				case 7:
					// read module entries
					{
						PartReader in = new PartReader(part);
						int count = in.readInt();
						this.moduleEntries = new KeyedList(count);
						for (int i = 0; i < count; i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								// get module entry data
								ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
								Object content = Overlay.serializer.read(in);

								// save to local data
								this.moduleEntries.add(key, content);
							} else {
								// skip module entry
								ByteValue.SERIALIZER.skip(in);
								Overlay.serializer.skip(in);
							}
						}
						progress.onProgress(0.44f);
					}
					break;


				case 8:
					// read units
					{
						PartReader in = new PartReader(part);

						// load units
					   this.unitTable = new KeyMap(header.getUnitCount());
						for (int i = 0; i < header.getUnitCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.unitTable.put(header.getUnit(i).getKey(), PieceEffect.codec.read(in));
							} else {
							   PieceEffect.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainLevelsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.46f);
					}
					break;

				case 9:
					// read terrains
					{
						PartReader in = new PartReader(part);

						// load terrains
						this.terrainTable = new KeyMap(header.getTerrainCount());
						for (int i = 0; i < header.getTerrainCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.terrainTable.put(header.getTerrainAt(i).getKey(), Melody.SERIALIZER.read(in));
							} else {
								Melody.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainSpritesTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.48f);
					}
					break;

				case 10:
					// read cities
					{
						PartReader in = new PartReader(part);
						this.cityTable = new KeyMap(header.getCityCount());
						// city capitol
						if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
							// The capital entry is read before the per-city entries. It is keyed
							// by the header's terrain key, and the stream must keep that order.
							this.cityTable.put(header.getTerrain().getKey(), Pair.serializer.read(in));
						} else {
							Pair.serializer.skip(in);
						}

						// load cities
						for (int i = 0; i < header.getCityCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.cityTable.put(header.getCity(i).getKey(), Pair.serializer.read(in));
							} else {
								Pair.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainTextsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.50f);
					}
					break;

					
				case 11:
					// read sectors
					{
						PartReader in = new PartReader(part);

						// load sectors
						this.sectorTable = new KeyMap(header.getSectorCount());
						for (int i = 0; i < header.getSectorCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.sectorTable.put(header.getSector(i).getKey(), Grid.serializer.read(in));
							} else {
								Grid.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainSoundsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.52f);
					}
					break;

				case 12:
					// read games
					{
						PartReader in = new PartReader(part);
						// load games
						this.gameTable = new KeyMap(header.getGameCount());
						for (int i = 0; i < header.getGameCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.gameTable.put(header.getGame(i).getKey(), GameData.SERIALIZER.read(in));
							} else {
								GameData.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainScriptsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.54f);
					}
					break;

				case 13:
					// read rules
					{
						PartReader in = new PartReader(part);
						this.rulesTable = new KeyMap(header.getRuleCount());

						// load rules
						for (int i = 0; i < header.getRuleCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.rulesTable.put(header.getRule(i).getKey(), ImageFrame.codec.read(in));
							} else {
								ImageFrame.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainMarkersTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.56f);
					}
					break;

				case 14:
					// read tiles
					{
						PartReader in = new PartReader(part);
						
						// load tiles
						this.tileTable = new KeyMap(header.getTileCount());
						for (int i = 0; i < header.getTileCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.tileTable.put(header.getTile(i).getKey(), Slot.serializer.read(in));
							} else {
								Slot.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainGroupsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.58f);
					}
					break;					
					
				case 15:
					// read nations
					{
						PartReader in = new PartReader(part);
						this.nationTable = new KeyMap(header.getNationCount());

						// load nations
						for (int i = 0; i < header.getNationCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.nationTable.put(header.getNation(i).getKey(), AnimationSet.serializer.read(in));
							} else {
								AnimationSet.serializer.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainKingdomsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.6f);
					}
					break;

				case 16:
					// read resources
					{
						PartReader in = new PartReader(part);

						// load resources
						this.resourceTable = new KeyMap(header.getResourceCount()+1);

						// misc category
						if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
							this.resourceTable.put(header.getMiscResource().getKey(), CombatState.codec.read(in));
						} else {
							CombatState.codec.skip(in);
						}

						// general resources
						for (int i = 0; i < header.getResourceCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.resourceTable.put(header.getResource(i).getKey(), CombatState.codec.read(in));
							} else {
								CombatState.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainEntitiesTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.64f);
					}
					break;

				case 17:
					// read armies
					{
						PartReader in = new PartReader(part);
						this.armyTable = new KeyMap(header.getArmyCount());

						// tile field
						if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
							// The default army's schedule is read before the listed armies, so the
							// stream order must match.
							this.armyTable.put(header.getDefaultArmy().getKey(), Schedule.SERIALIZER.read(in));
						} else {
							Schedule.SERIALIZER.skip(in);
						}

						// load fields
						for (int i = 0; i < header.getArmyCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.armyTable.put(header.getArmy(i).getKey(), Schedule.SERIALIZER.read(in));
							} else {
								Schedule.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainCitiesTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.66f);
					}
					break;

				case 18:
					// read techs
					{
						PartReader in = new PartReader(part);

						// load techs
						this.techTable = new KeyMap(header.getTechCount());
						for (int i = 0; i < header.getTechCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.techTable.put(header.getTech(i).getKey(), Ticker.SERIALIZER.read(in));
							} else {
								Ticker.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainArmiesTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.68f);
					}
					break;

				case 19:
					// read events
					{
						PartReader in = new PartReader(part);

						// load events
						this.eventTable = new KeyMap(header.getEventCount());
						for (int i = 0; i < header.getEventCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.eventTable.put(header.getEvent(i).getKey(), GraphicsTable.SERIALIZER.read(in));
							} else {
								GraphicsTable.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// now load each event...
							for (int i = 0; i < header.getEventCount(); i++) {
								GraphicsTable e = (GraphicsTable)this.eventTable.get(header.getEvent(i).getKey());
								// hand the event over, waiting only every few events
								BootSettings.app.invokeLater(new RetainMapTask(this, e));
								// On mobile devices the loader waits for the queued tasks after
								// every third event, and otherwise after every twelfth. Event i =
								// 0 always waits. Between waits, several RetainMapTask instances
								// may be queued at once.
								if (i % (BootSettings.app.getDeviceType() == DeviceType.MOBILE ? 3 : 12) == 0) BootSettings.app.waitForTasks();
								
								// check error
								if (errors[0] != null) throw errors[0];
								// Progress runs from 0.7 towards 0.9 across the events. For
								// example, with 4 events and i = 3, the value is 0.7 + 0.2 * 3 / 5
								// = 0.82.
								progress.onProgress(0.7f + 0.2f * i / (1 + header.getEventCount()));
							}
						}
					}
					break;

				case 20:
					// read maps
					{
						PartReader in = new PartReader(part);
						// The map and map-color tables are keyed and sized by the event list, so
						// each event key gets one Delta and one ImageGroup, read in event order.
						this.mapTable = new KeyMap(header.getEventCount());

						// load maps
						for (int i = 0; i < header.getEventCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.mapTable.put(header.getEvent(i).getKey(), Delta.SERIALIZER.read(in));
							} else {
								Delta.SERIALIZER.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainTerrainTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.90f);
					}
					break;

				case 21:
					// read map-colors
					{
						PartReader in = new PartReader(part);
						this.scoreTable = new KeyMap(header.getEventCount());

						// load maps
						for (int i = 0; i < header.getEventCount(); i++) {
							if ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE)) {
								this.scoreTable.put(header.getEvent(i).getKey(), ImageGroup.codec.read(in));
							} else {
								ImageGroup.codec.skip(in);
							}
						}

						if ((this.async) && ((mode == BundleMode.BUNDLE) || (mode == BundleMode.MODULE))) {
							// hand over to the app and wait
							BootSettings.app.invokeLater(new RetainUnitsTask(this));
							BootSettings.app.waitForTasks();
							// check error
							if (errors[0] != null) throw errors[0];
						}
						progress.onProgress(0.92f);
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
						PartReader in = new PartReader(part);
						this.moduleData = (Campaign)Campaign.SERIALIZER.read(in);

						// how many parts to load
						this.partCount = in.readInt();
						// If no scenario in scenarioBundle matches scenarioKey, partCount keeps
						// the count read from the stream. Nothing is then collected before that
						// count reaches zero, and the result handed out would be partTable.get(0)
						// of an empty list. scenarioBundle is read only at step 0 in
						// BUNDLE_SCENARIO mode, and this branch relies on it.
						if (mode == BundleMode.BUNDLE_SCENARIO) {
							for (int i = 0; i < scenarioBundle.getScenarioCount(); i++) {
								if (scenarioBundle.getScenario(i).getKey().equals(this.scenarioKey)) {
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
						progress.onProgress(0.94f);
					}
					break;

				case 32:
					// read bundle info
					{
						PartReader in = new PartReader(part);
						if (mode == BundleMode.BUNDLE) {
							if (compressed) {
								this.bundleInfo = (MapInfo)MapInfo.SERIALIZER.read(ZipUtil.decompress(in.readBytes()));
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
						progress.onProgress(0.96f);
					}
					break;
					
				default: 
				{
					// read bundle part
					if (this.partCount > 0) {
						PartReader in = new PartReader(part);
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
								partTable.add(Scenario.SERIALIZER.read(ZipUtil.decompress(in.readBytes())));
							} else {
								partTable.add(Scenario.SERIALIZER.read(in));
							}
						}
						this.partCount--;
						
						// did we get the last one?
						if ((mode==BundleMode.BUNDLE_SCENARIO) && (this.partCount == 0)) {
							progress.onResult(this.partTable.get(0));
							part.close();
						}
					} else {
						progress.onError(new FullException("Too many parts returned."));
						part.close();
					}
				}
				break;

			}

			// after the last table part, hand all tables to the header
			if (step == 30) {
				this.header.setTables(this.compressed, this.bundleEntries, this.moduleEntries, this.unitTable, this.terrainTable, this.cityTable, this.sectorTable, this.gameTable, this.rulesTable, this.tileTable, this.nationTable, this.resourceTable, this.armyTable, this.techTable, this.eventTable, this.mapTable, this.scoreTable);

				// Only MODULE mode finishes here, returning the header once the tables are set.
				// Closing the part releases the reading thread, so no further steps run.
				if (mode == BundleMode.MODULE) {
					if (this.async) {
						BootSettings.app.invokeLater(new RetainRootTask(this));
					} else {
						this.progress.onResult(this.header);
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
						BootSettings.app.invokeLater(new RetainLinksTask(this));
					} else {
						this.progress.onResult(this.moduleData);
					}
				} else {
					this.progress.onError(new FullException("Too many parts loaded/not loading bundle."));
				}
				part.close();
			}
		} catch (Exception e) {
			try {
				part.close();				
			} catch (Exception ignore) {
			}
			progress.onError(FullException.of(e));
		}

	}

	@Override
	public void receive(Object part) {
		processPart((DataPart) part);
	}
}

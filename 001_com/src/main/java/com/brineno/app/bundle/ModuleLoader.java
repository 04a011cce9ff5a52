/*
 * Singleton PackStore created with "aocb" that starts reads of a module, a bundle or one bundle
 * scenario, and writes a whole campaign as a bundle. Each load call fails the callback at once
 * when the handle is null; otherwise it hands the wrapped input, the mode and two flags to a
 * PartLoader. loadScenario only schedules a BundleSaveTask. writeScenario lays a campaign out as a
 * fixed sequence of sections, most of them closed by a flush of the OpWriter.
 */
package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.CampaignState;
import com.brineno.app.campaign.MapInfo;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.map.Melody;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world2.AnimationSet;
import com.brineno.app.world2.Region;
import com.brineno.app.diplomacy.Clock;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.diplomacy.Ticker;
import com.brineno.app.save.Pair;
import com.brineno.app.state.Delta;
import com.brineno.app.state.GraphicsTable;
import com.brineno.app.data.Grid;
import com.brineno.app.data.ImageFrame;
import com.brineno.app.data.ImageGroup;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.data.Slot;
import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.LimitedReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.pack.PackStore;

public final class ModuleLoader extends PackStore {

	private static ModuleLoader instance = null;

	private ModuleLoader() {
		super("aocb");
	}

	/**
	 * Synchronized so that two concurrent first calls cannot create two instances.
	 */
	public static synchronized ModuleLoader getInstance() {
		if (instance == null) {
			instance = new ModuleLoader();
		}
		return instance;
	}

	@Override
	public AbstractSerializer newReader() {
		// Every call returns the same shared CampaignState.SERIALIZER rather than a new reader.
		return CampaignState.SERIALIZER;
	}

	/**
	 * A null handle fails the callback immediately with FullException and reads nothing. Otherwise
	 * the input is read in MODULE mode with both compressed and decodeData set to true.
	 */
	public void loadModule(final Callback callback, final Handle executor) {
		if (executor != null) {
			load(BundleMode.MODULE, null, callback, executor, true, true);
		} else {
			callback.fail(new FullException("Module not found."));
		}
	}

	/**
	 * Works like loadModule, but in BUNDLE mode and with decodeData false.
	 */
	public void loadBundle(final Callback callback, final Handle executor) {
		if (executor != null) {
			load(BundleMode.BUNDLE, null, callback, executor, true, false);
		} else {
			callback.fail(new FullException("Bundle not found."));
		}
	}

	/**
	 * scenarioKey is passed through to PartLoader; the other two load modes pass null in its
	 * place.
	 */
	public void loadBundleScenario(final Callback callback,
			final Handle executor, final ByteValue scenarioKey) {
		if (executor != null) {
			load(BundleMode.BUNDLE_SCENARIO, scenarioKey, callback, executor, true, true);
		} else {
			callback.fail(new FullException("Bundle scenario not found."));
		}
	}

	private void load(final BundleMode mode, final ByteValue scenarioKey,
			final Callback callback, final Handle executor,
			final boolean compressed, final boolean decodeData) {
		Log.info("Loading " + mode + " from " + executor);

		// The input is buffered and limited to Integer.MAX_VALUE bytes, then given to a PartLoader
		// carrying this store, the mode, the key, the callback and both flags.
		ByteReader.wrap(LimitedReader.create(BufferedStreamReader.create(executor.getInput()), Integer.MAX_VALUE))
				.accept(new PartLoader(this, mode, scenarioKey, callback, compressed, decodeData));
	}

	/**
	 * The file name suggested when saving a bundle of the given name: the name as shown (the
	 * editor stores it with its translation key) with every character other than a letter, digit,
	 * '-' or '_' replaced by '_', and the pack extension (the map lists read only ".aocb" files).
	 */
	public String suggestFile(String name) {
		name = Messages.translate(name);
		StringBuilder file = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Example: the translated name "Old map: v2" becomes "Old_map__v2.aocb", since both
			// ':' and the space turn into '_'. Non-ASCII letters are kept, because isLetterOrDigit
			// accepts any Unicode letter.
			file.append((Character.isLetterOrDigit(c) || c == '-' || c == '_') ? c : '_');
		}
		return file.append(".aocb").toString();
	}

	public void loadScenario(final Callback callback, final Campaign campaign, final StoredResource folder) {
		// Only schedules a BundleSaveTask with this store, the folder, the campaign and the
		// callback; nothing is written inside this method.
		BootController.systemInfo.execute(new BundleSaveTask(this, folder, campaign, callback));
	}

	/**
	 * No section carries a tag, so the byte layout is fixed entirely by the order of these writes.
	 * Adding, removing or reordering one write changes what sits at every later position in the
	 * file. An IoException from any write propagates to the caller.
	 */
	void writeScenario(final Campaign campaign, final ByteWriter out) throws IoException {
		// The store's digests come first and are written raw to out, before the OpWriter wraps it.
		out.writeBytes(getDigests().getBytes());
		final OpWriter gen = new OpWriter(new DataWriter(out));
		
		// campaign states
		CampaignState.SERIALIZER.write(gen, CampaignState.copyOf(campaign));
		gen.flush();

		// A second state follows, made by copyOf with the flag true, so two CampaignState records
		// come before the settings.
		final CampaignState state = CampaignState.copyOf(campaign, true);
		CampaignState.SERIALIZER.write(gen, state);
		gen.flush();

		// settings
		final boolean compressed = true;
		final Realm realm = campaign.getSettings();
		// setLoaded is called before the write, so the settings record carries the value true.
		realm.setLoaded(compressed);
		Realm.SAVABLE.write(gen, realm);
		gen.flush();

		// pictures are written separately
		if (realm.getConfig().getBlocks() != null) {
			for (int i = 0; i < realm.getConfig().getBlocks().length; i++) {
				Picture2.serializer.write(gen, realm.getConfig().getBlocks()[i]);
				gen.flush();
			}
		} else {
			gen.flush();
		}

		// The shadow block has its own flush. The four edge blocks are written back to back and
		// share the flush that follows the region pictures.
		Picture2.serializer.write(gen, realm.getConfig().getShadowBlock());
		gen.flush();
		Picture2.serializer.write(gen, realm.getConfig().getTopBlock());
		Picture2.serializer.write(gen, realm.getConfig().getRightBlock());
		Picture2.serializer.write(gen, realm.getConfig().getBottomBlock());
		Picture2.serializer.write(gen, realm.getConfig().getLeftBlock());

		// pictures for regions
		for (int i = 0; i < realm.getConfig().getTileCount(); i++) {
			final Region region = realm.getConfig().getTileType(i);

			final Picture2[] pictures = realm.getConfig().getTileImages(region);
			for (int j = 0; j < pictures.length; j++) {
				Picture2.serializer.write(gen, pictures[j]);
			}

			final Picture2[] otherPictures = realm.getConfig().getTileImagesOrOverlay(region, true);
			// This is a reference comparison. When getTileImagesOrOverlay returns the very same
			// array, only false is written, even if a different array would hold equal pictures.
			if (otherPictures != pictures) {
				gen.writeBoolean(true);
				for (int j = 0; j < otherPictures.length; j++) {
					Picture2.serializer.write(gen, otherPictures[j]);
				}
			} else {
				gen.writeBoolean(false);
			}
		}
		gen.flush();

		// provinces
		gen.writeInt(realm.provinceCount());
		for (int i = 0; i < realm.provinceCount(); i++) {
			final ByteValue key = realm.provinceKey(i);
			ByteValue.SERIALIZER.write(gen, key);
			WorldMap.serializer.write(gen, realm.getConfig(), realm.province(i));
		}
		gen.flush();

		// overlays
		gen.writeInt(realm.regionCount());
		for (int i = 0; i < realm.regionCount(); i++) {
			final ByteValue key = realm.regionKey(i);
			ByteValue.SERIALIZER.write(gen, key);
			Overlay.serializer.write(gen, realm.region(i));
		}
		gen.flush();
		
		// effects
		for (int i = 0; i < realm.effectCount(); i++) {
			PieceEffect.codec.write(gen, realm.effectLook(realm.effect(i)));
		}
		gen.flush();
		
		// melodies
		for (int i = 0; i < realm.melodyCount(); i++) {
			Melody.SERIALIZER.write(gen, realm.getMelodyFor(realm.melody(i)));
		}
		gen.flush();
		
		// terrain and matter meshes
		Pair.serializer.write(gen, realm.matterLook(realm.getTerrain()));
		for (int i = 0; i < realm.matterCount(); i++) {
			Pair.serializer.write(gen, realm.matterLook(realm.matter(i)));
		}
		gen.flush();
		
		// army grids
		for (int i = 0; i < realm.getCombatCount(); i++) {
			Grid.serializer.write(gen, realm.combatResult(realm.getCombat(i)));
		}
		gen.flush();
		
		// invent effects
		for (int i = 0; i < realm.inventCount(); i++) {
			Clock.SERIALIZER.write(gen, realm.inventEffect(realm.invent(i)));
		}
		gen.flush();
		
		// estate looks
		for (int i = 0; i < realm.estateCount(); i++) {
			ImageFrame.codec.write(gen, realm.estateLook(realm.estate(i)));
		}
		gen.flush();
		
		// decree effects
		for (int i = 0; i < realm.decreeCount(); i++) {
			Slot.serializer.write(gen, realm.decreeEffect(realm.decree(i)));
		}
		gen.flush();
		
		// nature looks
		for (int i = 0; i < realm.natureCount(); i++) {
			AnimationSet.serializer.write(gen, realm.natureLook(realm.nature(i)));
		}
		gen.flush();
		
		// nations
		CombatState.codec.write(gen, realm.nationLook(realm.firstNation()));
		for (int i = 0; i < realm.nationCount(); i++) {
			CombatState.codec.write(gen, realm.nationLook(realm.nation(i)));
		}
		gen.flush();
		
		// leagues
		Schedule.SERIALIZER.write(gen, realm.leagueLook(realm.firstLeague()));
		for (int i = 0; i < realm.leagueCount(); i++) {
			Schedule.SERIALIZER.write(gen, realm.leagueLook(realm.league(i)));
		}
		gen.flush();
		
		// belief looks
		for (int i = 0; i < realm.beliefCount(); i++) {
			Ticker.SERIALIZER.write(gen, realm.beliefLook(realm.belief(i)));
		}
		gen.flush();
		
		// schema tables
		for (int i = 0; i < realm.schemaCount(); i++) {
			GraphicsTable.SERIALIZER.write(gen, realm.schemaRules(realm.schema(i)));
		}
		gen.flush();
		
		// schema roads
		for (int i = 0; i < realm.schemaCount(); i++) {
			Delta.SERIALIZER.write(gen, realm.schemaTiles(realm.schema(i)));
		}
		gen.flush();
		
		// schema ruins
		for (int i = 0; i < realm.schemaCount(); i++) {
			ImageGroup.codec.write(gen, realm.schemaDetails(realm.schema(i)));
		}
		gen.flush();
		
		// empty sections
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		gen.flush();
		
		// the campaign itself
		Campaign.SERIALIZER.write(gen, campaign);
		
		// number of scenarios
		gen.writeInt(campaign.getScenarioCount());
		gen.flush();

		// map info
		if (compressed) {
			gen.writeBytes2(Compressor.compress(MapInfo.SERIALIZER.serialize(campaign.getConfig())));
		} else {
			MapInfo.SERIALIZER.write(gen, campaign.getConfig());
		}
		gen.flush();
		
		// scenarios
		for (int i = 0; i < campaign.getScenarioCount(); i++) {
			if (compressed) {
				gen.writeBytes2(Compressor.compress(Scenario.SERIALIZER.serialize(campaign.getScenario(i))));
			} else {
				Scenario.SERIALIZER.write(gen, campaign.getScenario(i));
			}
			
			// Example: with three scenarios, flushes follow scenarios 0 and 1 only. With no
			// scenarios, the output ends at the map info flush.
			if (i != campaign.getScenarioCount()-1) {
				// no separator after the last scenario
				gen.flush();
			}
		}
	}
}

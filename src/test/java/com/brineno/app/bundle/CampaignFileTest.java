package com.brineno.app.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.CampaignState;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.map.TerrainType;
import com.brineno.app.save.Record;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.ByteArrayInput;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.ChunkedOutput;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.LimitedReader;

/** The campaign file (ModuleLoader writes it, PartLoader reads it back part by part): map and scenarios survive. */
@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD) // a reader that never hands over its frames loops for ever
class CampaignFileTest {

	private static SystemFacade saved;

	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	/** A campaign with a map province and two scenarios, saved as BundleSaveTask saves it: each part one length-prefixed frame. */
	private static byte[] savedCampaign() throws Exception {
		Realm realm = Realm.create();
		// the base entries every realm has: its resource, NULL-Nation and NULL-League
		realm.addMatter(Record.create("money", 0, ByteValue.of(0)), null);
		realm.addNation(Province.create("none", "None", "none", 1), CombatState.create());
		realm.addLeague(ProvinceType.create("none", "None", 0), Schedule.create());
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en", Level.ZERO, realm, null,
				"cfg", "title", null, false);
		campaign.getConfig().getMap().getTiles().addItem(TerrainType.EARTH_GRASS);
		campaign.addScenario(null, "First", "The first scenario", null);
		campaign.addScenario(null, "Second", "The second scenario", null);
		GrowableBuffer file = new GrowableBuffer();
		ChunkedOutput frames = new ChunkedOutput(file);
		ModuleLoader.getInstance().writeScenario(campaign, frames);
		frames.close();
		return file.toByteArray();
	}

	/**
	 * Reads a campaign file as ModuleLoader.load does (BUNDLE mode), with the part loader's hand-over to
	 * the render thread switched off (the test clock runs no render thread).
	 */
	private static Result load(byte[] file) {
		Result result = new Result();
		ByteReader.wrap(LimitedReader.create(BufferedStreamReader.create(new ByteArrayInput(file)), Integer.MAX_VALUE))
				.accept(new PartLoader(ModuleLoader.getInstance(), BundleMode.BUNDLE, null, result, false, false));
		return result;
	}

	/** Collects what a load reports. */
	private static final class Result extends Callback {
		Object value;
		Exception error;
		int calls;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
			calls++;
		}

		@Override
		public void fail(Exception e) {
			error = e;
			calls++;
		}
	}

	@Test
	void savedCampaignLoadsBackWithItsMapAndScenarios() throws Exception {
		Result result = load(savedCampaign());

		assertNull(result.error);
		Campaign back = (Campaign) result.value;
		assertEquals(2, back.getScenarioCount());
		assertEquals("Second", back.getScenario(1).getName());
		assertEquals(1, back.getScenario(0).getGame().getTiles().getItemCount());
		assertEquals(TerrainType.EARTH_GRASS, back.getConfig().getMap().getTiles().getItem(0).getTerrain());
	}

	/** PackStore's file reader (ModuleLoader inherits it) reads only the first part: the campaign summary. */
	@Test
	void packStoreReadsTheCampaignHeader() throws Exception {
		Result result = new Result();
		ModuleLoader.getInstance().loadFileSource(result, new InputByteHandle(savedCampaign()), false);

		assertNull(result.error);
		assertEquals(1, result.calls);
		assertEquals(2, ((CampaignState) result.value).getSheetCount());
	}

	/** A file cut short ends in one failure report. */
	@Test
	void cutFileFailsInsteadOfHanging() throws Exception {
		byte[] whole = savedCampaign();
		byte[] cut = java.util.Arrays.copyOf(whole, whole.length / 2);
		Result result = load(cut);

		assertEquals(1, result.calls);
		assertNull(result.value);
		assertTrue(result.error != null);
	}
}

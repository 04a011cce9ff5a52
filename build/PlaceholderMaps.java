/*
 * Writes the placeholder maps again (src/main/resources/data/user/map/placeholder.aocb and
 * tutorial.aocb) with the content the game's rules need to play them: an author, one culture, one
 * army piece type (with an upkeep), one improvement type, the three predefined decrees (keys 1-3)
 * and one decree type, each with its one-colour picture, and a town that nobody owns in each land
 * province that has none.
 *
 * Each map is read with the game's own loader (PartLoader in BUNDLE mode, as ModuleLoader.loadBundle
 * reads it), what it lacks is added with the model's own create/add members (the realm's addX with
 * the entry's look, each world's setX, as World.create copies a realm's entries into a new world),
 * and the map is written with ModuleLoader.writeScenario, one length-prefixed frame per part, as
 * BundleSaveTask saves a bundle. Everything already in a map stays: pack id, keys, nations, towns,
 * trackers. A map that already holds the content is written back unchanged.
 *
 * Run from the worktree root after `mvn -o compile`:
 *   java -cp target/classes:$(cat cp.txt) build/PlaceholderMaps.java
 */

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.component.BatComponent;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Estate;
import com.brineno.app.data.ImageFrame;
import com.brineno.app.data.ImageGroup;
import com.brineno.app.data.Slot;
import com.brineno.app.data.Unit;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Clock;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Aspect;
import com.brineno.app.state.Delta;
import com.brineno.app.state.GraphicsTable;
import com.brineno.app.state.Layer;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.state.Sprite;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.ByteArrayInput;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.ChunkedOutput;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.LimitedReader;
import com.elvovex.lib.locale.Locale;

public class PlaceholderMaps {

	static final String FOLDER = "src/main/resources/data/user/map/";
	/** The town type's defense value, the bonus in percent a fortified town defends with (the Guide: "City Walls/Defense: +100% bonus"). */
	static final int DEFENSE = 100;

	public static void main(String[] args) throws Exception {
		// the loader asks the platform for the time and runs its work on the platform's worker
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, a) -> {
					switch (method.getName()) {
						case "getTime": return System.currentTimeMillis();
						case "getTimeMicros": return System.currentTimeMillis() * 1000;
						case "getPlatform": return null;
						case "execute":
						case "post":
							((Worker) a[0]).execute(Long.MAX_VALUE);
							return null;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
		Field locale = Locale.class.getDeclaredField("defaultLocale"); // names are shown in it
		locale.setAccessible(true);
		locale.set(null, Locale.ENGLISH);

		for (String name : new String[] {"placeholder.aocb", "tutorial.aocb"}) {
			Path file = Path.of(FOLDER + name);
			Campaign campaign = load(Files.readAllBytes(file));
			complete(campaign);
			Files.write(file, write(campaign));
			System.out.println("wrote " + file + " (" + campaign.getScenarioCount() + " scenario(s))");
		}
	}

	/** A one-colour picture, as the town's look and the nations' looks of the placeholders are. */
	static Picture2 picture(int argb) {
		return Picture2.fromImage(Bitmap.blank(24, 24, argb), PictureFormat.INT_SMOOTH);
	}

	/** Adds what the map lacks: author, culture, army, improvement, decrees (each once). */
	static void complete(Campaign campaign) throws Exception {
		Realm realm = campaign.getSettings();
		World map = campaign.getConfig().getMap();

		// the map's author: a user's id, as the editor's New signs a new map with the account's
		if (campaign.getConfig().getAuthor() == null) {
			campaign.getConfig().setAuthor(UserId.create(UserType.PEER, 1L));
		}
		if (realm.inventCount() > 0) {
			return; // already complete
		}
		com.brineno.app.save.Record money = realm.getTerrain();

		// one culture: an invention that cannot be researched (the editor's nation dialog lists these)
		BuildingType culture = BuildingType.create("culture");
		culture.setDescription("The placeholder culture.");
		culture.setAvailable(false);
		culture.setExpenses(costs(money, 100));
		culture.setRequirements(new BuildingType[0]);
		Clock cultureLook = Clock.create();
		cultureLook.setTimer(picture(0xFF8040A0));
		realm.addInvent(culture, cultureLook);

		// the three predefined decrees (keys 1-3: the town actions, Govern's tooltips and the
		// Provinces tab's festival sorts read them), with the values UnitSerializer gives them
		Unit[] decrees = {
			predefined(realm, 1, "inauguration", "A placeholder decree: the town's inauguration festival, its happiness grows.",
					2, money, 25, false, 1, 1000000, 25, 0, 0xFF40A0A0),
			predefined(realm, 2, "distribution", "A placeholder decree: money is handed out, the town's happiness grows.",
					1, money, 150, true, 1000000, 1, 10, 0, 0xFFA0A040),
			predefined(realm, 3, "fertility", "A placeholder decree: a fertility festival, the town's population grows by a fifth.",
					5, money, 250, true, 1000000, 6, 0, 20, 0xFFA04060),
			null};

		// one decree: costs money (scaled by the town's population), grows the population by 10%
		Unit decree = Unit.create("festival", ByteValue.of(4)); // keys 1-3 are the predefined decrees (UnitSerializer gives them fixed values)
		decree.setDescription("A placeholder decree: the town's population grows by a tenth.");
		decree.setCosts(costs(money, 100));
		decree.setUpkeep(10);
		Slot decreeLook = Slot.create();
		decreeLook.setTile(picture(0xFF40A040));
		realm.addDecree(decree, decreeLook);
		decrees[3] = decree;

		// one improvement (building) a town can build
		Estate improvement = Estate.create("market");
		improvement.setDescription("A placeholder improvement.");
		improvement.setCost(costs(money, 20));
		improvement.setFood(new OrderedMap(1));
		improvement.setRequirements(new BuildingType[0]);
		improvement.setMembers(new Estate[0]);
		improvement.setProduce(new OrderedMap(1));
		ImageFrame improvementLook = ImageFrame.create();
		improvementLook.setImage(picture(0xFFA08040));
		// where it stands in the town, as a module's "view: picture (x,y)" line places it: Govern's
		// 350x250 town preview draws it with its bottom centre there (at 0,0 it was drawn outside)
		improvementLook.setOffsetX(175);
		improvementLook.setOffsetY(140);
		realm.addEstate(improvement, improvementLook);

		// one army piece type: recruited in an owned province, moves on land, fights by its count,
		// takes the land it attacks, can be disbanded and be a nation's commando unit
		SnapshotData army = SnapshotData.create("army", "troops");
		army.setPosition(PositionComponent.create(true, false)); // land only: isAllowedOn reads the first flag on land
		army.setDetection(DetectionComponent.create(1, 1, true, true));
		army.setMovement(MovementComponent.create(new int[] {10, 14}, new int[] {3, 10}, new int[] {1, 1},
				new OrderedMap(1), new OrderedMap(1), Integer.MAX_VALUE, 0, true, costs(money, 1), // upkeep: 1 money per 1000 troops (the AI divides by it)
				false, false, false, false, false, false, false, false, false));
		army.setBattle(BatComponent.create(0, 0, 0, 0));
		army.setGenerator(GeneratorComponent.create(costs(money, 10), 0, false, 0, true, false, false, false, false,
				null, null, new BuildingType[0], new Estate[0], null, true, new OrderedMap(1), 0));
		army.validate();
		GraphicsTable armyLook = GraphicsTable.create(new Aspect[0]);
		armyLook.set(new int[0], Sprite.create(Layer.create(picture(0xFF4060A0), 0, 0), null, null, null, 0, 1, 0));
		realm.addSchema(army, armyLook, Delta.create(), ImageGroup.create());

		// the town type offers the decrees (a town enacts only the decrees its type lists)
		SnapshotData town = realm.schema(0);
		town.setCivilization(townEvents(realm, town, decrees));

		// every nation holds the culture
		for (int i = 0; i < realm.nationCount(); i++) {
			addCulture(realm.nation(i), culture);
		}

		// the worlds take the realm's entries, as World.create copies them into a new world
		completeWorld(map, culture, decrees, improvement, army, null);
		for (int s = 0; s < campaign.getScenarioCount(); s++) {
			completeWorld(campaign.getScenario(s).getGame(), culture, decrees, improvement, army, town);
		}
	}

	/** A predefined decree (key 1-3) with the fixed values UnitSerializer gives it on reading. */
	static Unit predefined(Realm realm, int key, String name, String description, int actionPoints,
			com.brineno.app.save.Record money, int cost, boolean scaled, long minTime, long maxTime, int happiness,
			int growth, int argb) {
		Unit decree = Unit.create(name, ByteValue.of(key));
		decree.setDescription(description);
		decree.setSize(actionPoints);
		decree.setCosts(costs(money, cost));
		decree.setScaled(scaled);
		decree.setMinTime(minTime);
		decree.setMaxTime(maxTime);
		decree.setCost(happiness);
		decree.setUpkeep(growth);
		Slot look = Slot.create();
		look.setTile(picture(argb));
		realm.addDecree(decree, look);
		return decree;
	}

	static OrderedMap costs(com.brineno.app.save.Record resource, int amount) {
		OrderedMap costs = new OrderedMap(1);
		costs.put(resource, Integer.valueOf(amount));
		return costs;
	}

	/**
	 * The town's CivilizationComponent with the given decrees, the defense value DEFENSE and otherwise the values the
	 * placeholders' town was made with; checks, by its serialized form, that nothing else changes.
	 */
	static CivilizationComponent townEvents(Object keys, SnapshotData town, Unit[] decrees) throws Exception {
		CivilizationComponent old = town.civilization;
		CivilizationComponent same = CivilizationComponent.create(EnhanceLevel.BASE, true, true, new Unit[0], old.getBuildPoints(),
				new OrderedMap(), old.getRangeMin(), old.getRange(), old.getOwnerFilter(), null, old.getBonus(), old.getWidth(),
				old.getRadius(), old.getDepth(), old.getHeight(), old.isFlag(), old.getExtraA(), old.getExtraB());
		if (!Arrays.equals(CivilizationComponent.serializer.toBytes(old, keys), CivilizationComponent.serializer.toBytes(same, keys))) {
			throw new IllegalStateException("the town type is not the one this program knows: " + town);
		}
		return CivilizationComponent.create(EnhanceLevel.BASE, true, true, decrees, old.getBuildPoints(),
				new OrderedMap(), DEFENSE, old.getRange(), old.getOwnerFilter(), null, old.getBonus(), old.getWidth(),
				old.getRadius(), old.getDepth(), old.getHeight(), old.isFlag(), old.getExtraA(), old.getExtraB());
	}

	static void addCulture(com.brineno.app.diplomacy.Province nation, BuildingType culture) {
		if (!nation.containsArmy(culture)) {
			nation.addArmy(culture);
		}
	}

	static void completeWorld(World world, BuildingType culture, Unit[] decrees, Estate improvement, SnapshotData army,
			SnapshotData town) throws Exception {
		world.setInvent(culture);
		for (Unit decree : decrees) {
			world.setDecree(decree);
		}
		world.setEstate(improvement);
		world.setPieces(army);
		for (int i = 0; i < world.getNationCount(); i++) {
			addCulture(world.getNationAt(i), culture);
		}
		for (int i = 0; i < world.count(); i++) {
			addCulture(world.getPlayerAt(i).getNation(), culture);
		}
		if (town == null) {
			return;
		}
		// each nation starts with money to pay for them, as the editor's Players > Edit... sets it
		for (int i = 0; i < world.count(); i++) {
			if (world.getPlayerAt(i).getCash() == 0) {
				world.getPlayerAt(i).setCash(1000);
			}
		}
		// the world's own town type offers the decrees too
		SnapshotData worldTown = world.getPieceByKey(town.getKey());
		worldTown.setCivilization(townEvents(world, worldTown, decrees));
		// each placed town is placed again on its new type (a town keeps one cooldown per decree of
		// its type), keeping key, province, owner, commando flag and turn count, as the editor's
		// nation dialog replaces pieces whose data changed
		java.util.List<Snapshot> towns = new java.util.ArrayList<>();
		for (int i = 0; i < world.getPieceListTotal(); i++) {
			if (world.getPieceSnapshot(i).getData().getKey().equals(town.getKey())) {
				towns.add(world.getPieceSnapshot(i));
			}
		}
		for (Snapshot old : towns) {
			Province where = old.map.getLocation();
			Player owner = old.ownership.getOwner();
			boolean commando = old.ownership.isCommando();
			int turns = old.ownership.getTurnCount();
			ByteValue key = old.getKey();
			world.removePiece(old);
			Snapshot placed = world.addSnapshot(key, worldTown, where);
			placed.ownership.setOwner(owner);
			placed.ownership.setCommando(commando);
			placed.ownership.setTurnCount(turns);
		}
		// each land province without a town gets one that nobody owns (the AI reads a town in every
		// province it owns, and goes for a town that nobody owns)
		for (int i = 0; i < world.getTiles().getItemCount(); i++) {
			Province where = world.getTiles().getItem(i);
			if (where.isLand() && !where.hasCivPiece()) {
				world.addSnapshot(world.getNextArmyId(), worldTown, where);
			}
		}
	}

	/** Reads a campaign file as ModuleLoader.loadBundle does (BUNDLE mode). */
	static Campaign load(byte[] file) throws Exception {
		Object[] result = new Object[2];
		Callback callback = new Callback() {
			@Override
			public void succeed(Object cookie) {
				result[0] = cookie;
			}

			@Override
			public void fail(Exception e) {
				result[1] = e;
			}
		};
		Class<?> mode = Class.forName("com.brineno.app.bundle.BundleMode");
		Field bundle = mode.getField("BUNDLE");
		bundle.setAccessible(true);
		Constructor<?> loader = Class.forName("com.brineno.app.bundle.PartLoader").getDeclaredConstructor(ModuleLoader.class,
				mode, ByteValue.class, Callback.class, boolean.class, boolean.class);
		loader.setAccessible(true);
		// the part loader's hand-over to the render thread is off (no render thread runs here)
		ByteReader.wrap(LimitedReader.create(BufferedStreamReader.create(new ByteArrayInput(file)), Integer.MAX_VALUE))
				.accept((com.elvovex.lib.io.Listener) loader.newInstance(ModuleLoader.getInstance(), bundle.get(null), null, callback, false, false));
		if (result[1] != null) {
			throw (Exception) result[1];
		}
		return (Campaign) result[0];
	}

	/** Writes the campaign as BundleSaveTask does: ModuleLoader.writeScenario, each part one frame. */
	static byte[] write(Campaign campaign) throws Exception {
		GrowableBuffer file = new GrowableBuffer();
		ChunkedOutput frames = new ChunkedOutput(file);
		Method write = ModuleLoader.class.getDeclaredMethod("writeScenario", Campaign.class, ByteWriter.class);
		write.setAccessible(true);
		write.invoke(ModuleLoader.getInstance(), campaign, frames);
		frames.close();
		return file.toByteArray();
	}
}

package com.brineno.app.map;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.edit.MapRenderer2;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.geometry.Point2;

/** The play screen's map painting leaves the canvas' transform stack as it found it (each push popped). */
class MapPaintTest {

	@Test
	void paintingTheMapPopsEveryTransformItPushes() {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 2);
		Player player = WorldFixture.addPlayer(world, 1);
		row[0].setOwner(player);
		Realm realm = Realm.create();
		realm.getConfig().width = 240;
		realm.getConfig().height = 120;
		for (int i = 0; i < row.length; i++) {
			WorldMap look = WorldMap.create();
			look.addTile(Point2.of(i * 120, 0));
			look.addTile(Point2.of(i * 120 + 120, 0));
			look.addTile(Point2.of(i * 120 + 120, 120));
			look.addTile(Point2.of(i * 120, 120));
			realm.putProvince(row[i].getKey(), look);
		}
		int[] depth = new int[1];
		Renderer canvas = (Renderer) Proxy.newProxyInstance(Renderer.class.getClassLoader(), new Class<?>[] {Renderer.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "translate": case "rotateAround": case "setRotation": case "pushScale": depth[0]++; break;
						case "finish": case "flush": case "reset": case "popTransform": depth[0]--; break;
						default: break;
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) {
						return Boolean.FALSE;
					}
					if (type == float.class) {
						return 0f;
					}
					if (type == int.class) {
						return 0;
					}
					return type == long.class ? (Object) 0L : null;
				});

		MapRenderer2.paintMap(canvas, realm, world, 480, 240, null, player, null, null, null, null, null, null);

		assertEquals(0, depth[0]);
	}
}

package com.elvovex.lib.shape.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.shape.Shape;

/** Vector map data: relative and absolute path commands become named shapes; unknown commands fail. */
class PathParserTest {

	static final class Result extends Callback {
		Object value;
		Exception error;
		@Override public void succeed(Object cookie) { value = cookie; }
		@Override public void fail(Exception e) { error = e; }
	}

	private static Result parse(String json) {
		Result result = new Result();
		PathParser parser = new PathParser(result, new Handle() {
			@Override public ByteInput getInput() { throw new UnsupportedOperationException(); }
			@Override public ByteInput getInput(int position) { throw new UnsupportedOperationException(); }
			@Override public String toString() { return "map.json"; }
		});
		parser.parse(json);
		return result;
	}

	@Test
	void relativeAndAbsoluteCommandsBuildNamedShapes() {
		Result r = parse("{\"paths\": {\"North\": {\"path\": \"m5,5l10,0l0,10l-10,0z\"}, \"South\": {\"path\": \"M20,20L30,20L30,40L20,40Z\"}}}");
		assertNull(r.error);
		ShapeGroup shapes = (ShapeGroup) r.value;
		Shape north = shapes.getShape("north");
		assertEquals(5f, north.getLeft());
		assertEquals(15f, north.getRight());
		assertEquals(15f, north.getBottom());
		Shape south = shapes.getShape("south");
		assertEquals(30f, south.getRight());
		assertEquals(40f, south.getBottom());
	}

	@Test
	void moveStartsThePolygonAtItsPoint() {
		Result r = parse("{\"paths\": {\"West\": {\"path\": \"M0,0L10,0L10,10Z\"}}}");
		assertNull(r.error);
		Shape west = ((ShapeGroup) r.value).getShape("west");
		assertEquals(0f, west.getLeft());
		assertEquals(0f, west.getTop());
	}

	@Test
	void unknownCommandIsReportedAsFailure() {
		Result r = parse("{\"paths\": {\"x\": {\"path\": \"M0,0C1,1Z\"}}}");
		assertNull(r.value);
		assertNotNull(r.error);
	}
}

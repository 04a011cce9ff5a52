package com.elvovex.lib.movie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.bitmap.Bitmap;
import org.junit.jupiter.api.Test;

/** Animated sprites (balloon editor): a movie with layers is copied through its encoded form. */
class MovieFrameCopyTest {

	@Test
	void movieWithLayersCopiesWithItsCellsAndLayers() {
		Bitmap atlas = Bitmap.wrap(2, 1, new byte[] {(byte) 0xFF, 10, 20, 30, (byte) 0xFF, 40, 50, 60});
		MovieFrame movie = MovieFrame.create(atlas, 1, 1, Integer.MAX_VALUE, 2);
		movie.addCell(new Placement(0, 100, 0, 0, 0, 0, 1, 1));
		movie.addCell(new Placement(100, 100, 0, 0, 1, 0, 1, 1));
		movie.enableLayers();

		MovieFrame copy = movie.copy();
		assertEquals(2, copy.getCellCount());
		assertEquals(100, copy.getCell(1).start);
		assertTrue(copy.hasLayers());
		assertEquals(movie.getLayers().getScale(), copy.getLayers().getScale());
	}
}

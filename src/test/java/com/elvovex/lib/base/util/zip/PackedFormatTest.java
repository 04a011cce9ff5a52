package com.elvovex.lib.base.util.zip;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.boot.exception.IoException;
import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.Test;

class PackedFormatTest {

	/** What Compressor packs (saved worlds, the daemon's attributes, requests) unpacks to the same bytes. */
	@Test
	void packedDataRoundTrips() throws Exception {
		Random random = new Random(7);
		byte[] data = new byte[200_000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i % 1000 < 500 ? random.nextInt(4) : i % 13);
		}
		byte[] packed = Compressor.compress(data);
		assertEquals(packed.length, Decompressor.readInt(packed, 1));
		assertArrayEquals(data, Decompressor.decompress(packed));
		byte[] noise = new byte[300];
		random.nextBytes(noise);
		assertArrayEquals(noise, Decompressor.decompress(Compressor.compress(noise)));
	}

	@Test
	void truncatedDataFails() {
		byte[] packed = Compressor.compress(new byte[5000]);
		assertThrows(IoException.class, () -> Decompressor.decompress(Arrays.copyOf(packed, packed.length / 2)));
	}

}

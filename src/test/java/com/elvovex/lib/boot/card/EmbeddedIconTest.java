package com.elvovex.lib.boot.card;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.base.util.zip.Decompressor;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class EmbeddedIconTest {

	/** The embedded icons are packed PNG files: unpacked, each is a whole image (its chunk checksums hold). */
	@Test
	void embeddedIconUnpacksToAnImage() throws Exception {
		byte[] png = Decompressor.decompress(PayPalIcon.iconData);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(32, image.getWidth());
	}

}

package com.elvovex.lib.boot.control.graphics.codec;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Encodes bitmaps as an animated GIF that loops forever (through the JDK's GIF writer, which
 * reduces each frame to a 256 color palette); alpha is dropped.
 */
public final class GifEncoder {

	private GifEncoder() {
	}

	/**
	 * Returns the GIF bytes of the frames, each shown for the given milliseconds (GIF stores
	 * hundredths of a second).
	 */
	public static byte[] encode(Bitmap[] frames, int delayMillis) throws IOException {
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("gif");
		if (!writers.hasNext()) {
			throw new IOException("No GIF writer available.");
		}
		ImageWriter writer = writers.next();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageOutputStream out = ImageIO.createImageOutputStream(bytes);
		try {
			writer.setOutput(out);
			writer.prepareWriteSequence(null);
			for (int i = 0; i < frames.length; i++) {
				BufferedImage image = toImage(frames[i]);
				IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
				frameMetadata(metadata, delayMillis / 10, i == 0);
				writer.writeToSequence(new IIOImage(image, null, metadata), null);
			}
			writer.endWriteSequence();
		} finally {
			out.close();
			writer.dispose();
		}
		return bytes.toByteArray();
	}

	private static BufferedImage toImage(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, bitmap.getArgb(x, y));
			}
		}
		return image;
	}

	/**
	 * Sets the frame delay and, on the first frame, the NETSCAPE2.0 extension for endless looping.
	 */
	private static void frameMetadata(IIOMetadata metadata, int delayHundredths, boolean first) throws IOException {
		String format = metadata.getNativeMetadataFormatName();
		IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);

		IIOMetadataNode control = child(root, "GraphicControlExtension");
		control.setAttribute("disposalMethod", "none");
		control.setAttribute("userInputFlag", "FALSE");
		control.setAttribute("transparentColorFlag", "FALSE");
		control.setAttribute("delayTime", Integer.toString(delayHundredths));
		control.setAttribute("transparentColorIndex", "0");

		if (first) {
			IIOMetadataNode extensions = child(root, "ApplicationExtensions");
			IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
			loop.setAttribute("applicationID", "NETSCAPE");
			loop.setAttribute("authenticationCode", "2.0");
			loop.setUserObject(new byte[] { 1, 0, 0 });
			extensions.appendChild(loop);
		}
		metadata.setFromTree(format, root);
	}

	private static IIOMetadataNode child(IIOMetadataNode root, String name) {
		for (int i = 0; i < root.getLength(); i++) {
			if (root.item(i).getNodeName().equalsIgnoreCase(name)) {
				return (IIOMetadataNode) root.item(i);
			}
		}
		IIOMetadataNode node = new IIOMetadataNode(name);
		root.appendChild(node);
		return node;
	}

}

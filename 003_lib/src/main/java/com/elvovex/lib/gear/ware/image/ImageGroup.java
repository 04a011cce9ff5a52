/*
 * Holds the source bitmaps and adjustments of one group. It expands them lazily into one frame per
 * image and adjustment pair, optionally preceded by a blank base frame. The expansion runs once
 * under the lock, and after that the same ImageFrame objects are returned to every caller.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.color.ColorAdjustment;
import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * The image group holds images and optional color adjustments, combined into frames. 
 */
public final class ImageGroup {

	// serializer
	
	public static final AbstractSerializer serializer = new ImageGroupSerializer();
	
	// members
	
	String id;
	String name;
	Bitmap[] images;
	ColorAdjustment[] extras;
	boolean hasBase;
	private ImageFrame[] frameCache;
	
	public String getName() {
		return name;
	}
	
	private synchronized ImageFrame[] buildFrames() {
		if (frameCache == null) {
			// Size example: 3 images, 2 extras and a base give 3 * 2 + 1 = 7 frames. With no
			// extras, each image yields one frame.
			frameCache = new ImageFrame[images.length * (extras != null ? extras.length : 1) + (hasBase ? 1 : 0)];
			
			int index = 0;
			if (hasBase) {
				// base image (first frame)
				frameCache[index++] = new ImageFrame(Bitmap.blank(images[0].getWidth5(), images[0].getHeight5(), 0));
			}
			
			// build all frames (copies/transforms)
			for (int i = 0; i < images.length; i++) {
				if (extras != null) {
					for (int j = 0; j < extras.length; j++) {
						// The order is image-major, so with a base, image i paired with extra j
						// sits at 1 + i * extras.length + j.
						frameCache[index++] = new ImageFrame(images[i], extras[j]);
					}
				} else {
					frameCache[index++] = new ImageFrame(images[i]);
				}
			}
		}
		
		return frameCache;
	}
	
	public ImageFrame getFrame(int index) {
		return buildFrames()[index];
	}
	
	public int getFrameCount() {
		return buildFrames().length;
	}
	
}

package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

/**
 * The image set contains all the images related to an item and to one subject. 
 */
public final class ImageSet {

	// serializer
	
	public static final AbstractSerializer serializer = new ImageSetSerializer();
	
	// members
	
	ObjectList/*<ImageGroup>*/ groups;
	
	ImageSet() {
		// for serializer only
	}
	
	/**
	 * The product of the frame counts in every group, that is, every possible pick of one frame
	 * per group; for example, groups of 3, 2 and 4 frames give 24. With no groups it is 1.
	 */
	public long countCombinations() {
		long count = 1;
		for (int i = 0; i < getGroupCount(); i++) {
			count *= getGroup(i).getFrameCount();
		}
		return count;
	}
	
	/**
	 * Picks frame 0 from every group.
	 */
	public AnimatedImage createDefaultImage() {
		return createImage(false);
	}
	
	public AnimatedImage createImage(boolean random) {
		AnimatedImage image = AnimatedImage.create();

		for (int i = 0; i < groups.size(); i++) {
			ImageGroup group = (ImageGroup)groups.get(i);
			if (random) {
				// random frame, or the first frame
				image.insertFrame(i, group.getFrame(MathUtil.cachedInt(2) == 0 ? MathUtil.cachedInt(group.getFrameCount()) : 0));
			} else {
				// Frame index i follows group order, so later groups are painted over earlier
				// ones.
				image.insertFrame(i, group.getFrame(0));
			}
		}

		return image;
	}
	
	public ImageGroup getGroup(int index) {
		return (ImageGroup)groups.get(index);
	}
	
	public int getGroupCount() {
		return groups.size();
	}
	
}

package com.elvovex.lib.boot.bitmap;

/**
 * The ScreenSize represents a physical display dimension or effective dimensions as
 * dictated by pre-defined scaling and resulting sizes for a particular device such as
 * a mobile tablet.
 */
public enum ScreenSize {
	
	/**
	 * Entries with two sizes carry a layout size and a physical size twice as large; the others
	 * use the same size for both.
	 */
	SIZE_520x820("Size520x820", "X-WVGA", "Mini Portrait+, *Phone", 520, 820),
	
	SIZE_800X480("Size800x480", "WVGA", "Mini Landscape, *Phone", 800, 480),
	
	SIZE_1280X720("Size1280x720", "HD 720", "YouTube 720p, Desktop, Desktop/Steam, Android Table", 1280, 720),
	
	SIZE_1104X621AT2X("Size1104x621@50%", "X-iPhone5.5[50%]", "Screenshot iPhone 5.5\" @ 50%", 1104, 621, 2208, 1242),
	
	SIZE_1344x621AT2X("Size1344x621@50%", "X-iPhone6.5[50%]", "Screenshot iPhone 6.5\" @ 50%", 1344, 621, 2688, 1242),

	SIZE_1366x1024AT2X("Size1366x1024@50%", "X-iPad12.9[50%]", "Screenshot iPad 12.9\" @ 50%", 1366, 1024, 2732, 2048),

	;

	private final String name;
	private final String label;
	private final String description;
	private final int width;
	private final int height;
	private final int physicalWidth;
	private final int physicalHeight;
	
	/**
	 * Shared array; callers of getAll() get this same instance, so writing to it changes later
	 * lookups.
	 */
	private static final ScreenSize[] ALL = ScreenSize.values();
	
	private ScreenSize(String name, String label, String description, int width, int height) {
		this(name, label, description, width, height, width, height);
	}
	
	private ScreenSize(String name, String label, String description, int width, int height, int physicalWidth, int physicalHeight) {
		this.name = name;
		this.label = label;
		this.description = description;
		this.width = width;
		this.height = height;
		this.physicalWidth = physicalWidth;
		this.physicalHeight = physicalHeight;
	}


	/**
	 * Returns all available static screen layouts.
	 */
	public static ScreenSize[] getAll() {
		return ALL;
	}
	
	/**
	 * The width (in Pixel) of the screen size.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * The height (in Pixel) of the screen size.
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * The physical width (in Pixel) of the screen size.
	 */
	public int getPhysicalWidth() {
		return physicalWidth;
	}

	/**
	 * The physical height (in Pixel) of the screen size.
	 */
	public int getPhysicalHeight() {
		return physicalHeight;
	}
	
	
	/**
	 * Returns the screen size matching the base size of the display, or null if none matches.
	 */
	public static ScreenSize forDisplay(Display display) {
		if (display != null) {
			return forSize(display.getBaseWidth(), display.getBaseHeight());
		}
		return null;
	}


	/**
	 * Returns the screen size with the given width and height, or null if none matches.
	 */
	public static ScreenSize forSize(int width, int height) {
		// forSize() compares only the layout width and height, never the physical size, and
		// returns the first match in declaration order.
		for (int i = 0; i < getAll().length; i++) {
			ScreenSize size = getAll()[i];
			if ((width == size.getWidth()) && (height == size.getHeight())) {
				return getAll()[i];
			}
		}
		return null;
	}
	
	
	/**
	 * The display name of this screen mode.
	 */
	public String getDisplayName() {
		// Example: SIZE_800X480 shows as "WVGA @ 800x480".
		return label  + " @ " + width + "x" + height;
	}
	

	@Override
	public String toString() {
		return getDisplayName() + " (" + description + ")";
	}

}

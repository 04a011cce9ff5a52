/*
 * Names canvas presets for new work, each with a translation key, the MediaKind it creates, and a
 * width and height. MOVIE takes its size from ScreenSize.SIZE_1280X720 through the constructor
 * that delegates to the width and height one.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.bitmap.ScreenSize;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum MediaPreset {
	COMIC("ComicSlide[i18n]: Comic Slide", MediaKind.COMIC, 800, 480),
	MOVIE("MovieIn720p[i18n]: Movie in 720p", MediaKind.MOVIE_CLIP, ScreenSize.SIZE_1280X720),
	IMAGE("IconOrAvatar[i18n]: Icon or Avatar", MediaKind.IMAGE, 100, 100),
	IMAGE_ICON("Icon[i18n]: Icon", MediaKind.IMAGE, 80, 80);
	
	private final String label;
	private final MediaKind kind;
	private final int width;
	private final int height;
	
	private MediaPreset(String label, MediaKind kind, ScreenSize screenSize)
	{
		this(label, kind, screenSize.getWidth(), screenSize.getHeight());
	}
	
	private MediaPreset(String label, MediaKind kind, int width, int height)
	{
		this.label = label;
		this.kind = kind;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Shared array; callers must not change its entries.
	 */
	private static final MediaPreset[] allPresets = values();
	
	public static MediaPreset[] getAllPresets()
	{
		return allPresets;
	}

	// data
	
	public String getLabel()
	{
		// Returns the raw translation key; localize and toString translate it.
		return this.label;
	}
	
	public MediaKind getKind()
	{
		return this.kind;
	}
	
	public int getWidth()
	{
		return this.width;
	}
	
	public int getHeight()
	{
		return this.height;
	}
	
	// label
	
	public String localize(Locale locale)
	{
		return Messages.translateIn(locale, this.label);
	}

	// string formatting

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
}

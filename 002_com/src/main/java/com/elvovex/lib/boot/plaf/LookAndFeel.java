package com.elvovex.lib.boot.plaf;

import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.log.Logger2;
import com.elvovex.lib.boot.core.base.Theme;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.core.base.Fonts;
import com.elvovex.lib.boot.core.base.Colors;
import com.elvovex.lib.boot.core.base.Icons;
import com.elvovex.lib.boot.core.widget.style.MenuStyle;
import com.elvovex.lib.boot.core.widget.style.BarStyle;
import com.elvovex.lib.boot.core.widget.style.WindowStyle;
import com.elvovex.lib.boot.core.widget.TooltipOwner;
import com.elvovex.lib.boot.core.widget.Tooltip;
import com.elvovex.lib.boot.screenshot.DisplayHost;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.core.draw.Font;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.Surface;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.boot.draw.Renderable;
import com.elvovex.lib.boot.core.asset.image.Texture;
import com.elvovex.lib.boot.core.palette.Swatch;
import com.elvovex.lib.boot.core.palette.meta.Metadata;
import com.elvovex.lib.boot.core.model.Entry;
import com.elvovex.lib.boot.core.model.Key;
import com.elvovex.lib.boot.core.model.Element;
import com.elvovex.lib.common.text.css.StyleSheet;

/**
 * The LookAndFeel API abstracts the methods used to style the application.
 */
public interface LookAndFeel {

	/**
	 * Install this look and feel.
	 */
	public void install();

	public String getName();
	public Logger2 getRenderer();
	public Theme getTheme();
	public Colors getColors();
	public Fonts getFonts();
	public Icons getIcons();
	public double getScale();

	public long getStartTime();
	public long getLastUpdate();
	public long getSize();
	public void applyStyle(Worker component);
	/**
	 * Variant of applyStyle that also takes a Priority for the component.
	 */
	public void applyStyleTo(Worker component, Priority priority);

	/**
	 * Determines whether this look and feel style is enabled.
	 */
	public boolean isEnabled();
	/**
	 * Takes the same Worker type that applyStyle and applyStyleTo accept.
	 */
	public void removeStyle(Worker component);

	/**
	 * Sets the timeout.
	 * 
	 * @param ms the timeout in milliseconds.
	 */
	public void setTimeout(long ms);
	public boolean isVisible();
	public boolean isActive();
	public boolean isReady();
	public boolean isLocked();
	
	/**
	 * This sets the name of the look and feel.
	 */
	public void setName(String name);
	
	/**
	 * Determines whether the current style has unsaved changes.
	 */
	public boolean isDirty();
	
	/**
	 * Resets the unsaved changes to its initial state.
	 */
	public void reset();
	
	public String getTitle();
	public void setTitle(String title);
	
	/**
	 * Checks whether THIS look and feel is selected. 
	 */
	public boolean isSelected();
	
	/**
	 * The four bitmaps are given by compass position: north, northeast, east and southeast, in
	 * that order.
	 */
	public void setBorders(Bitmap n, Bitmap ne, Bitmap e, Bitmap se);
	
	/** Will return a palette. */
	public DisplayHost getPalette();
	
	/** Returns a description. */
	public String getDescription();
	
	public void setTheme(Font theme);
	
	/** 
	 * Clears all cached data.
	 */
	public void clearCache();
	
	/** This loads a font. */
	public Font loadFont(String name, int size, int weight);
	/**
	 * Same inputs as loadFont, plus flags for italic and underlined styling.
	 */
	public Font loadStyledFont(String name, int size, int weight, boolean italic, boolean underlined);
	/**
	 * Takes a Font of the kind returned by loadFont or loadStyledFont.
	 */
	public void releaseFont(Font font);
	
	/**
	 * Coordinates are floats while the two sizes are ints; each size follows its own coordinate
	 * pair.
	 */
	public Paintable createGradient(float x1, float y1, int sizeX, float x2, float y2, int sizeY);
	/**
	 * The color is passed as a single int, and depth as an int, separately from the float position
	 * and width.
	 */
	public Paintable createShadow(float x, float y, float width, int depth, int color);

	/** This reads an image from the bytes. */
	public Bitmap readImage(byte[] bytes);

	/** Paints the given component. */
	public void paintComponent(Callback onComplete, Element component);
	
	public ScalableImage newPainter(Bitmap image, ScaleMode scaleMode);
	/**
	 * Byte-array form of newPainter; the parameter name indicates the bytes hold PNG-encoded image
	 * data rather than a decoded Bitmap.
	 */
	public ScalableImage newPainterFromBytes(byte[] png, ScaleMode scaleMode);

	/** 
	 * Paints the given component with the given scale mode. 
	 */
	public void paintWith(Callback onComplete, Element component, ScaleMode scaleMode);

	/** 
	 * Creates a border surface. 
	 */
	public Surface createBorder(int width, int height, ScaleMode scaleMode);
	
	/**
	 * Byte-array form of border creation; like newPainterFromBytes, it takes PNG bytes and a scale
	 * mode, but returns a Renderable rather than a Surface.
	 */
	public Renderable createBorderFromBytes(byte[] png, ScaleMode scaleMode);
	
	/**
	 * Returns the version of this look and feel.
	 * 
	 * @return the version number.
	 */
	public String getVersion();

	public Handle getConfig();
	/**
	 * Context, metrics and defaults are all returned as AudioMixer.
	 */
	public AudioMixer getContext();
	public AudioMixer getMetrics();
	public AudioMixer getDefaults();
	
	/** Paints the border and the background of the given component. */
	public void paintBorder(Callback onComplete, Element component, Handle attrs);
	
	/** This will layout the component. */
	public void layoutComponent(Callback onComplete, Element component, Handle attrs);

	public String getClassName();
	
	public BarStyle getHeaderStyle();
	public BarStyle getFooterStyle();
	public MenuStyle getMenuStyle();
	public WindowStyle getWindowStyle();
	
	public Tooltip createTooltip(TooltipOwner component);
	
	public String getFontName();
	
	/**
	 * Both version checks take the version as a Key, while getVersion returns a String.
	 */
	public boolean isCompatible(Key version);
	public boolean supports(Key version);

	public Entry findColor(String name);
	/**
	 * Same lookup by name as findColor, with an extra silent flag.
	 */
	public Entry findColorOr(String name, boolean silent);
	public Entry findIcon(String name);
	public Entry findFont(String name);
	public Entry findBorder(String name);

	/**
	 * Looks up by Key plus a String index, unlike the name-only find methods above.
	 */
	public Entry findValue(Key key, String index);
	public Entry findString(String name);
	
	public long measure(Key text);
	/**
	 * Both measure methods take a Key rather than a String and return a long.
	 */
	public long measureWidth(Key text);
	
	public String getLocale();
	
	public Texture loadTexture(String iconName);

	public void setLocale(String locale);
	
	public void setFontName(String fontName);

	public String getPath();
	public StyleSheet getStyleSheet();
	public Swatch[] getSwatches();
	public Metadata getMetadata();
	
	public boolean isHighContrast();
	public boolean isAnimated();
	
	  /** Adds a new listener. */
    public void addListener(Completion newListener); 
    
    /** Removes a listener. */
    public void removeListener(Completion removedListener);
    
    public void drawText(String text, String language, int x, int y);

	public void flush();

}

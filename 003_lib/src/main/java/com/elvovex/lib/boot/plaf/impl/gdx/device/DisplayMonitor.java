package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.Graphics.Monitor;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.control.tool.layout.AbstractScreen;
import com.elvovex.lib.boot.control.tool.layout.Page;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A libGDX monitor with its display modes.
 */
public final class DisplayMonitor extends AbstractScreen {

  final Monitor monitor;

  final ObjectList displayModes;

  private float density;
  private long densityTime;

  public DisplayMonitor(Monitor monitor) {
    this.monitor = monitor;

    DisplayMode[] modes;
    try {
      modes = Gdx.graphics.getDisplayModes(monitor);
    } catch (Exception e) {
      // on failure continue with the current mode only
      Log.error(e, "Error obtaining libGDX display modes.");
      // With no modes listed the page list still holds the current mode, so index 0 always exists.
      modes = new DisplayMode[0];
    }
    this.displayModes = new ObjectList(modes.length + 1);
    // add current first as default
    displayModes.add(new DisplayModeEntry(this, Gdx.graphics.getDisplayMode(monitor)));
    // add rest
    for (int i = 0; i < modes.length; i++) {
      DisplayModeEntry entry = new DisplayModeEntry(this, modes[i]);
      // Equality compares width and height only, so modes differing just in depth or refresh rate
      // are kept once, with the first one winning.
      if (!displayModes.contains(entry, false)) {
        displayModes.add(entry);
      }
    }
    // sort all but current!
    displayModes.sort(new DisplayModeComparator(this));

    this.density = 0.0f;
    // The minimum value forces a refresh on the first getScale call.
    this.densityTime = Long.MIN_VALUE;
  }
  
  @Override
  public float getScale() {
    long time = CalendarTime.now();
    if (time > densityTime) {
      // refresh the cached density at most every 2.5 seconds
      this.density = 160 * Gdx.graphics.getDensity();
      this.densityTime = time + 2500; // 2.5 sec
    }
    return density;
  }

  public int scaleX(int x) {
    int width = Gdx.graphics.getWidth();
    int backBufferWidth = Gdx.graphics.getBackBufferWidth();
    if (width > 0 && backBufferWidth > 0) {
      // scale by the ratio of back buffer width to width
      return x * backBufferWidth / width;
    } else {
      // assume identical
      return x;
    }
  }

  public int scaleY(int y) {
    int height = Gdx.graphics.getHeight();
    int backBufferHeight = Gdx.graphics.getBackBufferHeight();
    if (height > 0 && backBufferHeight > 0) {
      // scale by the ratio of back buffer height to height
      return y * backBufferHeight / height;
    } else {
      // assume identical
      return y;
    }
  }

  @Override
  public int getX() {
    return 0;
  }

  @Override
  public int getY() {
    return 0;
  }

  @Override
  public int getWidth() {
    // return current
    return Gdx.graphics.getDisplayMode(monitor).width;
  }

  @Override
  public int getHeight() {
    // return current
    return Gdx.graphics.getDisplayMode(monitor).height;
  }

  @Override
  public Page getCurrentPage() {
    // Index 0 is always the mode that was current at construction, even if the mode changes later.
    return getPage(0);
  }

  @Override
  public Page getPage(int index) {
    return (Page)displayModes.get(index);
  }

  @Override
  public int getPageCount() {
    return displayModes.size();
  }

}

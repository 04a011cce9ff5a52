package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.control.BootController;

/**
 * Encapsulates FPS limiting logic for the render loop.
 */
public final class FrameLimiter {

  /**
   * Integer.MAX_VALUE means unlimited frame rate.
   */
  private int fps;
  /**
   * Target time between frames; 60 fps gives 1000000 / 60 = 16666 microseconds, and 0 disables
   * throttling.
   */
  private int frameIntervalMicros;
  /**
   * Time of the previous frame in microseconds; 0 makes the first throttle call skip sleeping in
   * practice.
   */
  private long lastFrameTime;

  /** Unlimited FPS (no throttling). */
  public FrameLimiter() {
    this(Integer.MAX_VALUE);
  }

  /**
   * @param fps target frames per second (Integer.MAX_VALUE = unlimited)
   */
  public FrameLimiter(int fps) {
    setFps(fps);
    lastFrameTime = 0;
  }

  public int getFps() {
    return fps;
  }

  public void setFps(int fps) {
    this.fps = fps;
    if (fps == Integer.MAX_VALUE) {
      this.frameIntervalMicros = 0;
    } else {
      // An fps of 0 throws ArithmeticException; a value above 1000000 gives an interval of 0,
      // which also disables throttling.
      this.frameIntervalMicros = 1000000 / fps;
    }
  }

  /**
   * Restarts the frame timing (e.g. after the app resumes), so the next throttle call does not
   * count the time spent paused.
   */
  public void refresh() {
    lastFrameTime = 0;
  }

  /**
   * If FPS is not unlimited, sleeps to reach the target interval.
   * Otherwise does nothing.
   */
  public void throttle() {
    if (frameIntervalMicros > 0) {
      // Only sleeps when time moved forward since the last frame; a clock jump backwards skips the
      // wait.
      long microsSinceLastFrame = BootController.systemInfo.getTimeMicros() - lastFrameTime;
      if (microsSinceLastFrame > 0) {
        if (microsSinceLastFrame < frameIntervalMicros) {
          // Truncates to whole milliseconds, so a remaining 900 microseconds sleeps 0 and the
          // frame can run slightly early.
          long sleepMillis = (frameIntervalMicros - microsSinceLastFrame) / 1000L;
          if (sleepMillis > 0) {
            BootController.systemInfo.sleep(sleepMillis);
          }
        }
      }
      // Measured after sleeping, so the next interval counts from the end of this frame.
      lastFrameTime = BootController.systemInfo.getTimeMicros();
    }
  }
}

package com.elvovex.lib.boot.render.task;

/**
 * Transforms progress into a specific range. 
 * Can be nested as sub-range of a sub-range for multi-leveled tasks!
 * 
 * Note: success and exceptions are passed through.
 */
public final class ScaledCallback extends VoidCallback {
  
  private final float start;
  private final float scale;
  
  private final VoidCallback target;
  
  /**
   * Constructs a updater.
   * 
   * @param   target to be transformed as callback.
   * @param   scale the start of the range; the range goes up to 1.0.
   */
  public ScaledCallback(VoidCallback target, float scale) {
    // Maps progress to the range from scale to 1.0; with 0.25, progress 0.5 becomes 0.625.
    this(target, scale, 1.0f - scale);
  }
  
  /**
   * Maps progress p to start plus scale times p; start 0.2, scale 0.5 gives 0.45 at p 0.5. No
   * clamping is done.
   */
  public ScaledCallback(VoidCallback target, float start, float scale) {
    this.target = target;
    this.start = start;
    this.scale = scale;
  }

  @Override
  public void update(float progress) {
    target.update(this.start + this.scale * progress);
  }

  @Override
  public void succeed() {
    target.succeed();
  }
  
  @Override
  public void fail(Exception e) {
    target.fail(e);
  }

}

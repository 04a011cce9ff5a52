/*
 * Holds fixed vertex and fragment shader text plus a mutable hasValue flag, which ShaderProgram
 * reads to decide whether to look up the u_val uniform.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

public final class ShaderSource {
  
  private final String vertexSource;
  private final String fragmentSource;
  
  boolean hasValue = false;
  
  public ShaderSource(String vertexSource, String fragmentSource) {
    this.vertexSource = vertexSource;
    this.fragmentSource = fragmentSource;
  }

  public String getVertexSource() {
    return vertexSource;
  }
  
  public String getFragmentSource() {
    return fragmentSource;
  }

  /**
   * Returns this, so it can be chained after the constructor.
   */
  public ShaderSource setHasValue(boolean hasValue) {
	this.hasValue = hasValue;
	return this;
  }
  
}

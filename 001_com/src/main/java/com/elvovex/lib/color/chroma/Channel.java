/*
 * Lists the four ARGB channels, each with a one-letter symbol, plus shared arrays of the colour
 * channels with and without alpha, and identity tests for each channel.
 */
package com.elvovex.lib.color.chroma;

public enum Channel {

  A('A'),
  R('R'),
  G('G'),
  B('B');
  
  public static final Channel[] rgbChannels = { Channel.R, Channel.G, Channel.B };
  public static final Channel[] argbChannels = { Channel.A, Channel.R, Channel.G, Channel.B };
  
  private final static Channel[] allChannels = values();

  private final char symbol;
  
  Channel(char symbol) {
  	this.symbol = symbol;
  }
  
  public boolean isAlpha() {
  	return this == A;
  }
  
  public boolean isRed() {
  	return this == R;
  }
  
  public boolean isGreen() {
  	return this == G;
  }
  
  public boolean isBlue() {
  	return this == B;
  }
  
}

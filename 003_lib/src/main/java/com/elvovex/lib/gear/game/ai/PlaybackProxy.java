package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;

/**
 * Surface that draws the picture of the seat's player or, if the seat has no picture, the fallback
 * picture. While this surface is retained, the seat's current picture is retained as well and
 * released again once this surface is no longer retained or the seat's picture changes.
 */
class PlaybackProxy extends AbstractTiledSurface {
	  
	  private int refCount = 0;
	  private Picture2 playback = null; 
	  
	  final Seat player;
	  final ProxyPict fallback;

	  PlaybackProxy(final Seat player, final ProxyPict fallback) {
		  this.player = player;
		  this.fallback = fallback;
	  }
	  
	  /**
	   * Returns the current picture either our chosen (from the player) or the fallback picture if we need one.
	   */
	  private Picture2 currentTarget() {
		  
		  // With no holders left, any picture still retained is released, so the count reaching
		  // zero frees the seat's picture on the next call.
		  if (refCount == 0) {
			  if (playback != null) {
				  playback.release();
				  playback= null;
			  }
		  } else {
			  // The seat's picture changed since it was retained, so the old one is released
			  // before the new one is taken.
			  if ((playback != player.getRating()) && (playback != null)) {
				  playback.release();
				  playback = null;
			  }
			  // Retains the seat's current picture once while held; a seat without a picture keeps
			  // nothing retained.
			  if ((playback == null) && (player.getRating() != null)) {
				  playback = player.getRating();
				  playback.retain();
			  }
		  }
		  
		  // The fallback is only drawn, never retained or released here.
		  Picture2 target = player.getRating();
		  if (target == null) {
			  target = fallback;
		  }
		  return target;
	  }
	  
	  @Override
	  public int getWidth() {
		return currentTarget().getWidth();
	  }

	  @Override
	  public int getRowStride(int width) {
		return  currentTarget().getRowStride(width);
	  }

	  @Override
	  public int getHeight() {
		return currentTarget().getHeight();
	  }

	  @Override
	  public int getColumnStride(int height) {
		return  currentTarget().getColumnStride(height);
	  }

	  @Override
	  public void drawGrid(Painter g, int sx, int sy, int sw, int sh, int tx, int ty, int tw, int th, long passed) {
		  currentTarget().drawGrid(g, sx, sy, sw, sh, tx, ty, tw, th, passed);
	  }

	  @Override
	  public void retain() {
		  // The count goes up before the sync so the seat's picture is retained on the first hold.
		  refCount++;
		  currentTarget();
	  }
	  
	  @Override
	  public void release() {
		  // Unbalanced calls can drive the count below zero; it is only compared with zero, so
		  // nothing is retained then.
		  refCount--;
		  currentTarget();
	  }

}

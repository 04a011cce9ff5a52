/*
 * Holds one animation frame range: the target rectangle where it is drawn, the source rectangle it
 * copies, and a delay. Coordinates are stored as shorts, so values outside -32768..32767 wrap when
 * cast.
 */
package com.elvovex.lib.animation;

/**
 * A rectangular region in a bitmap bank.<br>
 */
public final class Frame {

	/**
	 * The parser sets frameCount to "to" minus "from", so "0-4" gives start 0 and count 4.
	 */
	private int startFrame;
	private int frameCount;
	
	private short x;
    private short y;
    private short width;
    private short height;
    
    private short sourceX;
    private short sourceY;
    private short sourceWidth;
    private short sourceHeight;
	
    /**
     * Delay is -1 when none is given, and 0 marks an instant frame.
     */
    private int delay;
    
    /**
     * Builds a zero-sized range with delay 0, so isInstant returns true.
     */
    Frame(int startFrame, int frameCount) {
    	this(startFrame, frameCount, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Source size equals target size, and delay is -1.
     */
    public Frame(int startFrame, int frameCount, int x, int y, int sourceX, int sourceY, int width, int height) {
    	this(startFrame, frameCount, x, y, width, height, sourceX, sourceY, width, height, -1);
    }

    public Frame(int startFrame, int frameCount, int x, int y, int sourceX, int sourceY, int width, int height, int delay) {
    	this(startFrame, frameCount, x, y, width, height, sourceX, sourceY, width, height, delay);
    }

    /**
     * Target size comes before source position here, unlike the shorter constructors' argument
     * order.
     */
    public Frame(int startFrame, int frameCount, int x, int y, int width, int height, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int delay) {
    	this.startFrame = startFrame;
    	this.frameCount = frameCount;
    	this.x = (short) x;
    	this.y = (short) y;
    	this.width = (short) width;
    	this.height = (short) height;
    	this.sourceX = (short) sourceX;
    	this.sourceY = (short) sourceY;
    	this.sourceWidth = (short) sourceWidth;
    	this.sourceHeight = (short) sourceHeight;
    	this.delay = delay;
    }
    
    public boolean isInstant() {
    	return delay == 0;
    }

    public int getStartFrame() {
    	return startFrame;
    }
    
    public int getFrameCount() {
    	return frameCount;
    }
    
    public short getX() {
    	return x;
    }
    
    public short getY() {
    	return y;
    }
    
    public short getWidth() {
    	return width;
    }
    
    public short getHeight() {
    	return height;
    }
    
    public short getSourceX() {
    	return sourceX;
    }
    
    public short getSourceY() {
    	return sourceY;
    }
    
    public short getSourceWidth() {
    	return sourceWidth;
    }
    
    public short getSourceHeight() {
    	return sourceHeight;
    }
    
    public int getDelay() {
    	return delay;
    }

}

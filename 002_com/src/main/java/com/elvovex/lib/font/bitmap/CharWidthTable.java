package com.elvovex.lib.font.bitmap;

/**
 * Font metrics with a width per character. The widths are stored in blocks of 512 entries
 * that are created when first needed.
 */
final class CharWidthTable {
	short minWidth;
	short maxWidth;
	short averageWidth;
	short ascent;
	short descent;
	short leading;
	short spacing;
	/** 128 blocks of 512 widths each. A null block means all its widths are 0. */
	byte[][] blocks;

	/**
	 * @param c A character.
	 * @return The width of the character, 0 if none is stored.
	 */
	final int getCharWidth(char c) {
		// With no table at all, every character reads as width 0.
		if (blocks != null) {
			// find the block
			byte[] block = blocks[c >>> 9]; // block for values 0...0x1ff,0x200...0x3ff,...
			if (block != null) {
				return block[c & 0x1FF]; // the lower 9 bits index into the block
			}
		}
		
		// Unset characters and unallocated blocks both read as 0, so 0 cannot be told apart from a
		// missing width.
		return 0;
	}	
	
	/**
	 * @param c A character.
	 * @param width The width of the character in pixels.
	 */
	final void setCharWidth(int c, int width) {
		if (blocks == null) {
			// A char shifted right by 9 is at most 0xFFFF >>> 9 = 127, so 128 slots cover every
			// char.
			blocks = new byte[128][];
		}

		// find the block
		byte[] block = blocks[c >>> 9]; // block for values 0...0x1ff,0x200...0x3ff,...
		if (block == null) {
			block = new byte[512];
			blocks[c >>> 9] = block;
		}
		
		// update the charWidth table
		block[c & 0x1FF] = (byte)width; // the lower 9 bits index into the block
	}

}

package com.elvovex.lib.movie;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;

/**
 * Coding utilities for movie frames.
 * 
 * Supported versions:
 * V1: Original version.
 */
public final class SpriteCodec {

	/**
	 * Encodes the frame to a byte array.
	 */
	public static byte[] encode(MovieFrame frame) throws IoException, GeneralException {
	  // automatically choose encoding for atlas bitmap
		return encode(frame, null);
	}

  /**
   * Encodes the frame to a byte array.
   */
  public static byte[] encode(MovieFrame frame, PixelFormat format) throws IoException, GeneralException {
    // choose best encoding
    if (format == null) {
      // When no format is given, the atlas bitmap picks its own encoding, so the caller of the
      // one-argument encode never has to know the pixel layout.
      format = ((Bitmap)frame.getSymbol()).chooseEncoding();
    }
    
    // we encode the atlas itself
    // choose already the final encoding
    byte[] atlas = Bitmap.encode((Bitmap)frame.getSymbol(), format);

    // 16-bit or 32-bit representation of cell coordinates
    boolean smalls = ((Bitmap)frame.getSymbol()).getWidth5() < Short.MAX_VALUE && ((Bitmap)frame.getSymbol()).getHeight5() < Short.MAX_VALUE;
    
    // meta information:
    // size: for each value
    byte[] meta = new byte[
       // frame size
       ((smalls ? 2 : 4) * 2) +

       // time information
       4 + 4 + 4 + 4 +
       
       // cell size information
       4 +
       
       // each cell
       frame.getCellCount() * (
           // start frame
           4 + 
           
           // length frames
           4 +

           // coordinates
           2 + 2 + 2 + 2 + 
           
           // target coordinates
           2 + 2 + 2 + 2 +
           
           // color
           4 +
           
           // saturation
           1 +
           
           // flags
           1
           ) 
    ];
    
    // write meta information
    DataWriter n = new DataWriter(new GrowableBuffer(meta));
    // Frame size takes 2 bytes per value only when both atlas dimensions stay below
    // Short.MAX_VALUE; the same test sets bit 0x80 of the version byte, which tells decode which
    // width to read.
    if (smalls) {
      n.writeShort((short)frame.getMovieWidth());
      n.writeShort((short)frame.getMovieHeight());
    } else {
      n.writeInt(frame.getMovieWidth());
      n.writeInt(frame.getMovieHeight());
    }
    
    // write time information
    n.writeInt(frame.getRepeatCount());
    // Field order here is the wire format; decode reads repeat count, left margin, right margin
    // and explicit length in exactly this sequence, so the two must change together.
    n.writeInt(frame.getLeftMargin());
    n.writeInt(frame.getRightMargin());
    n.writeInt(frame.getExplicitLength());
    
    // write cell size information
    n.writeInt(frame.getCellCount());

    // write cell information
    for (int i=0; i < frame.getCellCount(); i++) {
      Placement cell = frame.getCell(i);
      
      // start frame
      n.writeInt(cell.start);
      
      // length frames
      n.writeInt(cell.length);

      // target coordinates (for where to draw)
      n.writeShort(cell.x1);
      // Target position is written before target size and source rectangle, and decode reads them
      // in the same order into x1, y1, targetWidth, targetHeight, x0, y0, w, h.
      n.writeShort(cell.y1);
      
      // target coordinates (size to draw)
      n.writeShort(cell.targetWidth);
      n.writeShort(cell.targetHeight);
      
      // source coordinates (for the region to draw from)
      n.writeShort(cell.x0);
      n.writeShort(cell.y0);
      
      // source coordinates (for the size of the region to draw)
      n.writeShort(cell.width);
      n.writeShort(cell.height);
      
      // color
      n.writeInt(cell.color);
      
      // saturation
      n.writeByte2(cell.saturation);
      
      // flags
      n.writeByte2(cell.flags);
    }
    
    // compress
    meta = Compressor.compress(meta);
    
    // layers for timeline
    byte[] layers = null;
    // Layers follow only when present, and bit 0x10 of the version byte records that, so decode
    // knows whether a third length-prefixed block exists.
    if (frame.hasLayers()) {
      layers = Timeline.SERIALIZER.toBytes(frame.getLayers(), frame);
    }
    
    // combine
    byte[] bytes = new byte[1 + 4 + atlas.length + 4 + meta.length + (layers != null ? 4 : 0) + (layers != null ? layers.length : 0)];
    // Layout is one version byte, then the atlas, the compressed meta and the optional layers,
    // each prefixed by a 4-byte length; the array size computed above matches this exactly.
    n = new DataWriter(new GrowableBuffer(bytes));
    
    // version number
    byte version = (byte) ((smalls ? 128 : 0) | (layers != null ? 16 : 0) | VERSION);
    // Bit 0x80 marks short frame sizes, bit 0x10 marks layers and the low 4 bits hold the format
    // version, e.g. 128 | 16 | 1 gives 0x91.
    n.writeByte(version);
    
    // atlas bitmap
    n.writeInt(atlas.length);
    n.writeBytes(atlas);
    
    // meta
    n.writeInt(meta.length);
    n.writeBytes(meta);
    
    // layers
    if (layers != null) {
      n.writeInt(layers.length);
      n.writeBytes(layers);
    }
    
    return bytes;
  }

  /**
	 * Decodes a movie frame from a byte array.
	 */
  public static MovieFrame decode(byte[] bytes) throws IoException {
    ByteReader n = new ByteReader(new ByteArrayReader(bytes));
    // The whole byte keeps the flag bits for later; only its low 4 bits are compared as the
    // version.
    byte version = n.readByte2();
    
    // check version
    switch (version & 0xF) { // version is lower 4 bits
    case VERSION:

      // get bitmap
      Bitmap atlas = Bitmap.decode(n.readBytes(n.readInt()));
      
      // decompress to get meta information
      byte[] meta = Decompressor.decompress(n.readBytes(n.readInt()));
      // The reader is replaced here, so everything from frame size onward comes from the
      // decompressed meta block; the layers length and bytes at the end come from the outer reader.
      ByteReader outer = n;
      n = new ByteReader(new ByteArrayReader(meta));
      
      // get data if 16-bit or 32-bit
      boolean smalls = (version & 0x80) != 0;
      
      // get frame size
      int width;
      int height;
      if (smalls) {
        width = n.readShort();
        height = n.readShort();
      } else {
        width = n.readInt();
        height = n.readInt();
      }
      
      // get time information
      int repeatCount = n.readInt();
      int leftMargin = n.readInt();
      int rightMargin = n.readInt();
      int explicitLength = n.readInt();
      
      // get cell size information
      int cellCount = n.readInt();

      // create new movie frame 
      MovieFrame frame = MovieFrame.create(atlas, width, height, repeatCount, leftMargin, rightMargin, cellCount);
      // Explicit length is set after creation because the factory takes the cell count, not the
      // explicit length.
      frame.setExplicitLength(explicitLength);
      
      // read all cells
      for (int i=0; i < cellCount; i++) {
        
        // get cell information
        int start = n.readInt();
        int length = n.readInt();
        short x1 = n.readShort();
        short y1 = n.readShort();
        short targetWidth = n.readShort();
        short targetHeight = n.readShort();
        short x0 = n.readShort();
        short y0 = n.readShort();
        short w = n.readShort();
        short h = n.readShort();
        int color = n.readInt();
        byte saturation = n.readByte2();
        byte flags = n.readByte2();
        
        // create placement for the cell
        Placement cell = new Placement(start, length, x1, y1, targetWidth, targetHeight, x0, y0, w, h, color, saturation, flags);

        // add to the frame
        frame.addCell(cell);
      }
      
      // check if we also have layers
      if ((version & 0x10) != 0) {
        // Bit 0x10 tells whether layers were written; the serializer gets the frame so the
        // timeline can refer to it.
        Timeline layers = (Timeline) Timeline.SERIALIZER.fromBytes(outer.readBytes(outer.readInt()), frame);
        frame.setLayers(layers);
      }
      
      return frame;
      
    default:
      // Any low nibble other than VERSION is rejected instead of read as an unknown layout.
      throw new IoException("Unknown version: " + (version & 0xF));
    }
  }
  
  // constants
  private static final byte VERSION = 1;
}

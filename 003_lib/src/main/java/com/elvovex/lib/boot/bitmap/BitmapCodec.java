/*
 * Serializes bitmaps for the loader: writeBody casts the object to Bitmap and writes its encoded
 * bytes, and readBody reads a byte block and decodes it, with failures in either direction
 * rethrown as IoException that keeps the cause.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class BitmapCodec extends AbstractSerializer
{
    @Override
    protected int getTag()
    {
        return 1;
    }

    protected void compress(OpWriter writer, Bitmap bitmap) throws IoException
    {
        try
        {
            // write image as bytes
            byte[] data = Bitmap.encode(bitmap);
            writer.writeBytes2(data);
        }
        catch (Exception ex)
        {
            throw new IoException(ex, "Error compressing bitmap.");
        }
    }

    protected Bitmap decompress(OpReader reader, int version) throws IoException
    {
        try
        {
            // read image as bytes
            byte[] data = reader.readBytes();
            return Bitmap.decode(data);
        }
        catch (Exception ex)
        {
            throw new IoException(ex, "Error decompressing bitmap.");
        }
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException
    {
        return decompress(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object object) throws IoException
    {
        // The cast runs before compress is entered, so a non-Bitmap object raises
        // ClassCastException unwrapped rather than IoException.
        compress(writer, (Bitmap) object);
    }
}

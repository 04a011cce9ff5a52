/*
 * Turns bytes delivered through onSucceed into a Bitmap: the bytes are decoded, the bitmap is
 * stored in the shared ResultHolder, then passed to the listener. Unrecognized data or any
 * exception thrown while decoding or notifying reaches the listener as a failure.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.loader.ResultHolder;

class BitmapLoadCallback extends ThreadSafeCallback
{
    final ResultHolder target;
    final Callback listener;
    
    BitmapLoadCallback(ResultHolder target, Callback listener)
    {
        this.target = target;
        this.listener = listener;
    }
    
    public void onBytesReceived(byte[] data)
    {
        // got bytes, now decode into bitmap
        try
        {
            Bitmap bitmap = Bitmap.read(data);
            // Bitmap.read returning null means an unrecognized format, reported as a failure
            // instead of an exception.
            if (bitmap!=null)
            {
                // save cache link to the bitmap
                target.value = bitmap;
                
                // also notify the listener that we are done
                listener.succeed((Bitmap) target.value);
            }
            else
            {
                // the image format is not supported/recognized
                listener.fail(new FullException("FileTypeNotRecognizedETC[i18n]: File type not recognized."));
            }
        }
        catch (Exception ex)
        {
            onFail(ex);
        }
    }
    
    @Override
    public void onFail(Exception ex)
    {
        listener.fail(ex);
    }

    @Override
    public void onSucceed(Object result)
    {
        onBytesReceived((byte[]) result);
    }
}

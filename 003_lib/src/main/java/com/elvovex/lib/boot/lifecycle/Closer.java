/*
 * Closes a possibly null Closeable, logging instead of throwing any exception from close().
 */
package com.elvovex.lib.boot.lifecycle;

import com.elvovex.lib.boot.logging.Log;

public final class Closer
{
    public static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
                closeable = null;
            }
            catch (Exception ex)
            {
                // Only the object is logged here, not the caught exception.
                Log.error("Error closing \"{0}\".", closeable);
            }
        }
    }
}

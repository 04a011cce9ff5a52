/*
 * Callback for one attempt at reading the external IP from the site at index in
 * HostUtil.EXTERNAL_IP_SITES. A non-null response is trimmed to its first line, has its brackets
 * removed and goes to the wrapped callback. A null response or a failure is logged, and
 * HostUtil.tryExternalIp is called with the next index, keeping the forever flag.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class ExternalIpCallback extends Callback {

    final Callback callback;
    final int index;
    final boolean forever;

    ExternalIpCallback(Callback callback, int index, boolean forever) {
        this.callback = callback;
        this.index = index;
        this.forever = forever;
    }

    /**
     * Example: a body of "[2001:db8::1]" followed by a second line yields "2001:db8::1", which the
     * wrapped callback receives.
     */
    public void handleIp(String ip) {
        if (ip != null) {
            // keep the first line only and strip off brackets
            ip = ip.trim();
            int newline;
            if ((newline = ip.indexOf('\n')) >= 0) {
                ip = ip.substring(0, newline);
            }
            if (ip.startsWith("[") && ip.endsWith("]")) {
                ip = ip.substring(1, ip.length() - 1);
            }
            this.callback.succeed(ip);
        } else {
            Log.warn("External IP: was 'null' for " + HostUtil.EXTERNAL_IP_SITES[index]);
            HostUtil.tryExternalIp(this.callback, this.forever, index + 1);
        }
    }

    @Override
    public void fail(Exception exception) {
        Log.error(exception, "External IP: error retrieving via " + HostUtil.EXTERNAL_IP_SITES[index]);
        HostUtil.tryExternalIp(this.callback, this.forever, index + 1);
    }

    @Override
    public void succeed(Object object) {
        // The cast assumes the request delivers the response body as a String.
        String ip = (String)object;
        this.handleIp(ip);
    }
}

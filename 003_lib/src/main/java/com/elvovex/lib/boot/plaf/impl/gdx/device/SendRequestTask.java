/*
 * Background work that hands one prepared request to Gdx.net, with the owning HttpRequestOutput as
 * the response listener. If sending throws, the error is passed straight to the owner's registered
 * callback.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class SendRequestTask extends ScheduledWork {

    final Net.HttpRequest request;
    final HttpRequestOutput owner;

    SendRequestTask(HttpRequestOutput owner, Net.HttpRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // actually send the request
        try {
            Gdx.net.sendHttpRequest(this.request, this.owner);
        } catch (Exception e) {
            this.owner.listener.onError(new IoException(e, "Error sending HTTP request."));
        }
    }

}

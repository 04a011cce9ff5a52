/*
 * Pages source for proxy lists whose default methods send both the page view and the byte-input
 * view to getList for the whole list and to getItem for an index. Implementers therefore supply
 * only those two methods.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.page.Page;
import com.elvovex.lib.boot.page.Pages;

public interface ProxyListSource extends Pages {

    public ProxyList getList();
    public ProxyList getItem(int pageIndex);

    @Override
    public default Page getPageAt(int pageIndex) {
        return this.getItem(pageIndex);
    }

    @Override
    public default Page getPage() {
        return this.getList();
    }

    @Override
    public default ByteInput getInput(int pageIndex) {
        return this.getItem(pageIndex);
    }

    @Override
    public default ByteInput getInput() {
        return this.getList();
    }
}

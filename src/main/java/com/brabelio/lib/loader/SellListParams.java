/*
 * Builds the query from the loader's pageNo and pageSize, e.g. page 2 of size 20 gives page_no=2
 * and page_size=20.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

class SellListParams extends HashMap<String, String> {
    final SellListLoader loader;

    SellListParams(SellListLoader loader) {
        this.loader = loader;
        put("page_no", String.valueOf(this.loader.pageNo));
        put("page_size", String.valueOf(this.loader.pageSize));
    }
}

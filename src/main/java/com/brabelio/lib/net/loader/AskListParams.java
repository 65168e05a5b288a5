/*
 * Holds the page query fields, turned into decimal strings at construction, so later loader
 * changes are not reflected.
 */
package com.brabelio.lib.net.loader;

import java.util.HashMap;

class AskListParams extends HashMap<String, String> {
    final AskListLoader loader;

    AskListParams(AskListLoader loader) {
        this.loader = loader;
        put("pageno", String.valueOf(this.loader.pageNo));
        put("pagesize", String.valueOf(this.loader.pageSize));
    }
}

/*
 * Builds the pageno and pagesize query fields as strings from the values the loader was
 * constructed with.
 */
package com.brabelio.lib.api.loader;

import java.util.HashMap;

class CouponListParams extends HashMap<String, String> {
    final CouponListLoader loader;

    CouponListParams(CouponListLoader loader) {
        this.loader = loader;
        put("pageno", String.valueOf(this.loader.pageNo));
        put("pagesize", String.valueOf(this.loader.pageSize));
    }
}

/*
 * Builds the POST form for the error-rate request from the loader's minRate and catId as decimal
 * strings, e.g. minRate 0.5f gives "0.5".
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

class ErrorRateParams extends HashMap<String, String> {
    final ErrorRateLoader loader;

    ErrorRateParams(ErrorRateLoader loader) {
        this.loader = loader;
        put("minRate", String.valueOf(this.loader.minRate));
        put("catId", String.valueOf(this.loader.catId));
    }
}

package com.brabelio.lib.loader;

import java.util.HashMap;

/**
 * The sign-in list belongs to the session's user, so the map goes out empty.
 */
class SigninParams extends HashMap<String, String> {
    final SigninListLoader loader;

    /**
     * Empty map, so the request URL is left as written.
     */
    SigninParams(SigninListLoader loader) {
        this.loader = loader;
    }
}

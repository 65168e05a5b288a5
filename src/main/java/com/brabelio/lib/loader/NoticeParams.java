/*
 * Builds the notice query from the loader's page field at construction time.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

class NoticeParams extends HashMap<String, String> {
    final NoticeLoader loader;

    NoticeParams(NoticeLoader loader) {
        this.loader = loader;
        put("page", String.valueOf(this.loader.page));
    }
}

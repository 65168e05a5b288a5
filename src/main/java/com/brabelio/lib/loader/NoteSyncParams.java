/*
 * Builds the note sync query from the loader's page number as it stands when the params are
 * created.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

class NoteSyncParams extends HashMap<String, String> {
    final NoteLoader loader;

    NoteSyncParams(NoteLoader loader) {
        this.loader = loader;
        put("page", String.valueOf(this.loader.page));
    }
}

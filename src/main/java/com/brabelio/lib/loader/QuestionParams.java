/*
 * Builds the download query from the loader's catId and current page, plus a fixed auto_answers
 * value of 1.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

class QuestionParams extends HashMap<String, String> {
    final QuestionLoader loader;

    QuestionParams(QuestionLoader loader) {
        this.loader = loader;
        put("catId", String.valueOf(this.loader.catId));
        put("page", String.valueOf(this.loader.page));
        put("auto_answers", "1");
    }
}

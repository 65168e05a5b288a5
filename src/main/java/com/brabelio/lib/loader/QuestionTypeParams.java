package com.brabelio.lib.loader;

import java.util.HashMap;

/**
 * The question type list takes no fields, so the map goes out empty.
 */
class QuestionTypeParams extends HashMap<String, String> {
    final QuestionTypeLoader loader;

    /**
     * Nothing is put, so get leaves the URL unchanged.
     */
    QuestionTypeParams(QuestionTypeLoader loader) {
        this.loader = loader;
    }
}

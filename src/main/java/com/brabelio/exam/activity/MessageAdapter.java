package com.brabelio.exam.activity;

import android.content.Context;
import android.text.Html;
import android.widget.ArrayAdapter;

/**
 * Progress messages of the download screen, one row each; messages may hold simple HTML.
 */
class MessageAdapter extends ArrayAdapter<CharSequence> {

    MessageAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    void appendMessage(String msg) {
        // Html.fromHtml parses the text as markup, so a literal '<' in a message must be escaped.
        add(Html.fromHtml(msg));
    }
}

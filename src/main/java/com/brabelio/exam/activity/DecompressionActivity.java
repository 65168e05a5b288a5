package com.brabelio.exam.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Category;
import com.brabelio.lib.loader.QuestionLoader;

import java.util.List;

/**
 * Downloads the questions of every top-level category, one category after another, and clears the
 * stored questions on request. Progress is written to a message list.
 */
public class DecompressionActivity extends BaseActivity {
    MessageAdapter adapter;
    /** Top-level categories still to download; null until a download is started. */
    List categories;
    /** Categories processed so far, successful or not. */
    int processedCount;
    boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decompression);
        this.adapter = new MessageAdapter(this);
        ((ListView) findViewById(R.id.decompression_messages)).setAdapter(this.adapter);
        findViewById(R.id.decompression_download).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.decompression_clear).setOnClickListener(new ClearCacheClickListener(this));
    }

    /**
     * Downloads one category; its callback starts the next one when it finishes.
     */
    void startDownload(Category category) {
        // Set before submit, so it is already true when any callback for this request runs.
        this.downloading = true;
        QuestionLoader loader = new QuestionLoader(this.app, category.getId());
        // Passing the category lets the callback report on this category when its result arrives.
        loader.setListener(new CategoryDownloadCallback(this, category));
        loader.submit();
    }
}

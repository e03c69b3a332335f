/*
 * Sets up the launcher screen's toolbar and a vertical list of the collections, with the list's
 * adapter reading straight from the remedies cursor ordered by type id.
 */
package com.belsaza.telugusathakamulu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belsaza.telugusathakamulu.DataBaseHelper;
import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.adapters.MyListCursorAdapter;

/**
 * The launcher screen: the collections, with the bookmarks fragment below them.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cursor is handed over open, for the adapter to read its rows after onCreate returns.
        recyclerView.setAdapter(new MyListCursorAdapter(this, new DataBaseHelper(this).getAllRemedies()));
    }
}

/*
 * Lists the saved bookmarks as cards and opens the detail screen for a tapped one. Each onResume
 * reloads everything from DataBaseHelper.getAllBookMarks. With no rows it swaps in the no_bookmark
 * layout; otherwise it makes sure the list layout is showing and builds a fresh CardArrayAdapter
 * from Bookmark.fromCursor. A tap hands the bookmark's ids to DetailActivity through the static
 * ApplicationConstants fields. Up returns to whichever screen opened this one, named by the
 * "ParentClassName" extra.
 */
package com.belsaza.telugusathakamulu.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.telugusathakamulu.DataBaseHelper;
import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.adapters.CardArrayAdapter;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;
import com.belsaza.telugusathakamulu.model.Bookmark;
import com.belsaza.telugusathakamulu.model.Card;

import java.util.List;

public class BookmarkActivity extends BaseActivity {

	private ListView listView;
	DataBaseHelper helper;
	/**
	 * Static, so it is shared across instances of this activity; onResume empties the previous
	 * adapter before setUpAdapter replaces it.
	 */
	private static CardArrayAdapter cardArrayAdapter;
	Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmark);
		listView = findViewById(R.id.card_listView);
		helper = new DataBaseHelper(this);

        //initializing toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpActionBar();
    }

    private void setUpAdapter(Cursor cursor){
        // A new adapter is built on each call; its cards carry each bookmark's own type and
        // sub-type ids for the read lookup.
        cardArrayAdapter = new CardArrayAdapter(getApplicationContext(), R.layout.list_item_card);

        final List<Bookmark> finalBookmarks = Bookmark.fromCursor(cursor);

        // When fromCursor gives null, the adapter is still attached, with no rows.
        if (finalBookmarks != null) {

            for(int i = 0; i < finalBookmarks.size(); i++){
                Card card = new Card(String.valueOf( finalBookmarks.get(i).getName()),
                        finalBookmarks.get(i).getImageName(),
                        finalBookmarks.get(i).getType_id(),
                        finalBookmarks.get(i).getSub_type_id());
                cardArrayAdapter.add(card);
            }
        }
                listView.setAdapter(cardArrayAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes both the adapter and finalBookmarks, because the
                        // cards were added in list order.
                        ApplicationConstants.sub_type_id = finalBookmarks.get(i).getSub_type_id();
                        // Bookmarks keep a one-based type id while type_id is zero-based; for
                        // example, stored type 3 becomes type_id 2.
                        ApplicationConstants.type_id = finalBookmarks.get(i).getType_id() - 1;
                        Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                        startActivity(intent);
                    }
                });



    }

    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);
        // This screen is the bookmark list, so its own menu entry and the view entry are hidden on
        // versions above Honeycomb.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            menu.findItem(R.id.action_bookmarks_list).setVisible(false);
            menu.findItem(R.id.action_view).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);

    }

	/**
	 * An extra of "ui.activity.X" resolves to
	 * com.belsaza.telugusathakamulu.ui.activity.X. The result is null if the class
	 * cannot be found.
	 */
	@Override
    public Intent getSupportParentActivityIntent() {

        // the up intent targets the class named in the "ParentClassName" extra
        String parentActivity = getIntent().getStringExtra("ParentClassName");

        // Stays null when the class lookup fails.
        Intent upIntent = null;
        try {
            upIntent = new Intent(this,
                    Class.forName("com.belsaza.telugusathakamulu." + parentActivity));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        return upIntent;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Empties the adapter left from an earlier resume before the list is rebuilt.
        if (cardArrayAdapter != null) {
            cardArrayAdapter.clear();
            cardArrayAdapter.notifyDataSetChanged();
        }
        Cursor cursor = helper.getAllBookMarks();

        // With no bookmarks, the whole content becomes no_bookmark, which removes the list view
        // and the toolbar.
        if(cursor.getCount() == 0){
                setContentView(R.layout.no_bookmark);

        }else{
            // Puts the list layout back if an earlier empty resume replaced it.
            if (findViewById(R.id.card_listView) != listView) {
                setContentView(R.layout.activity_bookmark);
                listView = findViewById(R.id.card_listView);
                toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
                setUpActionBar();
            }
            setUpAdapter(cursor);
        }
        // The cursor is closed only after setUpAdapter has read its rows.
        cursor.close();
    }
}

/*
 * Shows the saved bookmarks as a list of cards and opens the detail screen for a tapped one.
 * onCreateView inflates the layout and creates the database helper. Each onResume reloads the
 * bookmarks and either swaps the container's contents for an empty-state layout or restores the
 * list and rebuilds the adapter. A tap writes the chosen bookmark's ids into static fields on
 * ApplicationConstants before DetailActivity is started.
 */
package com.belsaza.telugusathakamulu.ui.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.telugusathakamulu.DataBaseHelper;
import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.adapters.CardArrayAdapter;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;
import com.belsaza.telugusathakamulu.model.Bookmark;
import com.belsaza.telugusathakamulu.model.Card;
import com.belsaza.telugusathakamulu.ui.activity.DetailActivity;

import java.util.List;

public class BookmarksFragment extends Fragment {

    /**
     * Static, so it outlives this fragment instance; onResume clears the old adapter before
     * setUpAdapter replaces it.
     */
    private static CardArrayAdapter cardArrayAdapter;
    private ListView listView;
    Toolbar toolbar;

    DataBaseHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_bookmark, container, false);

        listView = view.findViewById(R.id.card_listView);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        helper = new DataBaseHelper(getActivity());

        return view;
    }

    private void setUpAdapter(Cursor cursorBookmark) {

        cardArrayAdapter = new CardArrayAdapter(getContext(), R.layout.list_item_card);

        // The click listener also indexes this list, so its positions must match the cards, which
        // are added in the same order.
        final List<Bookmark> finalBookmarks = Bookmark.fromCursor(cursorBookmark);

        if (finalBookmarks != null) {
            for (int index = 0; index < finalBookmarks.size(); index++) {
                Card card = new Card(String.valueOf(finalBookmarks.get(index).getName()), finalBookmarks.get(index).getImageName(), finalBookmarks.get(index).getType_id(), finalBookmarks.get(index).getSub_type_id());
                cardArrayAdapter.add(card);
            }
        }
        listView.setAdapter(cardArrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                ApplicationConstants.sub_type_id = finalBookmarks.get(position).getSub_type_id();
                // The stored type id is one below the bookmark's; a bookmark with type 3 stores 2.
                ApplicationConstants.type_id = finalBookmarks.get(position).getType_id() - 1;

                Intent intent = new Intent(getContext(), DetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("called", "called");
        FragmentActivity activity = getActivity();

        if (cardArrayAdapter != null) {
            cardArrayAdapter.clear();
            cardArrayAdapter.notifyDataSetChanged();
        }

        // Runs on every resume, so bookmarks added or removed elsewhere show up on return.
        Cursor cursorBookmark = helper.getAllBookMarks();
        if (cursorBookmark.getCount() == 0) {
            // removeAllViews detaches listView, leaving its parent null, which the else branch
            // checks on a later resume.
            ViewGroup container = getView().findViewById(R.id.container);
            container.removeAllViews();
            LayoutInflater myInflater = LayoutInflater.from(activity);
            // With a root given, inflate attaches the layout and returns the container, so the
            // search below also covers the new layout.
            View myView = myInflater.inflate(R.layout.no_bookmark, container);
            toolbar = myView.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
        } else {
            // Puts the list back if an earlier empty resume replaced it.
            if (listView.getParent() == null) {
                ViewGroup container = getView().findViewById(R.id.container);
                container.removeAllViews();
                container.addView(listView);
            }
            setUpAdapter(cursorBookmark);
        }
        // The cursor is closed after either branch has finished with it.
        cursorBookmark.close();
    }
}

package com.belsaza.telugusathakamulu.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.telugusathakamulu.DataBaseHelper;
import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.adapters.CardArrayAdapter;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;
import com.belsaza.telugusathakamulu.model.Card;

/**
 * Lists the items of the collection in ApplicationConstants.type_id, each with its read marker.
 */
public class TypesActivity extends BaseActivity {

    private CardArrayAdapter cardArrayAdapter;
    private int typeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        setSupportActionBar(findViewById(R.id.toolbar));

        typeId = ApplicationConstants.type_id;
        cardArrayAdapter = new CardArrayAdapter(this, R.layout.list_item_card);
        Cursor cursor = new DataBaseHelper(this).getItems(typeId + 1);
        while (cursor.moveToNext()) {
            cardArrayAdapter.add(new Card(cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getString(cursor.getColumnIndex("image_name"))));
        }
        cursor.close();
        ListView listView = findViewById(R.id.card_listView);
        listView.setAdapter(cardArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // sub_type_id is the item's one-based position in its collection.
                ApplicationConstants.sub_type_id = i + 1;
                startActivity(new Intent(getApplicationContext(), DetailActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screens opened from here may have changed type_id, which the rows and clicks read.
        ApplicationConstants.type_id = typeId;
        // Rows look up their read marker again, so an item opened meanwhile shows as read.
        cardArrayAdapter.notifyDataSetChanged();
    }
}

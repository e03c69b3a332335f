/*
 * Loads one item by its position within a collection, shows its title in the toolbar and its body
 * in the text view, and records it as read each time the screen is created. The ids, title and
 * image name stay in fields so the menu callbacks can check, add or remove the bookmark without
 * querying the item again. Each toggle invalidates the menu so its title follows the stored state.
 */
package com.belsaza.telugusathakamulu.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.belsaza.telugusathakamulu.DataBaseHelper;
import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;

/**
 * Shows the item named by ApplicationConstants.type_id and sub_type_id, records it as read, and
 * bookmarks it or removes its bookmark from the action_view menu item.
 */
public class DetailActivity extends BaseActivity {

    private DataBaseHelper helper;
    private int typeId, subTypeId;
    private String title, imageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setSupportActionBar(findViewById(R.id.toolbar));

        helper = new DataBaseHelper(this);
        // Stored type ids are one-based; sub_type_id is the item's one-based position.
        typeId = ApplicationConstants.type_id + 1;
        subTypeId = ApplicationConstants.sub_type_id;
        Cursor cursor = helper.getItems(typeId);
        // With subTypeId 3 the cursor moves to row 2, the third item, which holds because getItems
        // sorts by sub_type_id.
        cursor.moveToPosition(subTypeId - 1);
        title = cursor.getString(cursor.getColumnIndex("title"));
        imageName = cursor.getString(cursor.getColumnIndex("image_name"));
        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.text)).setText(cursor.getString(cursor.getColumnIndex("body")));
        // The values needed later were copied into fields, so the cursor can close here.
        cursor.close();
        helper.markRead(typeId, subTypeId);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_view).setVisible(true).setTitle(
                helper.isBookmarked(typeId, subTypeId) ? R.string.remove_bookmark : R.string.add_bookmark);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_view) {
            // Asks the database rather than a cached flag, so the toggle matches what is stored.
            if (helper.isBookmarked(typeId, subTypeId)) {
                helper.removeBookmark(typeId, subTypeId);
            } else {
                helper.addBookmark(title, imageName, typeId, subTypeId);
            }
            // Makes the menu prepare again, so the title flips between adding and removing.
            supportInvalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

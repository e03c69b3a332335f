/*
 * Shows cursor rows as a RecyclerView list of names and opens TypesActivity when one is tapped.
 * Rows are inflated from a light or dark layout according to the night-mode preference.
 * onBindViewHolder reads the REMEDIE_NAME column through RemedieModel.fromCursor. A tap passes no
 * data in the intent; instead it writes the row's adapter position to the shared static
 * ApplicationConstants.type_id, which later screens read as the selected type.
 */
package com.belsaza.telugusathakamulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.beans.PrefManager;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;
import com.belsaza.telugusathakamulu.model.RemedieModel;
import com.belsaza.telugusathakamulu.ui.activity.TypesActivity;

public class MyListCursorAdapter extends CursorRecyclerViewAdapter<MyListCursorAdapter.ViewHolder>  {

    private Context context;
    /**
     * The cursor given at construction is handed to each new ViewHolder; binding later replaces
     * the holder's copy with the cursor passed to onBindViewHolder.
     */
    private Cursor cursor;


    public MyListCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        PrefManager pref = new PrefManager(context);
        int viewLayout = pref.isNightModeEnable()?R.layout.row_items_dark:R.layout.row_items;
        View v = LayoutInflater.from(parent.getContext()).inflate(viewLayout, parent, false);
        return new ViewHolder(v, context, this.cursor);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final Cursor cursor) {

        RemedieModel listItem = RemedieModel.fromCursor(cursor);
        viewHolder.mName.setText(listItem.getRemedieType());
        // Kept on the holder, although onClick uses only the adapter position.
        viewHolder.cursor = cursor;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mName;
        Context context;
        Cursor cursor;
        Toolbar toolbar;


        public LinearLayout itemNameHolder;

        public ViewHolder(View v, Context ctx, Cursor cursor) {
            super(v);
            context = ctx;
            this.cursor = cursor;
            v.setOnClickListener(this);
            mName = v.findViewById(R.id.itemName);
            toolbar = v.findViewById(R.id.toolbar);
            itemNameHolder = v.findViewById(R.id.itemNameHolder);

        }

        @Override
        public void onClick(View v) {
            // The position is zero-based; for example, the third row gives type_id 2, and
            // CardArrayAdapter adds 1 back for its database lookups.
            int position= getAdapterPosition();

            Intent i = new Intent(context, TypesActivity.class);

            // This must be set before TypesActivity starts, because the intent carries no extras.
            ApplicationConstants.type_id = position;
            ActivityCompat.startActivity(context, i, null);

        }

    }

}

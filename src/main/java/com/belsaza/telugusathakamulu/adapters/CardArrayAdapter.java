/*
 * Binds Card items to list rows, each showing a text line, a drawable thumbnail and a read marker.
 * The adapter keeps its own list next to ArrayAdapter's storage, and getCount and getItem read
 * only that list. getView inflates a light or dark row layout chosen by the night-mode preference
 * and caches its views in a CardViewHolder tag. It then asks DataBaseHelper.isRead whether to show
 * the read marker, keyed either by the card's own ids or by the current
 * ApplicationConstants.type_id and the row position.
 */
package com.belsaza.telugusathakamulu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsaza.telugusathakamulu.DataBaseHelper;
import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.beans.PrefManager;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;
import com.belsaza.telugusathakamulu.model.Card;

import java.util.ArrayList;
import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> {
    /**
     * Filled by add alongside the base class; getCount and getItem read only this list, so cards
     * must be added through add to appear.
     */
    private List<Card> cardList = new ArrayList<Card>();
    private static final String TAG="CardArrayAdapter";
    private Context context;
    /**
     * Holds a row's looked-up views so a recycled row skips findViewById.
     */
    static class CardViewHolder {
        TextView line1;
        ImageView thumbnail, read;
    }

    public CardArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;

    }

    @Override
    public void add(Card object) {
        // Stored here as well as in the base class, because getCount and getItem are answered from
        // cardList.
        cardList.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return this.cardList.size();
    }

    @Override
    public Card getItem(int index) {
        return this.cardList.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder viewHolder;
        // Only a fresh row picks its layout from the night-mode preference; a recycled row keeps
        // the layout it was first inflated with.
        if (convertView == null) {
            PrefManager pref = new PrefManager(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            int layResource = pref.isNightModeEnable()?R.layout.list_item_card_dark:R.layout.list_item_card;
            convertView = inflater.inflate(layResource, parent, false);
            viewHolder = new CardViewHolder();
            viewHolder.line1 = convertView.findViewById(R.id.line1);
            viewHolder.thumbnail = convertView.findViewById(R.id.thumbnail);
            viewHolder.read = convertView.findViewById(R.id.read);
            // The tag carries the holder so the recycled-row branch can reuse it.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) convertView.getTag();
        }

        Card card = getItem(position);
        DataBaseHelper db = new DataBaseHelper(context);
        // A type id of 0 marks a card built with the two-argument constructor. type_id is
        // zero-based and position is zero-based, so both get 1 added; for example, type_id 2 and
        // position 4 query isRead(3, 5).
        if (card.getTypeId() == 0) {
            // cards without ids are looked up by the current type and their position
            int readCount = db.isRead(ApplicationConstants.type_id + 1, position + 1);

            // Any non-zero count shows the marker; GONE also frees the space in the row.
            if (readCount != 0) {
                viewHolder.read.setVisibility(View.VISIBLE);
            } else {
                viewHolder.read.setVisibility(View.GONE);
            }
        } else {

            // Cards built with ids, such as bookmark cards, are looked up by their own type and
            // sub-type.
            int readCount = db.isRead(card.getTypeId(), card.getSubTypeID());
            if (readCount != 0) {
                viewHolder.read.setVisibility(View.VISIBLE);
            } else {
                viewHolder.read.setVisibility(View.GONE);
            }
        }

        viewHolder.line1.setText(card.getLine1());

        int imageResourceId = 0;

        // image from name in order
        if (card.getImageName() == null) {
            // A null image name falls back to the drawable named "logo".
            imageResourceId = context.getResources().getIdentifier(
                    "logo",
                    "drawable",
                    context.getPackageName());
        } else {
            // getIdentifier returns 0 when no drawable has that name.
            imageResourceId = context.getResources().getIdentifier(
                    card.getImageName(),
                    "drawable",
                    context.getPackageName());
        }
        viewHolder.thumbnail.setImageResource(imageResourceId);
        return convertView;
    }

}

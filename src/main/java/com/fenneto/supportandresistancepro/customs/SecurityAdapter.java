/*
 * Adapter for an auto-complete list of SecurityItems that keeps its own filtered list. allItems is
 * a fixed copy of the list given at construction, and shownItems is what getCount, getItem and
 * getView read. The filter rebuilds shownItems from allItems by a case-insensitive substring match
 * on each item's display text. Filtering runs on Filter's background thread, and publishResults
 * swaps the results in on the UI thread, then notifies observers.
 */
package com.fenneto.supportandresistancepro.customs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.fenneto.supportandresistancepro.R;

import java.util.ArrayList;
import java.util.List;

public class SecurityAdapter extends ArrayAdapter {

    private final Context context;
    private final List<SecurityItem> allItems;
    private final List<SecurityItem> shownItems;
    private final List<SecurityItem> matchingItems;
    private final int layoutResId;

    @Override
    public Object getItem(int position) {
        // Reads from the filtered list, so a position refers to the current matches, not to the
        // list passed to the constructor.
        return getSecurity(position);
    }


    public SecurityAdapter(Context context, int layoutResourceId, List list) {
        super(context, layoutResourceId, list);
        this.context = context;
        this.layoutResId = layoutResourceId;
        // Both lists are copies, so later changes to the caller's list do not reach them.
        this.shownItems = new ArrayList<>(list);
        allItems = new ArrayList<>(list);
        matchingItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }


    public SecurityItem getSecurity(int position) {
        return shownItems.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            if (convertView == null) {
                // The cast requires the context passed to the constructor to be an Activity.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(layoutResId, parent, false);
            } else {
                view = convertView;
            }
            SecurityItem item = getSecurity(position);

            TextView title = view.findViewById(R.id.autoText);
            title.setText(item.getDisplayText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When the user picks an item from the dropdown, this puts its display text into
                // the field.
                return toLabel(resultValue);
            }

            public String toLabel(Object value) {
                return ((SecurityItem) value).getDisplayText();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    // matchingItems is reused on every call, so it is emptied first, and a copy is
                    // handed out as the result values.
                    matchingItems.clear();
                    for (SecurityItem item : allItems) {
                        // For example, the constraint "ban" matches an item shown as "Bank - BNK".
                        if (item.getDisplayText().toLowerCase().contains(constraint.toString().toLowerCase()))
                            matchingItems.add(item);
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = new ArrayList<>(matchingItems);
                    filterResults.count = matchingItems.size();
                    return filterResults;
                } else {
                    // Empty results have count 0, and publishResults treats them, together with
                    // the null constraint, as a request to show every item.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownItems.clear();
                if (results != null && results.count > 0) {
                    for (Object item : (List<?>) results.values) {
                        if (item instanceof SecurityItem)
                            shownItems.add((SecurityItem) item);
                    }
                } else if (constraint == null) {
                    shownItems.addAll(allItems);
                }
                notifyDataSetChanged();
            }
        };
    }

}

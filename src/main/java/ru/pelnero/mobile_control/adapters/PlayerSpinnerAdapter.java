/*
 * Shows a list of Players in a spinner, filling both the closed view and the drop-down rows with
 * each player's name through one shared helper that inflates a layout only when no recycled view
 * is given.
 */
package ru.pelnero.mobile_control.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.model.Players;

public final class PlayerSpinnerAdapter extends ArrayAdapter<Players> {
    public PlayerSpinnerAdapter(Context context, List<Players> playersList) {
        super(context, android.R.layout.simple_spinner_item, playersList);
    }

    private final View createItemView(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        Players currentItem = getItem(position);
        // The layout's root view, inflated or recycled, must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            throw new NullPointerException();
        }
        // A null item at this position stops rendering with a NullPointerException instead of
        // showing an empty row.
        if (currentItem == null) {
            throw new NullPointerException();
        }
        textView.setText(currentItem.getPlayerName());
        if (convertView == null) {
            throw new NullPointerException();
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, R.layout.support_simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, R.layout.players_spinner_item);
    }
}

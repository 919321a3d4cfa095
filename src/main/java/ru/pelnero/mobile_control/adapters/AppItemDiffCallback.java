/*
 * Tells the paging differ how to compare applications: rows with equal ids are the same item, and
 * a row is rebound only when equals reports a difference in its contents.
 */
package ru.pelnero.mobile_control.adapters;

import ru.pelnero.mobile_control.models.db.ApplicationItem;

import androidx.recyclerview.widget.DiffUtil;

public final class AppItemDiffCallback extends DiffUtil.ItemCallback<ApplicationItem> {
    @Override
    public boolean areItemsTheSame(ApplicationItem oldApplicationItem, ApplicationItem newApplicationItem) {
        return oldApplicationItem.getId() == newApplicationItem.getId();
    }

    @Override
    public boolean areContentsTheSame(ApplicationItem oldApplicationItem, ApplicationItem newApplicationItem) {
        return oldApplicationItem.equals(newApplicationItem);
    }

    AppItemDiffCallback() {
    }
}

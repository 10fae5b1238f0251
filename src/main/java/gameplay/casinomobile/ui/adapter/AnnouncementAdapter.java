/*
 * Feeds an expandable list in which each group is a Category and its children are that category's
 * announcements. Group rows show the category's translation, with an arrow that reflects whether
 * the group is expanded. Child rows show the announcement's details rendered from HTML, plus its
 * start date. Every count, ID and item is read straight from the current list; setData swaps in a
 * new list and tells the view to refresh. Row views are reused when the list passes one back and
 * are inflated only when it does not.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Announcement;
import gameplay.casinomobile.data.model.Category;

import java.util.List;

public class AnnouncementAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference; each category's announcements list supplies the children for that group.
     */
    private List<Category> mCategories;
    private Context mContext;


    public AnnouncementAdapter(Context context, List<Category> itemCollection) {
        mContext = context;
        mCategories = itemCollection;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's ID is its announcement's own id field, just as a group's ID is its category's
        // id.
        return mCategories.get(groupPosition).announcements.get(childPosition).id;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        String detail = getGroup(groupPosition).announcements.get(childPosition).details;
        String date = getGroup(groupPosition).announcements.get(childPosition).startDate;

        // A recycled row is reused as it is. Only a fresh row is inflated, with no parent, so it
        // is not attached here.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_expandable_item, null);
        }

        AppCompatTextView detailTextView = (AppCompatTextView) convertView.findViewById(R.id.detail_text);
        AppCompatTextView dateTextView = (AppCompatTextView) convertView.findViewById(R.id.date_text);

        // Android 7.0 and later take a flags argument, and compact mode separates block elements
        // with single line breaks. Older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            detailTextView.setText(Html.fromHtml(detail,Html.FROM_HTML_MODE_COMPACT));
        } else {
            detailTextView.setText(Html.fromHtml(detail));
        }
        dateTextView.setText(date);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mCategories.get(groupPosition).announcements.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mCategories.get(groupPosition).id;
    }

    @Override
    public int getGroupCount() {
        return mCategories.size();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String headerTitle = getGroup(groupPosition).translation;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_expandable_group, null);
        }

        AppCompatTextView catTextView = (AppCompatTextView) convertView.findViewById(R.id.category_text);
        AppCompatImageView arrow = (AppCompatImageView) convertView.findViewById(R.id.arrow);

        catTextView.setText(headerTitle);
        // The down arrow marks an open group and the up arrow marks a closed one.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.ic_down_arrow);
        } else {
            arrow.setImageResource(R.drawable.ic_up_arrow);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps announcement rows from being selected.
        return false;
    }

    public void setData(List<Category> data) {
        mCategories = data;
        // Tells the list view to redraw its groups and children from the new list.
        notifyDataSetChanged();
    }

    @Override
    public Announcement getChild(int groupPosition, int childPosition) {
        // This will return the child
        return mCategories.get(groupPosition).announcements.get(childPosition);
    }

    @Override
    public Category getGroup(int groupPosition) {
        return mCategories.get(groupPosition);
    }

}

/*
 * Feeds an ExpandableListView from a list of GroupItem, each holding ChildItem children. Group
 * rows show a title, a formatted total size and a checkbox. Child rows show an icon, a name with
 * its size on a second line, and a checkbox. Each inflated view stores a holder in its tag, so
 * recycled views skip the checkbox lookup. Checkbox clicks are handed to listeners built from the
 * adapter, the positions and the holder. A group row click goes to ChildItemClickListener with the
 * group position. checkListener is public so code holding the adapter can reach it.
 */
package com.galrifen.cleaner.antivirus.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.model.GroupItem;

import java.util.List;

import app.adapter.click.ChildCheckListener;
import app.adapter.click.ChildItemClickListener;
import app.adapter.click.GroupCheckListener;

/** Junk groups and items with checkboxes; a tap on a group row opens or closes it. */
public class CleanAdapter extends BaseExpandableListAdapter {

    public interface OnCheckListener {
        void onChildChecked(int groupPosition, int childPosition, boolean checked);

        void onItemClick(int position);

        void onGroupChecked(int groupPosition, boolean checked);
    }

    public static class GroupHolder {
        public CheckBox checkBox;
    }

    public static class ChildHolder extends GroupHolder {
    }

    private final Context context;
    private final List<GroupItem> groupItems;
    /**
     * Public and not final, so it can be replaced after construction.
     */
    public OnCheckListener checkListener;

    public CleanAdapter(Context context, List<GroupItem> groupItems, OnCheckListener checkListener) {
        this.context = context;
        this.groupItems = groupItems;
        this.checkListener = checkListener;
    }

    @Override
    public int getGroupCount() {
        return groupItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupItems.get(groupPosition).children.size();
    }

    @Override
    public GroupItem getGroup(int groupPosition) {
        return groupItems.get(groupPosition);
    }

    @Override
    public ChildItem getChild(int groupPosition, int childPosition) {
        return groupItems.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids repeat across groups, since every group's first child
        // is 0. hasStableIds returns false, so the list does not rely on these ids staying tied to
        // the same item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // For a recycled view, the tag is cast back to the holder. This assumes the view came from
        // the group layout, which is the only one this method inflates.
        GroupHolder holder = view == null ? new GroupHolder() : (GroupHolder) view.getTag();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_clean_group, parent, false);
            holder.checkBox = view.findViewById(R.id.cb_group);
            view.setTag(holder);
        }
        GroupItem group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_group_title)).setText(group.title);
        ((TextView) view.findViewById(R.id.tv_group_size)).setText(Formatter.formatFileSize(context, group.totalSize));
        holder.checkBox.setChecked(group.isChecked);
        // Skips the checkbox animation, so a recycled row does not visibly animate from the
        // previous row's checked state.
        holder.checkBox.jumpDrawablesToCurrentState();
        // A fresh listener on every bind replaces the old one, so its captured position always
        // matches the row now shown.
        holder.checkBox.setOnClickListener(new GroupCheckListener(this, groupPosition, holder));
        // Because the row has its own click listener, a tap on a group row is handled here rather
        // than by the list's default group click.
        view.setOnClickListener(new ChildItemClickListener(this, groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildHolder holder = view == null ? new ChildHolder() : (ChildHolder) view.getTag();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_clean_child, parent, false);
            holder.checkBox = view.findViewById(R.id.cb_child);
            view.setTag(holder);
        }
        ChildItem child = getChild(groupPosition, childPosition);
        ((ImageView) view.findViewById(R.id.im_child_icon)).setImageDrawable(child.icon);
        ((TextView) view.findViewById(R.id.tv_child_name)).setText(child.applicationName + "\n" + Formatter.formatFileSize(context, child.size));
        holder.checkBox.setChecked(child.isChecked);
        holder.checkBox.jumpDrawablesToCurrentState();
        // Like the group checkbox, this is rebound on each call so the captured group and child
        // positions match the current row.
        holder.checkBox.setOnClickListener(new ChildCheckListener(this, groupPosition, childPosition, holder));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on child rows.
        return true;
    }
}

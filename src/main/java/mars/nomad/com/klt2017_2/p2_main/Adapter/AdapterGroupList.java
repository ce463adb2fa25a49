/*
 * Drives an expandable list of groups, each KltGroupDataModel a header row and each
 * KltDeviceDataModel under it a device row. Headers show name, child count, a lock icon when a
 * password is set and a colour for the selected flag; device rows show name or serial, a coloured
 * progress bar from KltDbHelper's percentage, and two alert icons worked out from alarm date,
 * status and last refresh time. Taps and long taps on headers, rows, the detail area and both
 * icons go to IGroupListClickCallback, while the expand area toggles the group itself and saves
 * its expanded flag through KltDbHelper. clearAndAdd replaces all groups, and update copies fresh
 * device data into the matching existing row and redraws only that row.
 */
package mars.nomad.com.klt2017_2.p2_main.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.callback.IGroupListClickCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class AdapterGroupList extends ExpandableRecyclerAdapter<AdapterGroupList.GroupParentViewHolder, AdapterGroupList.GroupChildViewHolder> {
    private IGroupListClickCallback mCallback;
    private Context mContext;
    /**
     * A typed view of the base adapter's parent list; the constructor and clearAndAdd both point
     * it at that list so the two never drift apart.
     */
    private List<KltGroupDataModel> data;

    public AdapterGroupList(Context context, List<? extends ParentListItem> parentItemList, IGroupListClickCallback callback) {
        super(parentItemList);

        mContext = context;
        // The cast is unchecked, so a list of some other ParentListItem type passes here and fails
        // only when an item is cast during binding.
        data = (List<KltGroupDataModel>) parentItemList;
        mCallback = callback;
    }

    @Override
    public GroupParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View groupView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.cell_main_header, parentViewGroup, false);
        return new GroupParentViewHolder(groupView);
    }

    @Override
    public GroupChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View groupView = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.cell_main_ble_device, childViewGroup, false);
        return new GroupChildViewHolder(groupView);
    }

    @Override
    public void onBindParentViewHolder(GroupParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        try {
            final KltGroupDataModel item = (KltGroupDataModel) parentListItem;

            parentViewHolder.bind(item);

            // A group with a null child list counts as 0, so its header reads as the name followed
            // by " (0)".
            int childCount = 0;
            if (item.getChild() != null)
                childCount = item.getChild().size();

            if (StringChecker.isStringNotNull(item.getPassword()))
                parentViewHolder.imageViewLocked.setVisibility(View.VISIBLE);
            else
                parentViewHolder.imageViewLocked.setVisibility(View.GONE);

            parentViewHolder.textViewGroupName.setText(item.getGroupName() + " (" + childCount + ")");

            // A selected group gets the green background and every other group the dark one; both
            // are set on each bind because the cell may be recycled.
            if (item.isSelected())
                parentViewHolder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorGreen));
            else
                parentViewHolder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorDark));

            parentViewHolder.linearLayoutCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null)
                        mCallback.onClickHeader(item);
                }
            });

            // Returning true consumes the long press, so the ordinary click callback does not also
            // fire.
            parentViewHolder.linearLayoutCell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mCallback.onLongClickHeader(item);
                    return true;
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindChildViewHolder(GroupChildViewHolder childViewHolder, int position, Object childListItem) {
        try {
            final KltDeviceDataModel item = (KltDeviceDataModel) childListItem;

            if (item.isSelected())
                childViewHolder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorYellowLight));
            else
                childViewHolder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));

            // KltDbHelper works out the percentage for this device, and changeProgress turns it
            // into the bar's width and colour.
            int percent = KltDbHelper.getInstance().calculatePercentage(item);
            changeProgress(childViewHolder.viewProgress, childViewHolder.viewEmpty, percent);

            // A named device shows its name, greyed when offline, with the lcId on a second line;
            // an unnamed one shows the lcId as its title with the rename icon and hides the second
            // line, which would only repeat it.
            if (StringChecker.isStringNotNull(item.getName())) {
                childViewHolder.textViewDeviceName.setText(item.getName());
                childViewHolder.imageViewRename.setVisibility(View.GONE);

                if (item.isOnline())
                    childViewHolder.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                else
                    childViewHolder.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorGreyLight));

                childViewHolder.textViewSerial.setText(item.getLcId());
                childViewHolder.textViewSerial.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.textViewDeviceName.setText(item.getLcId());
                childViewHolder.imageViewRename.setVisibility(View.VISIBLE);
                childViewHolder.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));

                childViewHolder.textViewSerial.setVisibility(View.GONE);
            }

            // The interval alert can appear only when an alarm date is set and the current user's
            // getUseGraph is 1; in every other case it is hidden.
            if (StringChecker.isStringNotNull(item.getAlarmDate())) {
                boolean goneShow = true;
                if(MyInfoDb.getInstance().getMe().getUseGraph() == 1){
                    try{

                        // The interval alert shows once the alarm date is today or already past.
                        Calendar alarmDate = Calendar.getInstance();
                        alarmDate.setTime(NSDate.dateFormatDate.parse(item.getAlarmDate()));

                        Calendar today = Calendar.getInstance();
                        today.setTime(new Date(System.currentTimeMillis()));

                        // Compares year, then month, then day, ignoring time of day; an alarm on
                        // day 2 of the current month with today being day 5 leaves goneShow true,
                        // so the icon shows, while an alarm in a later month hides it.
                        if (alarmDate.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
                            goneShow = false;
                        } else if (alarmDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                            if (alarmDate.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                                goneShow = false;
                            } else if (alarmDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                                if (alarmDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
                                    goneShow = false;
                                }
                            }
                        }

                        childViewHolder.imageViewIntervalAlert.setVisibility(BehaviorUtil.booleanToVisibility(goneShow));
                    }catch (Exception e){
                        // An alarm date that fails to parse hides the icon instead of leaving what
                        // a recycled cell showed.
                        ErrorController.showError(e);
                        childViewHolder.imageViewIntervalAlert.setVisibility(View.GONE);
                    }
                }else {
                    childViewHolder.imageViewIntervalAlert.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.imageViewIntervalAlert.setVisibility(View.GONE);
            }

            // Any status other than "B" shows the alert icon. For "B" it shows only when the last
            // refresh is old: with an unReceivedDeviceValue of 3, a refresh four days ago is at or
            // before the cutoff and shows the icon, one a day ago hides it. A null status or a
            // refresh date that will not parse throws to the outer catch, so the listeners below
            // are not set on this bind.
            if (!item.getStatus().equalsIgnoreCase("B")) {
                childViewHolder.imageViewAlert.setVisibility(View.VISIBLE);
            } else {
                Date dateTime = NSDate.dateFormatDefault.parse(item.getRefreshDate());

                Calendar currentCal = Calendar.getInstance();
                int unReceivedDeviceValue = MyInfo.getUnReceivedDeviceValue(mContext);
                // Moves the current moment back that many whole days and keeps the time of day,
                // giving the cutoff the refresh time is checked against.
                currentCal.add(Calendar.DATE, -unReceivedDeviceValue);
                if (currentCal.getTime().getTime() >= dateTime.getTime()) {
                    childViewHolder.imageViewAlert.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.imageViewAlert.setVisibility(View.GONE);
                }
            }

            // All row listeners are set again on each bind so a recycled cell reports the device
            // bound now.
            childViewHolder.linearLayoutCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null)
                        mCallback.onClickChild(item);
                }
            });

            childViewHolder.linearLayoutCell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mCallback.onLongClickChild(item);
                    return true;
                }
            });

            childViewHolder.relativeLayoutGoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null)
                        mCallback.onClickDetail(item);
                }
            });

            // Listeners are set on both alert icons even while hidden; a view set to GONE receives
            // no taps.
            childViewHolder.imageViewAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null)
                        mCallback.onClickChildError(item);
                }
            });

            childViewHolder.imageViewIntervalAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null)
                        mCallback.onChildClickCheckInterval(item);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Splits the row between two sibling views by layout weight: for percent 45 the progress view
     * gets weight 45 and the empty view 55. Below 30 the bar is red, from 60 up it is green, and
     * anything between, such as 45, is yellow.
     */
    private void changeProgress(View progress, View empty, int percent) {
        int percentEmpty = 100 - percent;

        try {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) progress.getLayoutParams();

            p.weight = percent;
            progress.setLayoutParams(p);

            if (percent < 30)
                progress.setBackgroundResource(R.color.colorRed);
            else if (60<=percent)
                progress.setBackgroundResource(R.color.colorGreen);
            else if (30<=percent||percent <60)
                progress.setBackgroundResource(R.color.colorYellow);

            // The same variable now holds the empty view's own params; the progress view's params
            // were already applied.
            p = (LinearLayout.LayoutParams) empty.getLayoutParams();

            p.weight = percentEmpty;
            empty.setLayoutParams(p);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Replaces the groups in place instead of swapping in a new list, so `data` and the base
     * adapter keep sharing one list. newData must not be that same list, because clear() would
     * empty it before addAll runs. The old groups are reported removed and the new ones inserted,
     * so the counts may differ; each new group opens as its saved expanded flag says.
     */
    public void clearAndAdd(List<KltGroupDataModel> newData) {
        try {
            // With no parent list nothing is cleared, added or notified.
            if (getParentItemList() != null) {
                int oldSize = getParentItemList().size();
                getParentItemList().clear();
                // The removal is reported before the new groups are added, so the adapter sees the
                // old count go to zero and then the new count arrive.
                this.notifyParentItemRangeRemoved(0, oldSize);
                data = (List<KltGroupDataModel>) getParentItemList();
                data.addAll(newData);

                this.notifyParentItemRangeInserted(0, newData.size());

                // indexOf finds the first equal group, and a group with a null child list throws
                // into the catch and skips any groups after it.
                for (KltGroupDataModel m : data)
                    this.notifyChildItemRangeChanged(data.indexOf(m), 0, m.getChild().size());
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Finds the device by group key and then by lcId, copies the new values into the existing
     * model with copyUpdate, and redraws just that child. Nothing changes if the group or device
     * is not found.
     */
    public void update(KltDeviceDataModel model) {
        try {
            List<? extends ParentListItem> list = getParentItemList();
            int parentPosition = -1;
            int childPosition = -1;
            // Search stops at the first group with a matching key.
            loofGroup:
            for (ParentListItem p : list) {
                KltGroupDataModel parentItem = (KltGroupDataModel) p;

                // A group or incoming model with a null key throws here, and the catch ends the
                // update without changing anything.
                if (parentItem.getGroupKey().equals(model.getGroupKey())) {
                    parentPosition = list.indexOf(parentItem);

                    for (KltDeviceDataModel deviceModel : parentItem.getChild()) {
                        if (deviceModel.getLcId().equals(model.getLcId())) {
                            childPosition = parentItem.getChild().indexOf(deviceModel);
                            break loofGroup;
                        }
                    }
                    // The search ends at the first group whose key matches even when none of its
                    // devices matches, so later groups are never searched.
                    break loofGroup;
                }
            }

            if (childPosition != -1 && parentPosition != -1) {
                ((KltGroupDataModel)list.get(parentPosition)).getChild().get(childPosition).copyUpdate(model);
                // childPosition is the index within the group's child list, which is what
                // notifyChildItemChanged expects alongside the group's position.
                this.notifyChildItemChanged(parentPosition, childPosition);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Holds the device row's views, looked up once per inflated cell and reused on each bind.
     */
    public class GroupChildViewHolder extends ChildViewHolder {
        private LinearLayout linearLayoutCell;
        private TextView textViewDeviceName;
        private TextView textViewSerial;
        private View viewEmpty;
        private View viewProgress;
        private ImageView imageViewRename;
        private ImageView imageViewAlert;
        private ImageView imageViewIntervalAlert;
        private RelativeLayout relativeLayoutGoDetail;

        public GroupChildViewHolder(View itemView) {
            super(itemView);

            linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
            viewEmpty = itemView.findViewById(R.id.viewEmpty);
            viewProgress = itemView.findViewById(R.id.viewProgress);
            imageViewRename = (ImageView) itemView.findViewById(R.id.imageViewRename);
            imageViewAlert = (ImageView) itemView.findViewById(R.id.imageViewAlert);
            imageViewIntervalAlert = (ImageView) itemView.findViewById(R.id.imageViewIntervalAlert);
            textViewDeviceName = (TextView) itemView.findViewById(R.id.textViewDeviceName);
            textViewSerial = (TextView) itemView.findViewById(R.id.textViewSerial);
            relativeLayoutGoDetail = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutGoDetail);
        }

    }

    /**
     * Holds the group header's views; relativeLayoutExpand is kept apart from linearLayoutCell so
     * expanding does not trigger the header tap callback.
     */
    public class GroupParentViewHolder extends ParentViewHolder {

        private LinearLayout linearLayoutCell;
        private TextView textViewGroupName;
        private ImageView imageViewLocked;
        private RelativeLayout relativeLayoutExpand;

        public GroupParentViewHolder(View itemView) {
            super(itemView);

            try {
                linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
                relativeLayoutExpand = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutExpand);
                textViewGroupName = (TextView) itemView.findViewById(R.id.textViewGroupName);
                imageViewLocked = (ImageView) itemView.findViewById(R.id.imageViewLocked);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }

        /**
         * Called on every parent bind so the expand listener always captures the group now shown
         * in this cell.
         */
        public void bind(final KltGroupDataModel header) {

            try {
                relativeLayoutExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The view is expanded or collapsed first, then the group's flag is set to
                        // match and saved through KltDbHelper, so the stored state follows what
                        // the user sees.
                        if (isExpanded()) {
                            collapseView();
                            header.setExpanded(false);
                        } else {
                            expandView();
                            header.setExpanded(true);
                        }

                        KltDbHelper.getInstance().saveHeader(header);
                    }
                });
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}

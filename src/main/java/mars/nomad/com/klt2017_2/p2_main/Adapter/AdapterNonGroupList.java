/*
 * Binds a list of KltDeviceDataModel items to rows of the cell_main_ble_device layout and forwards
 * taps on parts of each row to an IKltDeviceClickListener. The data list held by
 * NsBaseRecyclerViewAdapter is shared: onBindViewHolder and the holder's click handlers read it,
 * and clearAndAdd refills it in place before asking the RecyclerView to rebind. Each bind sets the
 * row background from the selection flag and splits a progress bar by a percentage from
 * KltDbHelper. It also chooses between name and identifier text and decides whether the interval
 * icon and the alert icon are shown.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.callback.IKltDeviceClickListener;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.View.NsBaseRecyclerViewAdapter;

public class AdapterNonGroupList extends NsBaseRecyclerViewAdapter<AdapterNonGroupList.AdapterNonGroupListViewHolder,KltDeviceDataModel> {

    /**
     * Receives every row tap. Only the first constructor sets it; while it is null, each handler
     * in the holder does nothing.
     */
    private IKltDeviceClickListener<KltDeviceDataModel> mClickListenerHub;


    public AdapterNonGroupList(Context context, List<KltDeviceDataModel> datas, IKltDeviceClickListener<KltDeviceDataModel> listener) {
        super(context, datas);
        this.mClickListenerHub = listener;
    }

    /**
     * Passes the listener to the base class and leaves mClickListenerHub null, so none of the
     * holder's own handlers forward anything for rows built by this adapter.
     */
    public AdapterNonGroupList(Context context, List<KltDeviceDataModel> datas, RecyclerViewClickListener<KltDeviceDataModel> listener) {
        super(context, datas, listener);
    }

    @Override
    public AdapterNonGroupListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own params are honoured.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_main_ble_device, parent, false);
        return new AdapterNonGroupListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterNonGroupListViewHolder holder, int position) {
        KltDeviceDataModel deviceDataModel = data.get(position);
        // An exception at any step is caught below and ends binding for this row, so the steps
        // after it leave the recycled views as a previous bind set them.
        try{
            // Both states are set explicitly because holders are reused across positions and would
            // otherwise keep another device's look.
            if(deviceDataModel.isSelected()){
                holder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorYellowLight));
            }else{
                holder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }

            int percentage = KltDbHelper.getInstance().calculatePercentage(deviceDataModel);
            changeProgress(holder.viewProgress, holder.viewEmpty, percentage);

            // With a name, the name shows in black when online or light grey when offline, the
            // identifier moves to the serial line, and the rename icon hides. Without one, the
            // identifier takes the name slot in black, the serial line hides and the rename icon
            // appears.
            if(StringChecker.isStringNotNull(deviceDataModel.getName())){
                holder.textViewDeviceName.setText(deviceDataModel.getName());
                holder.imageViewRename.setVisibility(View.GONE);

                if(deviceDataModel.isOnline()){
                    holder.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                }else{
                    holder.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorGreyLight));
                }
                holder.textViewSerial.setText(deviceDataModel.getLcId());
                holder.textViewSerial.setVisibility(View.VISIBLE);
            }else{
                holder.textViewDeviceName.setText(deviceDataModel.getLcId());
                holder.imageViewRename.setVisibility(View.VISIBLE);
                holder.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                holder.textViewSerial.setVisibility(View.GONE);
            }

            // The interval icon shows only when an alarm date is set, the user's getUseGraph() is
            // 1 and the date is due; every other path, including a parse failure, hides it.
            if(StringChecker.isStringNotNull(deviceDataModel.getAlarmDate())){
                int intServiceMode = MyInfoDb.getInstance().getMe().getUseGraph();
                if(intServiceMode == 1){
                    try{
                        Calendar serviceDate = Calendar.getInstance();
                        serviceDate.setTime(NSDate.dateFormatDate.parse(deviceDataModel.getAlarmDate()));
                        Calendar today = Calendar.getInstance();
                        today.setTime(new Date(System.currentTimeMillis()));
                        // Shown once the alarm date is today or already past
                        boolean questionVisibility = (serviceDate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) ? serviceDate.get(Calendar.YEAR) < today.get(Calendar.YEAR) :
                                ((serviceDate.get(Calendar.MONTH) != today.get(Calendar.MONTH)) ? serviceDate.get(Calendar.MONTH) < today.get(Calendar.MONTH) :
                                        (serviceDate.get(Calendar.DAY_OF_MONTH) <= today.get(Calendar.DAY_OF_MONTH)));
                        // Comparing year, then month, then day ignores the time of day. For an
                        // alarm in the current month, day 10 against today's 12 shows the icon and
                        // day 15 hides it; an alarm in any earlier year shows it whatever the
                        // month.
                        holder.imageViewIntervalAlert.setVisibility(BehaviorUtil.booleanToVisibility(questionVisibility));
                    }catch (Exception e){
                        ErrorController.showError(e);
                        holder.imageViewIntervalAlert.setVisibility(View.GONE);
                    }
                }else{
                    holder.imageViewIntervalAlert.setVisibility(View.GONE);
                }
            }else{
                holder.imageViewIntervalAlert.setVisibility(View.GONE);
            }

            // Any status other than B, letter case ignored, shows the alert icon at once; for B it
            // shows only when the last refresh is too old.
            if(!deviceDataModel.getStatus().equalsIgnoreCase("B")){
                holder.imageViewAlert.setVisibility(View.VISIBLE);
            }else{
                // A refresh date that fails to parse goes to the outer catch, so the alert icon
                // keeps whatever visibility it had.
                Date refreshDate = NSDate.dateFormatDefault.parse(deviceDataModel.getRefreshDate());
                Calendar unreceivedDeviceDate= Calendar.getInstance();
                // The cutoff is now minus the user's unreceived-device day count. With a count of
                // 3, a refresh four days ago lies before the cutoff and shows the icon, while one
                // a day ago hides it; a refresh exactly at the cutoff also shows it because the
                // test is >=.
                unreceivedDeviceDate.add(Calendar.DAY_OF_MONTH, -MyInfo.getUnReceivedDeviceValue(mContext));
                if(unreceivedDeviceDate.getTime().getTime()>=refreshDate.getTime()) {//업데이트받지 않는 주기가 오버됨
                    holder.imageViewAlert.setVisibility(View.VISIBLE);
                }else{
                    holder.imageViewAlert.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Gives the filled view a weight equal to percentage and the empty view the remainder, so
     * their weights total 100. For 45 the weights are 45 and 55 and the fill is yellow; below 30
     * it is red, from 60 up green. The casts require both views to have LinearLayout params;
     * otherwise the error is reported and the later steps are skipped.
     */
    private void changeProgress(View progress, View empty, int percentage){
        int reverse = 100 - percentage;
        try{
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) progress.getLayoutParams();
            lp.weight = percentage;
            // setLayoutParams is called again so the view lays out anew with the changed weight.
            progress.setLayoutParams(lp);

            if(percentage < 30 ){
                progress.setBackgroundResource(R.color.colorRed);
            }else if(percentage >= 30 && percentage < 60){
                progress.setBackgroundResource(R.color.colorYellow);
            }else{
                progress.setBackgroundResource(R.color.colorGreen);
            }

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) empty.getLayoutParams();
            lp2.weight = reverse;
            empty.setLayoutParams(lp2);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Refills the shared list object instead of swapping the reference, so the base class and the
     * holders keep reading the same list. A null argument throws after the clear; the error is
     * reported and the list stays empty with no change notice.
     */
    public void clearAndAdd(List<KltDeviceDataModel> list){
        try{
            this.data.clear();
            this.data.addAll(list);
            // notifyDataSetChanged rebinds every visible row, since no finer change information is
            // tracked.
            this.notifyDataSetChanged();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Non-static so its handlers can read the adapter's data list and mClickListenerHub at tap
     * time.
     */
    public class AdapterNonGroupListViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewDeviceName, textViewSerial;
        private ImageView imageViewRename, imageViewAlert, imageViewIntervalAlert;
        private RelativeLayout relativeLayoutGoDetail;
        private View viewProgress, viewEmpty;
        private LinearLayout linearLayoutCell;

        public AdapterNonGroupListViewHolder(View itemView) {
            super(itemView);
            try {
                // Each lookup expects the id to exist in cell_main_ble_device; a failed cast is
                // reported, and the remaining lookups and listeners are skipped.
                imageViewRename = (ImageView) itemView.findViewById(R.id.imageViewRename);
                imageViewAlert = (ImageView) itemView.findViewById(R.id.imageViewAlert);
                imageViewIntervalAlert = (ImageView) itemView.findViewById(R.id.imageViewIntervalAlert);
                textViewDeviceName = (TextView) itemView.findViewById(R.id.textViewDeviceName);
                linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
                textViewSerial = (TextView) itemView.findViewById(R.id.textViewSerial);
                viewProgress = itemView.findViewById(R.id.viewProgress);
                viewEmpty = itemView.findViewById(R.id.viewEmpty);
                relativeLayoutGoDetail = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutGoDetail);

                // The position is read at click time rather than bind time, so the callback
                // receives the item currently in that slot. A tap while the row has no position
                // (being removed, or the list changed and not yet laid out) does nothing.
                linearLayoutCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListenerHub != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClickListenerHub.onClick(data.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                });

                // Returns true only when the event was forwarded, marking it consumed; returning
                // false leaves it unhandled, so the view may still deliver a normal click when the
                // press ends.
                linearLayoutCell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (mClickListenerHub != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClickListenerHub.onLongClick(data.get(getAdapterPosition()), getAdapterPosition());
                            return true;
                        } else {
                            return false;
                        }
                    }
                });

                // Each remaining target has its own callback (rename icon to onClickRename, detail
                // area to onClickDetail, alert icon to onClickError, interval icon to
                // onClickCheckInterval), all behind the same null and position guard.
                imageViewRename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListenerHub != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClickListenerHub.onClickRename(data.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                });

                relativeLayoutGoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListenerHub != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClickListenerHub.onClickDetail(data.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                });

                imageViewAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListenerHub != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClickListenerHub.onClickError(data.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                });
                imageViewIntervalAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListenerHub != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClickListenerHub.onClickCheckInterval(data.get(getAdapterPosition()),getAdapterPosition());
                        }
                    }
                });

            }catch (Exception e){
                ErrorController.showError(e);
            }
        }
    }
}

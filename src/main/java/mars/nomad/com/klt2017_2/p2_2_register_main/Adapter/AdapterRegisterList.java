/*
 * Lists KLT devices in a RecyclerView as two kinds of row: unregistered devices, which can be
 * selected, and devices from the server, shown under a foldable group header and coloured by
 * online state. getItemViewType maps the isFromServer flag to 0 or 1, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder casts the holder back by the same flag and hands
 * it to processUnregistered or processRegistered. Selection and fold state live on the shared
 * KltDeviceDataModel items, so a click flips a model flag and then asks RecyclerView to rebind.
 * Actions that leave the list go out through IRegisterAdapterClickListener.
 */
package mars.nomad.com.klt2017_2.p2_2_register_main.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.NsBaseRecyclerViewAdapter;

public class AdapterRegisterList extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, KltDeviceDataModel> {

    /**
     * Receives BLE-command taps, long presses on registered rows and selection changes; it is set
     * once in the constructor.
     */
    private IRegisterAdapterClickListener mCallback;

    public AdapterRegisterList(Context context, List<KltDeviceDataModel> dataSet, IRegisterAdapterClickListener callback) {
        super(context, dataSet);
        mCallback = callback;
    }

    /**
     * Returns 1 for a device from the server and 0 otherwise, and onCreateViewHolder tests only
     * for 0. If reading the item throws, the error is reported and 0 is returned, so that row gets
     * the unregistered layout.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if(data.get(position).isFromServer()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return 0;
    }

    // Return different layout according to its data
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the registered layout, so the holder classes have to match
        // the values getItemViewType returns.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_register_mode_unregistered, parent, false);
            return new ViewHolderUnregistered(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_register_mode_registered, parent, false);
            return new ViewHolderRegistered(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast below picks the holder class by the same isFromServer flag that getItemViewType
        // used, so it relies on the flag not having changed since the view type was chosen; a
        // failed cast is caught and reported.
        final KltDeviceDataModel item = data.get(position);
        try {
            if (!item.isFromServer()) {
                final ViewHolderUnregistered viewHolderUnregistered = (ViewHolderUnregistered) holder;
                processUnregistered(viewHolderUnregistered, item);

            } else {
                final ViewHolderRegistered viewHolderRegistered = (ViewHolderRegistered) holder;
                processRegistered(viewHolderRegistered, item);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void processUnregistered(ViewHolderUnregistered viewHolderUnregistered, final KltDeviceDataModel item) {
        try {
            viewHolderUnregistered.textViewDeviceName.setText(item.getLcId());
            // Selection is read from the model on every bind, so a recycled holder always shows
            // the current state: light yellow when selected, white otherwise.
            if (item.isSelected()) {
                viewHolderUnregistered.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorYellowLight));
            } else {
                viewHolderUnregistered.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }
            // Button
            viewHolderUnregistered.linearLayoutCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(data.indexOf(item));
                    mCallback.onSelectItem(isEveryUnregisteredSelected());
                }
            });
            viewHolderUnregistered.relativeLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSendBleCommand(item);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void processRegistered(ViewHolderRegistered viewHolderRegistered, final KltDeviceDataModel item) {
        try {
            viewHolderRegistered.textViewDeviceName.setText(item.getLcId());

            if (item.isSelected()) {
                viewHolderRegistered.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorYellowLight));
            } else {
                viewHolderRegistered.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }
            // is Advertising?
            if (item.isOnline()) {
                viewHolderRegistered.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            } else {
                viewHolderRegistered.textViewDeviceName.setTextColor(mContext.getResources().getColor(R.color.colorGreyLight));
            }

            // Only the item flagged as header shows the group row; RegisterMainPresenter sets that
            // flag on the first registered item after sorting. The row is titled with the
            // localized group name and the registered count, so three registered devices give
            // "<name> (3)". Other rows set it to GONE so it takes no space.
            if (item.isHeader()) {
                viewHolderRegistered.linearLayoutGroupCell.setVisibility(View.VISIBLE);
                viewHolderRegistered.textViewGroupName.setText(
                        NsLanguageWrapper.getInstance().getStringSet().getP0108_registered_group_name()
                                + " (" + getRegisteredCnt() + ")");
            } else {
                viewHolderRegistered.linearLayoutGroupCell.setVisibility(View.GONE);
            }

            // The fold flag is read from the model on each bind, so cells are hidden or shown by
            // the rebind that follows the expand handler changing the flags.
            if (item.isFolded()) {
                viewHolderRegistered.linearLayoutCell.setVisibility(View.GONE);
            } else {
                viewHolderRegistered.linearLayoutCell.setVisibility(View.VISIBLE);
            }

                // Button
            viewHolderRegistered.linearLayoutCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            viewHolderRegistered.relativeLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSendBleCommand(item);
                }
            });
            // Returning true consumes the long press, so no ordinary click follows it.
            viewHolderRegistered.linearLayoutCell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mCallback.onLongClickRegistered(item);
                    return true;
                }
            });


            viewHolderRegistered.relativeLayoutExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped item's new fold state is copied to every registered item, so all
                    // registered rows fold or unfold together. For example, a tap while unfolded
                    // sets folded=true on each fromServer item. The whole list is refreshed
                    // because many rows change at once.
                    item.setFolded(!item.isFolded());
                    if(item.isFolded()) {
                        for(KltDeviceDataModel myItem : data) {
                            if (myItem.isFromServer()) {
                                myItem.setFolded(true);
                            }
                        }
                    } else {
                        for(KltDeviceDataModel myItem : data) {
                            if (myItem.isFromServer()) {
                                myItem.setFolded(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Counts items with isFromServer and returns the number as text for the header title; on an
     * error it reports it and yields "0".
     */
    private String getRegisteredCnt() {
        int cnt = 0;
        try {
            for(KltDeviceDataModel item : data) {
                if(item.isFromServer()) {
                    cnt++;
                }
            }
            return cnt + "";
        } catch (Exception e) {
            ErrorController.showError(e);
            return "0";
        }
    }



    /**
     * Holder for the registered layout: the device cell plus a group row with an expand control
     * and a title, which processRegistered shows only on the header item.
     */
    public class ViewHolderRegistered extends RecyclerView.ViewHolder {

        private LinearLayout linearLayoutGroupCell;
        private RelativeLayout relativeLayoutExpand;
        private TextView textViewGroupName;

        private LinearLayout linearLayoutCell;
        private RelativeLayout relativeLayoutRight;
        private TextView textViewDeviceName;

        public ViewHolderRegistered(View itemView) {
            super(itemView);

            linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
            relativeLayoutRight = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutRight);
            textViewDeviceName = (TextView) itemView.findViewById(R.id.textViewDeviceName);

            linearLayoutGroupCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutGroupCell);
            relativeLayoutExpand = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutExpand);
            textViewGroupName = (TextView) itemView.findViewById(R.id.textViewGroupName);

        }
    }

    /**
     * Holder for the unregistered layout, which has only the device cell, its right-hand area and
     * the name.
     */
    public class ViewHolderUnregistered extends RecyclerView.ViewHolder {

        private LinearLayout linearLayoutCell;
        private RelativeLayout relativeLayoutRight;
        private TextView textViewDeviceName;

        public ViewHolderUnregistered(View itemView) {
            super(itemView);

            linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
            relativeLayoutRight = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutRight);
            textViewDeviceName = (TextView) itemView.findViewById(R.id.textViewDeviceName);
        }
    }

    /**
     * Stops at the first unregistered item that is not selected. With no unregistered items the
     * flag is never cleared, so the result is true. If iteration throws, the value found so far is
     * returned.
     */
    private boolean isEveryUnregisteredSelected() {
        boolean isSelected = true;
        try {
            for (KltDeviceDataModel item : data) {
                if (!item.isFromServer() && !item.isSelected()) {
                    isSelected = false;
                    break;
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return isSelected;
    }

    /**
     * Marks every unregistered item selected and rebinds all rows; registered items keep their
     * flag. Unlike a row tap, this does not call onSelectItem.
     */
    public void selectAllUnregistered() {
        try {
            for (KltDeviceDataModel item : data) {
                if (!item.isFromServer()) {
                    item.setSelected(true);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Clears the selected flag on unregistered items only, then rebinds all rows.
     */
    public void disSelectAllUnregistered() {
        try {
            for (KltDeviceDataModel item : data) {
                if (!item.isFromServer()) {
                    item.setSelected(false);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * Collects selected unregistered items in list order, and a registered item never appears here
     * even if its flag is set. On error, the items gathered so far are returned.
     */
    public List<KltDeviceDataModel> getSelectedItems() {
        List<KltDeviceDataModel> selectedItems = new ArrayList<>();
        try {
            for(KltDeviceDataModel item : data) {
                if(item.isSelected() && !item.isFromServer()) {
                    selectedItems.add(item);
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return selectedItems;
    }


    /**
     * The owner of the list implements this. onSendBleCommand comes from the right-hand area of
     * either kind of row, and onLongClickRegistered from a long press on a registered cell.
     * onSelectItem follows each unregistered tap and carries the all-selected result.
     */
    public interface IRegisterAdapterClickListener {
        void onSendBleCommand(KltDeviceDataModel item);
        void onLongClickRegistered(KltDeviceDataModel item);
        void onSelectItem(boolean isEveryUnregisteredSelected);
    }
}

/*
 * Shows a list of IntervalDataModel rows as text cells whose selected look follows each model's
 * selected flag, and lets a tap toggle that flag. The tap handler writes the choice straight into
 * the shared data list and redraws every row it changed. getSelectedItem later reads the choice
 * back by scanning that same list for a selected entry, so the list is the only place the
 * selection lives.
 */
package mars.nomad.com.klt2017_2.p2_main.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.DataModel.IntervalDataModel;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.View.NsBaseRecyclerViewAdapter;

/**
 * Has no list of its own: `data` is the list held by NsBaseRecyclerViewAdapter, so bound rows, the
 * tap handler and getSelectedItem all read and change the same objects.
 */
public class AdapterCheckInterval extends NsBaseRecyclerViewAdapter<AdapterCheckInterval.AdapterCheckIntervalViewHolder, IntervalDataModel> {

    public AdapterCheckInterval(Context context, List<IntervalDataModel> data) {
        super(context, data);
    }

    public AdapterCheckInterval(Context context, List<IntervalDataModel> data, RecyclerViewClickListener<IntervalDataModel> recyclerViewClickListener) {
        super(context, data, recyclerViewClickListener);
    }

    @Override
    public AdapterCheckIntervalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_check_interval, parent, false);
        return new AdapterCheckIntervalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterCheckIntervalViewHolder holder, int position) {
        // Captured as final so the tap handler below changes this model object, not whatever row
        // the holder shows later.
        final IntervalDataModel item = data.get(position);
        try {
            holder.textViewContents.setText(item.getContents());
            holder.linearLayoutCell.setSelected(item.isSelected());
            // The listener is set again on every bind and replaces the one from the row this
            // holder showed before, so a tap on a recycled cell acts on the item bound here.
            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The flag is toggled before anything else, so a tap on an already
                        // selected row clears it and skips the loop below, leaving no row
                        // selected.
                        item.setSelected(!item.isSelected());
                        // Only one interval may be selected at a time.
                        if (item.isSelected()) {
                            for (IntervalDataModel m : data) {
                                // Rows are told apart by getValue, so another entry with the same
                                // value as the tapped one keeps its selection.
                                if (m.isSelected() && m.getValue() != item.getValue()) {
                                    m.setSelected(false);
                                    // indexOf gives the position of the first equal element, and
                                    // that row is redrawn to drop its selected look.
                                    notifyItemChanged(data.indexOf(m));
                                }
                            }
                        }
                        // The tapped row is always redrawn, whether its flag went on or off.
                        notifyItemChanged(data.indexOf(item));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Stays null if the lookup throws; the error is passed to ErrorController instead of reaching
     * the caller.
     */
    public IntervalDataModel getSelectedItem() {
        IntervalDataModel item =null;
        try {
            item = FilterUtil.isItemExistReturnObj(data, new Predicate<IntervalDataModel>() {
                @Override
                public boolean apply(IntervalDataModel m) {
                    return m.isSelected();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return item;
    }

    public class AdapterCheckIntervalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayoutCell;
        private TextView textViewContents;

        public AdapterCheckIntervalViewHolder(View itemView) {
            super(itemView);

            // Both views come from the adapter_check_interval layout inflated in
            // onCreateViewHolder.
            linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
            textViewContents = (TextView) itemView.findViewById(R.id.textViewContents);
        }
    }
}

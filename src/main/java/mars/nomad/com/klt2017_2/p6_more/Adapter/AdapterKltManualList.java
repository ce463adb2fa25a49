/*
 * Binds a list of KltManualDataModel items to RecyclerView rows, each showing the item's title and
 * reporting taps back as the item itself. The base adapter holds the list and the optional click
 * listener, and this class adds row inflation and binding.
 */
package mars.nomad.com.klt2017_2.p6_more.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p6_more.KltManualDataModel;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.NsBaseRecyclerViewAdapter;

/**
 * Reads rows from the inherited data list by adapter position, so that list's size and order
 * decide what is shown.
 */
public class AdapterKltManualList extends NsBaseRecyclerViewAdapter<AdapterKltManualList.AdapterKltManualListViewHolder, KltManualDataModel> {

    public AdapterKltManualList(Context context, List<KltManualDataModel> data) {
        super(context, data);
    }

    public AdapterKltManualList(Context context, List<KltManualDataModel> data, RecyclerViewClickListener<KltManualDataModel> itemClickListener) {
        super(context, data, itemClickListener);
    }

    @Override
    public AdapterKltManualListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manual_cell, parent, false);
        return new AdapterKltManualListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterKltManualListViewHolder holder, int position) {
        // The item is captured as final so the click handler set below reports this exact model,
        // not a later position lookup.
        final KltManualDataModel item = data.get(position);

        try {
            holder.textViewMenuName.setText(item.getTitle());
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // item's click target.
            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback(){
                @Override
                public void onAction() {
                    // With the two-argument constructor no listener is given, and taps on the row
                    // are then ignored.
                    if(mClickListener != null){
                        mClickListener.onItemClick(item);
                    }
                }
            }));

        }catch (Exception e) {
            // A failure while binding is only reported, and the row keeps whatever it showed
            // before.
            ErrorController.showError(e);
        }
    }

    public class AdapterKltManualListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayoutCell;
        private TextView textViewMenuName;

        public AdapterKltManualListViewHolder(View itemView) {
            super(itemView);

            linearLayoutCell = itemView.findViewById(R.id.linearLayoutCell);
            textViewMenuName = itemView.findViewById(R.id.textViewMenuName);
        }
    }

}

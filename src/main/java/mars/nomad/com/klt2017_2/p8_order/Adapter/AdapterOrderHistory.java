/*
 * Binds order-history records to RecyclerView rows, one inflated cell per record, using the list
 * and optional click listener held by the base adapter. Each row shows the date, device name and
 * id, manual or automatic order kind, and a localized item-and-count line. A divider appears only
 * where the next record falls on another day, so rows group by date when the list is date-ordered.
 */
package mars.nomad.com.klt2017_2.p8_order.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.DataModel.Klt.KltOrderHistoryDataModel;
import mars.nomad.com.marsinterface.Language.NsKorean;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.View.NsBaseRecyclerViewAdapter;

public class AdapterOrderHistory extends NsBaseRecyclerViewAdapter<AdapterOrderHistory.AdapterOrderHistoryViewHolder, KltOrderHistoryDataModel> {

    public AdapterOrderHistory(Context context, List<KltOrderHistoryDataModel> data) {
        super(context, data);
    }

    public AdapterOrderHistory(Context context, List<KltOrderHistoryDataModel> data, RecyclerViewClickListener<KltOrderHistoryDataModel> mListener) {
        super(context, data, mListener);
    }

    /**
     * Looks up the cell's child views once per inflated row so that binding does not search the
     * view tree again.
     */
    public class AdapterOrderHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewOrderDetail;
        private TextView textViewOrderType;
        private TextView textViewDeviceId;
        private TextView textViewDeviceName;
        private TextView textViewDate;
        private View viewDivider;

        public AdapterOrderHistoryViewHolder(View itemView) {
            super(itemView);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            textViewOrderDetail = (TextView) itemView.findViewById(R.id.textViewOrderDetail);
            textViewOrderType = (TextView) itemView.findViewById(R.id.textViewOrderType);
            textViewDeviceId = (TextView) itemView.findViewById(R.id.textViewDeviceId);
            textViewDeviceName = (TextView) itemView.findViewById(R.id.textViewDeviceName);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }

    @Override
    public AdapterOrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_klt_order_history, parent, false);

        return new AdapterOrderHistoryViewHolder(itemView);
    }

    /**
     * Fills a recycled holder from the record at the position; any exception goes to
     * ErrorController so one bad record does not crash the list.
     */
    @Override
    public void onBindViewHolder(AdapterOrderHistoryViewHolder holder, int position) {

        KltOrderHistoryDataModel item = data.get(position);

        try {
            holder.textViewDate.setText(item.getOrder_date());
            // A name rejected by StringChecker.isStringNotNull shows the fixed text "NO DATA"; the
            // device id below is handled the same way.
            if(StringChecker.isStringNotNull(item.getLc_name()))
                holder.textViewDeviceName.setText(item.getLc_name());
            else
                holder.textViewDeviceName.setText("NO DATA");
            if(StringChecker.isStringNotNull(item.getLc_id()))
                holder.textViewDeviceId.setText(item.getLc_id());
            else
                holder.textViewDeviceId.setText("NO DATA");
            // Only order type 2 counts as manual; every other value is shown as automatic.
            if(item.getOrder_type() == 2)
                holder.textViewOrderType.setText(NsLanguageWrapper.getInstance().getStringSet().getP7_order_manual());
            else
                holder.textViewOrderType.setText(NsLanguageWrapper.getInstance().getStringSet().getP7_order_auto());


            String detail_desc;
            // Item type 1 maps to the 60 description and 2 to the 120 one; any other value, not
            // just 3, falls through to the 240 description.
            if(item.getItem_type() == 1)
                detail_desc = NsLanguageWrapper.getInstance().getStringSet().getP7_order_60_desc();
            else if(item.getItem_type() == 2)
                detail_desc = NsLanguageWrapper.getInstance().getStringSet().getP7_order_120_desc();
            else
                detail_desc = NsLanguageWrapper.getInstance().getStringSet().getP7_order_240_desc();

            String detail;
            // With the Korean string set a count of 3 is written as the description, a space, then
            // "3개"; with any other set it is the description followed by " x3".
            if(NsLanguageWrapper.getInstance().getStringSet() instanceof NsKorean)
                detail = detail_desc + " " + item.getItem_count()+"개";
            else
                detail = detail_desc + " x" + item.getItem_count();
            holder.textViewOrderDetail.setText(detail);



            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous row's divider.
            if(isLastIndexDate(item, position))
                holder.viewDivider.setVisibility(View.VISIBLE);
            else
                holder.viewDivider.setVisibility(View.GONE);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * True for the final row, or when the text before the first whitespace run in this date
     * differs, ignoring case, from the next record's. For example "d1 10:00" then "d1 09:00"
     * compares "d1" with "d1" and hides the divider, while "d1 09:00" then "d2 18:00" shows it.
     * Any exception, such as a null date, is reported and gives false.
     */
    private boolean isLastIndexDate(KltOrderHistoryDataModel item, int position) {
        try{
            if(position == data.size() - 1)
                return true;

            return !(item.getOrder_date().split("\\s+")[0]).equalsIgnoreCase(data.get(position+1).getOrder_date().split("\\s+")[0]);
        } catch (Exception e){
            ErrorController.showError(e);
            return false;
        }
    }
}

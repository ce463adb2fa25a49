/*
 * A RecyclerView adapter for list dialogs that inflates one text cell per row and hands each row's
 * item to a caller-supplied decorator, which fills the TextView however it likes. The item list
 * and click listener are held by NsBaseRecyclerViewAdapter, and this class reads them as data and
 * mClickListener. Tapping a row's TextView sends that row's item to the click listener. Any
 * exception during binding is reported through ErrorController instead of reaching RecyclerView.
 */
package mars.nomad.com.marsinterface.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.R;
import mars.nomad.com.marsinterface.View.NsBaseRecyclerViewAdapter;

public class AdapterCommonGenericDialog <T> extends NsBaseRecyclerViewAdapter<AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder, T > {

    /**
     * Callback through which each caller decides how an item of type T is shown in the cell's
     * TextView.
     */
    public interface IGenericDialogCellDecorator<T> {
        public void onBindViewHolder(AdapterCommonGenericDialogViewHolder holder, T data);
    }

    private IGenericDialogCellDecorator iGenericDialogCellDecorator;

    public AdapterCommonGenericDialog(Context mContext, List<T> view_data_list, IGenericDialogCellDecorator iGenericDialogCellDecorator) {
        super(mContext, view_data_list);
        this.iGenericDialogCellDecorator = iGenericDialogCellDecorator;
    }


    /**
     * Only this constructor passes a click listener to the base class, so use it when rows must
     * report taps.
     */
    public AdapterCommonGenericDialog(Context mContext,  List<T> view_data_list, IGenericDialogCellDecorator iGenericDialogCellDecorator, RecyclerViewClickListener<T> mClickListener) {
        super(mContext, view_data_list, mClickListener);
        this.iGenericDialogCellDecorator = iGenericDialogCellDecorator;
    }

    @Override
    public AdapterCommonGenericDialogViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.p0_cell_common_list_dialog, parent, false);
        return new AdapterCommonGenericDialogViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(final AdapterCommonGenericDialogViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        T item = super.data.get(position);
        try {
            iGenericDialogCellDecorator.onBindViewHolder(holder, super.data.get(position));
            // The listener is set again on every bind, so a recycled holder reports the item at
            // the position it was last bound to, not the first one.
            holder.textViewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(data.get(position));
                }
            });

        } catch (final Exception e) {
            // Exceptions from the decorator or from the listener setup are reported and swallowed,
            // so the row keeps whatever the layout or a previous bind left in it.
            ErrorController.showError(e);
        }

    }

    public static class AdapterCommonGenericDialogViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewReport;

        public AdapterCommonGenericDialogViewHolder(View itemView) {
            super(itemView);
            // The cell layout must contain a TextView with id textViewReport; otherwise this field
            // is null and binding fails into the catch in onBindViewHolder.
            textViewReport = (TextView) itemView.findViewById(R.id.textViewReport);
        }
    }

}

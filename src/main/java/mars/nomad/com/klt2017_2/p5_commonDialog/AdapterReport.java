package mars.nomad.com.klt2017_2.p5_commonDialog;

import android.content.Context;

import java.util.List;

import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Dialog.AdapterCommonGenericDialog;

/**
 * Rows of plain texts for the list dialogs: each text goes into textViewReport, and a tap on it
 * goes to the click listener with that text.
 */
public class AdapterReport extends AdapterCommonGenericDialog<String> {

    public AdapterReport(Context context, List<String> list, RecyclerViewClickListener<String> clickListener) {
        super(context, list, new IGenericDialogCellDecorator<String>() {
            @Override
            public void onBindViewHolder(AdapterCommonGenericDialogViewHolder holder, String data) {
                holder.textViewReport.setText(data);
            }
        }, clickListener);
    }
}

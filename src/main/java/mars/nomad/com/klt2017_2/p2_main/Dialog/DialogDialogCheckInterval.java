/*
 * Lets the user pick an interval from 1 to 90 days for one device and sends it to the server
 * through RetrofitSender's KLT endpoint. The constructor stores the device and inflates the
 * layout, then runs setWindow, initView, setEvent and loadSetting in that order. loadSetting
 * builds the adapter that the frameLayoutRemove handler reads, so that handler depends on
 * loadSetting having succeeded. On a successful response the device model takes the chosen
 * interval and the server's alarm date, is saved through KltDbHelper, and the dialog closes; on
 * failure the server's message is toasted and the dialog stays open.
 */
package mars.nomad.com.klt2017_2.p2_main.Dialog;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterCheckInterval;
import mars.nomad.com.klt2017_2.p2_main.DataModel.IntervalDataModel;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Dialog.BaseNsDialog;
import mars.nomad.com.marsinterface.Http.KLT.KltSetIntervalResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import retrofit2.Call;

public class DialogDialogCheckInterval extends BaseNsDialog {

    /**
     * Device being configured: its current alarm interval decides the preselected row, and it is
     * updated and persisted after a successful request.
     */
    private KltDeviceDataModel mItem;
    /**
     * Created in loadSetting rather than initView, and stays null if loadSetting throws before
     * assigning it.
     */
    private AdapterCheckInterval mAdapterCheckInterval;

    private   RelativeLayout relativeLayoutClose;
    private RecyclerView recyclerViewItems;
    private FrameLayout frameLayoutRemove,frameLayoutCancel;
    private TextView textViewCancel,textViewSave;

    public DialogDialogCheckInterval(Context context, KltDeviceDataModel item) {
        super(context);
        // mItem is set before loadSetting runs, because loadSetting reads its current interval.
        mItem = item;
        setContentView(R.layout.dialog_check_interval);
        setWindow();
        initView();
        setEvent();
        loadSetting();
    }

    @Override
    protected void initView() {
        try{
            relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
            recyclerViewItems = findViewById(R.id.recyclerViewItems);
            frameLayoutRemove = findViewById(R.id.frameLayoutRemove);
            frameLayoutCancel = findViewById(R.id.frameLayoutCancel);
            textViewCancel = findViewById(R.id.textViewCancel);
            textViewSave = findViewById(R.id.textViewSave);
            // The recycler gets its layout manager here, before loadSetting attaches the adapter.
            recyclerViewItems.setLayoutManager(new LinearLayoutManager(getContext()));
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try{
            relativeLayoutClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                }
            }));

            frameLayoutRemove.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // With no row selected the interval sent is 0; e.g. selecting the row for
                        // 7 days sends 7.
                        IntervalDataModel intervalItem = mAdapterCheckInterval.getSelectedItem();
                        // Declared final so the anonymous response callback below can capture it.
                        final int finalAlarmInterval = (intervalItem!=null)?intervalItem.getValue():0;

                        // The request is keyed by the device's lcId and carries the chosen
                        // interval.
                        Call<KltSetIntervalResponseModel> call = RetrofitSender.getEndPointsKLT().setAlarm(mItem.getLcId(),finalAlarmInterval);
                        NSCallback<KltSetIntervalResponseModel> nsCallback = new NSCallback<>(new CommonCallback.SingleObjectCallback<KltSetIntervalResponseModel>() {
                            @Override
                            public void onSuccess(KltSetIntervalResponseModel response) {
                                try{
                                    // Local state changes only inside onSuccess, so a failed
                                    // request leaves both the model and the database as they were.
                                    mItem.setAlarmInterval(finalAlarmInterval);
                                    // The alarm date is taken from the response rather than
                                    // computed on the device.
                                    mItem.setAlarmDate(response.getAlarmDate());
                                    KltDbHelper.getInstance().saveItem(mItem);
                                    dismiss();
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                ErrorController.showToast(getContext(),message);
                            }
                        });

                        // enqueue is asynchronous, so the dialog stays open until one of the two
                        // callbacks runs.
                        call.enqueue(nsCallback);
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));

            frameLayoutCancel.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                }
            }));
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Localizes the two buttons, then builds one row per day count from 1 to 90, each labelled
     * with its number followed by the localized day suffix.
     */
    private void loadSetting(){
        try{
            textViewCancel.setText(NsLanguageWrapper.getInstance().getStringSet().getP0927_cancel());
            textViewSave.setText(NsLanguageWrapper.getInstance().getStringSet().getP0927_confirm());

            List<IntervalDataModel> items = new ArrayList<>();
            int maxIntervalDuration = 90; //90일 == 3달
            for(int i = 1; i<=maxIntervalDuration; i++) {
                IntervalDataModel item =  new IntervalDataModel(i + NsLanguageWrapper.getInstance().getStringSet().getP0927_day(), i);
                // A row is preselected only when the device's current interval equals its value,
                // so an interval of 0 or above 90 leaves no row selected.
                if(mItem.getAlarmInterval() == i){
                    item.setSelected(true);
                }
                items.add(item);
            }

            // The chosen row is read back through getSelectedItem when the request is built, not
            // through this listener.
            mAdapterCheckInterval = new AdapterCheckInterval(getContext(), items, new RecyclerViewClickListener<IntervalDataModel>() {
                @Override
                public void onItemClick(IntervalDataModel item) {
                }
            });

            recyclerViewItems.setAdapter(mAdapterCheckInterval);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}

/*
 * Shows one device's detail screen: the presenter reads the device from the launching intent, and
 * every onResume fetches fresh device data through the presenter to fill the name, MAC, status
 * panel, term, remaining level, dates, auto-order toggle and usage quantities. The presenter's
 * device model is the shared state that click handlers, setGraphVisibility and the time-update
 * event handler all read. Close, device control, malfunction confirm and graph taps are wired in
 * setEvent. While the screen is up, a KltTimeUpdateEvent whose lcId matches the shown device
 * refreshes the last-update and term texts.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p3_klt_detail.mvp.KltDetailPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Event.KltTimeUpdateEvent;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityKltDetail extends BaseActivity {

    private Context mContext;
    /**
     * Holds the device model taken from the intent and later refreshed; it is created in initView,
     * so initView must run before setEvent, getData and loadData, which all dereference it.
     */
    private KltDetailPresenter mPresenter;

    private RelativeLayoutLoading relativeLayoutLoading;
    private TextView textViewLastUpdate;
    private RelativeLayout relativeLayoutClose;

    private ImageView imageViewToggleButton;
    private LinearLayout linearLayoutNormalRunning;

    private TextView textViewEndDate;
    private TextView textViewStartDate;
    private TextView textViewAutoToggle;
    private TextView textViewDeviceMAC;
    private TextView textViewDeviceName;
    private TextView textViewTerm;
    private TextView textViewTimeAfterError;
    private TextView textViewLeftOver;
    private TextView textViewErrorState;
    private TextView textViewTotalMl;

    private TextView textViewCurrentQuantity;
    private TextView textViewTotalQuantity;
    private LinearLayout linearLayoutUsageQuantity;
    private LinearLayout linearLayoutGraph;
    private LinearLayout linearLayoutControlDevice;

    private TextView textViewGraph;
    private TextView textViewMax;
    private TextView textViewCurrent;
    private TextView textViewControlDevice;

    private ImageView imageViewCylinder;
    private Button buttonMalfunctionConfirm;
    private RelativeLayout relativeLayoutMalfunction;

    private Timer serverUploadTimer;

    /**
     * Lock object that OnKltTimeUpdateEvent holds while it checks and writes the update views.
     */
    private Object mSync = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klt_detail);
        // Order matters: setEvent attaches listeners to fields that initView looks up, and getData
        // needs the presenter that initView creates; a null view here fails inside setEvent's try
        // and leaves later listeners unset.
        initView();
        setEvent();
        getData();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        // Runs last, so the views it labels already exist.
        setDisplayLanguage();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            mPresenter = new KltDetailPresenter();
            relativeLayoutLoading = (RelativeLayoutLoading) findViewById(R.id.relativeLayoutLoading);
            textViewLastUpdate = (TextView)findViewById(R.id.textViewLastUpdate);
            linearLayoutControlDevice = (LinearLayout)findViewById(R.id.linearLayoutControlDevice);
            textViewControlDevice = (TextView)findViewById(R.id.textViewControlDevice);

            imageViewToggleButton = (ImageView)findViewById(R.id.imageViewToggleButton);
            textViewAutoToggle = (TextView)findViewById(R.id.textViewAutoToggle);

            textViewEndDate = (TextView)findViewById(R.id.textViewEndDate);
            textViewStartDate = (TextView)findViewById(R.id.textViewStartDate);

            relativeLayoutMalfunction = (RelativeLayout)findViewById(R.id.relativeLayoutMalfunction);
            textViewTimeAfterError = (TextView) findViewById(R.id.textViewTimeAfterError);
            textViewErrorState = (TextView)findViewById(R.id.textViewErrorState);

            linearLayoutNormalRunning = (LinearLayout)findViewById(R.id.linearLayoutNormalRunning);

            textViewLeftOver = (TextView)findViewById(R.id.textViewLeftOver);
            textViewTerm = (TextView)findViewById(R.id.textViewTerm);

            textViewDeviceMAC = (TextView)findViewById(R.id.textViewDeviceMAC);
            textViewDeviceName = (TextView)findViewById(R.id.textViewDeviceName);

            relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);

            imageViewCylinder = (ImageView) findViewById(R.id.imageViewCylinder);

            buttonMalfunctionConfirm = (Button)findViewById(R.id.buttonMalfunctionConfirm);
            textViewTotalMl = (TextView)findViewById(R.id.textViewTotalMl);

            linearLayoutUsageQuantity = (LinearLayout)findViewById(R.id.linearLayoutUsageQuantity);
            textViewTotalQuantity = (TextView)findViewById(R.id.textViewTotalQuantity);
            textViewCurrentQuantity = (TextView)findViewById(R.id.textViewCurrentQuantity);
            linearLayoutGraph = (LinearLayout)findViewById(R.id.linearLayoutGraph);
            textViewGraph = (TextView)findViewById(R.id.textViewGraph);
            textViewMax = (TextView)findViewById(R.id.textViewMax);
            textViewCurrent = (TextView)findViewById(R.id.textViewCurrent);
        }
        catch (Exception e)
        {
            // An exception here skips the remaining lookups, leaving those fields null for every
            // later step.
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

        try
        {
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            imageViewToggleButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            });

            linearLayoutControlDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the lcId from the presenter's model at click time, so it reflects the
                    // latest loadData result.
                    ActivityManager.goActivityKltDeviceControl(getActivity(), mPresenter.getDeviceDataModel().getLcId());
                }
            });

            buttonMalfunctionConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only swaps panel visibility locally; the next loadData re-applies the status
                    // check and shows the malfunction panel again if the status is still not "B".
                    linearLayoutNormalRunning.setVisibility(View.VISIBLE);
                    relativeLayoutMalfunction.setVisibility(View.GONE);
                }
            });

            linearLayoutGraph.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try
                    {
                        // Passes the whole device model, not just its lcId, to the graph screen.
                        ActivityManager.goActivityKltGraph(getActivity(), mPresenter.getDeviceDataModel());
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }

                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    private void getData() {
        try
        {
            // A false result means no usable device came from the intent; finish() only schedules
            // closing, so the rest of onCreate still runs.
            if(mPresenter.getData(getIntent()) == false)
            {
                ErrorController.showToast(mContext, "장치 정보를 불러오지 못했습니다.");
                finish();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setDisplayLanguage()
    {
        try
        {
            // Labels come from the language wrapper's current string set rather than layout
            // resources.
            textViewAutoToggle.setText(NsLanguageWrapper.getInstance().getStringSet().getP3_detail_auto_order());//"자동 주문 설정"
            textViewControlDevice.setText(NsLanguageWrapper.getInstance().getStringSet().getP3_detail_ControlDevice());//"장치 제어"
            textViewGraph.setText(NsLanguageWrapper.getInstance().getStringSet().getP0927_dispencing_cycle_graph());
            textViewMax.setText(NsLanguageWrapper.getInstance().getStringSet().getP0927_total_amount());
            textViewCurrent.setText(NsLanguageWrapper.getInstance().getStringSet().getP0927_remaining_amount());
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the control or graph
        // screens.
        loadData();
    }

    private void loadData()
    {
        try
        {
            mPresenter.getDeviceData(new CommonCallback.SingleObjectCallback<KltDeviceDataModel>() {
                @Override
                public void onSuccess(KltDeviceDataModel object) {

                    // Oil type "99" means a custom oil and uses getOil_custom(); any other value,
                    // including null, is prefixed, e.g. type "3" gives "PL3" and null gives
                    // "PLnull".
                    String oil_name = "";
                    if(object.getOilType() != null && object.getOilType().equalsIgnoreCase("99"))
                        oil_name = object.getOil_custom();
                    else
                        oil_name = "PL" + object.getOilType();

                    // Falls back to the lcId when the name is empty, e.g. "lcId(PL3)".
                    if(StringChecker.isStringNotNull(object.getName()))
                    {
                        textViewDeviceName.setText(object.getName() + "(" + oil_name + ")");
                    }
                    else
                    {
                        textViewDeviceName.setText(object.getLcId() + "(" + oil_name + ")");
                    }
                    textViewDeviceMAC.setText(object.getLcId());

                    buttonMalfunctionConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());//"확인"

                    //region 장치 상태
                    if(object.getStatus().equalsIgnoreCase("B"))
                    {
                        // Status "B" (compared case-insensitively) is treated as normal running;
                        // any other value shows the malfunction panel with the presenter's error
                        // text and elapsed time.
                        linearLayoutNormalRunning.setVisibility(View.VISIBLE);
                        relativeLayoutMalfunction.setVisibility(View.GONE);
                    }
                    else
                    {
                        //오류
                        linearLayoutNormalRunning.setVisibility(View.GONE);
                        relativeLayoutMalfunction.setVisibility(View.VISIBLE);

                        textViewErrorState.setText(mPresenter.getErrorStateString());
                        textViewTimeAfterError.setText(mPresenter.getDeviceDataModel().getElaspedTime() + " " + NsLanguageWrapper.getInstance().getStringSet().getP3_detail_TimeAfterError());//"경과 후"
                    }
                    //endregion

                    textViewTerm.setText(object.getTerm() + " " + NsLanguageWrapper.getInstance().getStringSet().getP3_detail_month());

                    // Capacity in ml is looked up from the device type through KltDbHelper.
                    textViewTotalMl.setText(KltDbHelper.getInstance().getMl(object.getType()) + "ml");

                    // This value is both the shown leftover number and the key for the cylinder
                    // colour.
                    int currentDischargeCount = KltDbHelper.getInstance().calculatePercentage(object);

                    textViewLeftOver.setText(currentDischargeCount + "");
                    // Thresholds: 29 gives red, 30 to 59 gives orange, 60 and above gives green.
                    if(currentDischargeCount < 30)
                    {
                        imageViewCylinder.setBackgroundResource(R.drawable.img_cylinder_red_android);
                    }
                    else if(currentDischargeCount >= 30 && currentDischargeCount < 60)
                    {
                        imageViewCylinder.setBackgroundResource(R.drawable.img_cylinder_orange_android);
                    }
                    else
                    {
                        imageViewCylinder.setBackgroundResource(R.drawable.img_cylinder_green_android);
                    }

                    textViewStartDate.setText(NsLanguageWrapper.getInstance().getStringSet().getP3_detail_StartDate() +" : " + object.getInstallDate());
                    textViewEndDate.setText(NsLanguageWrapper.getInstance().getStringSet().getP3_detail_EndDate() + " : " + object.getStopDate());

                    // Any auto-order term of 0 or more marks the toggle as selected; a negative
                    // term, e.g. -1, leaves it unselected.
                    if(object.getAuto_order_term() >= 0) {
                        imageViewToggleButton.setSelected(true);
                    }
                    else {
                        imageViewToggleButton.setSelected(false);
                    }

                    MyInfoDb.getInstance().getMe();
                    // Uses the refresh date from the fetched model; OnKltTimeUpdateEvent later
                    // overwrites this same text.
                    String lastUpdateText = NsLanguageWrapper.getInstance().getStringSet().getP3_last_update_date() + " : " + object.getRefreshDate();
                    textViewLastUpdate.setText(lastUpdateText);

                    startBleUpdate();

                    //region 그래프
                    setGraphVisibility();
                    //endregion
                }

                @Override
                public void onFailed(String msg) {
                    // On failure only a toast is shown, and the views keep whatever values they
                    // had.
                    ErrorController.showToast(mContext, msg);
                }
            });
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onStop() {
        // Called before super.onStop(), paired with the startBleUpdate call made after each
        // successful load.
        stopBleUpdate();
        super.onStop();
    }

    /**
     * Delivered on the main thread by greenrobot EventBus, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnKltTimeUpdateEvent(KltTimeUpdateEvent event)
    {
        try
        {
            synchronized (mSync)
            {
                // Returns early if the activity or the views it updates are gone.
                if(getActivity() == null || textViewLastUpdate == null || textViewTerm == null)
                    return;

                //이벤트 정보가 현재 보고있는 밀실과 관련된 것인지 체크
                if(event.lcId.equalsIgnoreCase(mPresenter.getDeviceDataModel().getLcId()))
                {
                    // Applies only when the event's lcId matches the shown device, compared
                    // case-insensitively; the time and month are written as received.
                    textViewLastUpdate.setText(NsLanguageWrapper.getInstance().getStringSet().getP3_last_update_date() + " : " + event.time);
                    textViewTerm.setText(event.month + " " + NsLanguageWrapper.getInstance().getStringSet().getP3_detail_month());
                }
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    private void startBleUpdate()
    {
    }

    private void stopBleUpdate()
    {
    }

    /**
     * Computes remaining ml from discharge counts and shows or hides the graph and quantity rows
     * according to the user's useGraph setting.
     */
    private void setGraphVisibility()
    {
        try
        {
            int ml = KltDbHelper.getInstance().getMl(mPresenter.getDeviceDataModel().getType());
            String totalMlText = ml + "ml";

            int maxDischargeCount = KltDbHelper.getInstance().getMaxDischargeCount(mPresenter.getDeviceDataModel().getType());

            int currentDischargeCount = 0;
            // An empty or unparsable count leaves currentDischargeCount at 0, so the current
            // quantity shows "0.0ml".
            if(StringChecker.isStringNotNull(mPresenter.getDeviceDataModel().getCurrentDischargeCount()))
            {
                try
                {
                    currentDischargeCount = Integer.parseInt(mPresenter.getDeviceDataModel().getCurrentDischargeCount());
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            }

            // Example: 500 ml capacity, count 120 of a maximum 400 gives 500 × 0.3 = 150.0 ml.
            double currentMl = ml * ((double) currentDischargeCount / (double) maxDischargeCount);
            // "%,.1f" keeps one decimal and adds grouping separators for the default locale, e.g.
            // 1500 becomes "1,500.0ml".
            String currentMlText = String.format("%,.1f", currentMl) + "ml";

            textViewCurrentQuantity.setText(currentMlText);
            textViewTotalQuantity.setText(totalMlText);

            //region 그래프 사용 여부
            linearLayoutGraph.setVisibility(BehaviorUtil.booleanToVisibility(MyInfoDb.getInstance().getMe().getUseGraph() != 0));//0이 아닐때 그래프 사용
            linearLayoutUsageQuantity.setVisibility(BehaviorUtil.booleanToVisibility((MyInfoDb.getInstance().getMe().getUseGraph() != 0)));
            //endregion
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }

    }
}

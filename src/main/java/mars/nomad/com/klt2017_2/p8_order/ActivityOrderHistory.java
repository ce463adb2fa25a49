package mars.nomad.com.klt2017_2.p8_order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p8_order.Adapter.AdapterOrderHistory;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltOrderHistoryDataModel;
import mars.nomad.com.marsinterface.Http.KLT.KltOrderHistoryResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

/**
 * The user's orders, newest first as the server sends them. Page 1 loads on opening; scrolling to
 * the end of the list loads the next page, until a page comes back empty.
 */
public class ActivityOrderHistory extends BaseActivity {

    private Context mContext;

    private RelativeLayout relativeLayoutClose;
    private TextView textViewTitle;
    private RecyclerView recyclerView;
    private RelativeLayoutLoading relativeLayoutLoading;

    private AdapterOrderHistory mAdapter;
    private List<KltOrderHistoryDataModel> mList = new ArrayList<>();

    /**
     * The last page loaded; 0 before the first.
     */
    private int mPage = 0;
    private boolean mRequesting = false;
    private boolean mLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        setUI();
        getNextPage();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;

            relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
            textViewTitle = findViewById(R.id.textViewTitle);
            recyclerView = findViewById(R.id.recyclerView);
            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);

            mAdapter = new AdapterOrderHistory(mContext, mList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // The list cannot scroll further down: its end is on screen.
                    if (!view.canScrollVertically(1)) {
                        getNextPage();
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setUI() {
        try {
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_order_history());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getNextPage() {
        try {
            if (mRequesting || mLastPage) {
                return;
            }
            mRequesting = true;
            startLoading(relativeLayoutLoading);
            RetrofitSender.getEndPointsKLT().getOrderHistory(MyInfoDb.getInstance().getMe().getUserId(), mPage + 1).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltOrderHistoryResponseModel>() {
                @Override
                public void onSuccess(KltOrderHistoryResponseModel result) {
                    stopLoading(relativeLayoutLoading);
                    mRequesting = false;
                    if (result.getList() == null || result.getList().isEmpty()) {
                        mLastPage = true;
                        return;
                    }
                    mPage++;
                    mList.addAll(result.getList());
                    // The whole list is redrawn: the former last row's day divider depends on the
                    // row after it.
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String message) {
                    stopLoading(relativeLayoutLoading);
                    mRequesting = false;
                    ErrorController.showToast(mContext, message);
                }
            }));
        } catch (Exception e) {
            stopLoading(relativeLayoutLoading);
            mRequesting = false;
            ErrorController.showError(e);
        }
    }
}

/*
 * Draws a usage graph for one device: onCreate builds the views, the presenter reads the device
 * from the intent, and the device name is shown. Loading waits for the graph view's first global
 * layout, then the presenter fetches graph points and hands them with the device to
 * KltGraphView.initCanvas. If loading fails, a dialog shows the message and closes the screen when
 * dismissed.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p3_klt_detail.View.KltGraphView;
import mars.nomad.com.klt2017_2.p3_klt_detail.mvp.KltGraphPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGraphDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;

public class ActivityKltGraph extends BaseActivity {
    private Context mContext;
    private KltGraphPresenter mPresenter;

    private KltGraphView graphView;

    private TextView textViewDeviceName;
    private RelativeLayout relativeLayoutClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        getData();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        initGraph();
    }

    @Override
    protected void initView() {
        try
        {
            // The layout is set here rather than in onCreate, so the lookups below depend on this
            // line running first.
            setContentView(R.layout.activity_klt_graph);
            graphView = (KltGraphView)findViewById(R.id.graphView);
            relativeLayoutClose = (RelativeLayout)findViewById(R.id.relativeLayoutClose);
            textViewDeviceName = (TextView)findViewById(R.id.textViewDeviceName);

            mContext = this;
            mPresenter = new KltGraphPresenter();
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try
        {
            relativeLayoutClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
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
            // If the intent yields no device the screen closes; otherwise the name comes from the
            // presenter's item.
            if(mPresenter.getData(getIntent()) == false)
            {
                finish();
            }
            else
            {
                textViewDeviceName.setText(mPresenter.getItem().getName());
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initGraph()
    {
        try
        {
            // Loading waits until the graph view has been laid out, so initCanvas runs on a
            // measured view.
            graphView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // Removing the listener first makes the load run once; otherwise every
                        // later layout pass would fetch and redraw again.
                        graphView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadGraph();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }
            });
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    private void loadGraph()
    {
        try
        {
            mPresenter.loadGraph(new CommonCallback.ListCallback<KltGraphDataModel>() {
                @Override
                public void onSuccess(List<KltGraphDataModel> objectList) {
                    try
                    {
                        // Draws using both the device from the intent and the fetched points.
                        graphView.initCanvas(mPresenter.getItem(), objectList);
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failed load gives no partial graph: the message is shown, and tapping the
                    // dialog button dismisses it and closes the screen.
                    showSimpleAlertDialog(msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                }
            });
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }
}

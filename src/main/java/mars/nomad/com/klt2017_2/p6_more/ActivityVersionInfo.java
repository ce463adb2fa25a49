/*
 * Shows the app version screen: localized labels, the current version name from
 * CheckVersionPresenter, and either a get-new-version button that opens the store page or a
 * newest-version button, chosen by the presenter's version check. Three taps on the version image
 * within about a second open a password dialog, and a matching entry opens a second dialog that
 * replaces the static base URL held by RetrofitSender. mSecret is shared by the tap listener and
 * the delayed reset tasks it posts. onCreate runs initView first, because setEvent, setUI and
 * setVersion all use its views and presenter.
 */
package mars.nomad.com.klt2017_2.p6_more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonInputDialog;
import mars.nomad.com.klt2017_2.p6_more.mvp.CheckVersion.CheckVersionPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;

public class ActivityVersionInfo extends BaseActivity
{
    private Button      buttonNewVersion;
    private Button      buttonOldVersion;
    private ImageView   imageViewVersion;
    private RelativeLayout relativeLayoutBackButton;
    private TextView    textViewTitle;
    private TextView    textViewVersion;

    private Context mContext;
    private CheckVersionPresenter mPresenter;

    /**
     * Counts taps on the version image; a reset posted one second after each tap other than the
     * third clears it.
     */
    private AtomicInteger mSecret = new AtomicInteger(0);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        initView();

        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);

        setEvent();
        setUI();
        // Started last, so the version check answers into views that already exist and carry their
        // labels.
        setVersion();
    }

    @Override
    protected void initView()
    {
        try
        {
            mContext = this;
            // Created before any view lookup, because setUI and setVersion both call it.
            mPresenter = new CheckVersionPresenter();

            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            buttonNewVersion = (Button) findViewById(R.id.buttonNewVersion);
            buttonOldVersion = (Button) findViewById(R.id.buttonOldVersion);
            textViewVersion = (TextView) findViewById(R.id.textViewVersion);

            imageViewVersion = (ImageView) findViewById(R.id.imageViewVersion);

            relativeLayoutBackButton = (RelativeLayout) findViewById(R.id.relativeLayoutBackButton);
        }
        catch(Exception e) {ErrorController.showError(e);}
    }

    @Override
    protected void setEvent()
    {
        try
        {
            relativeLayoutBackButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            // three quick taps on the version image open the admin password dialog
            imageViewVersion.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The first and second taps each post a reset one second later, so the third
                    // tap must land within a second of the first; taps at 0, 400 and 800 ms reach
                    // 3 and open the dialog, while a third tap at 1100 ms finds the counter
                    // already reset by the first tap's task and counts as 1. A fourth tap before
                    // any reset reaches 4 and opens nothing.
                    int cnt = mSecret.incrementAndGet();
                    if(cnt == 3)
                    {
                        displayAdminPwDialog();
                    }
                    else
                    {
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mSecret.set(0);
                                ErrorController.showMessage("[ActivityVersionInfo] secret cnt initialized.");
                            }
                        }, 1000);

                    }
                }
            });

            buttonNewVersion.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Without a store app nothing can open the link: the user is told, as at start.
                    try {
                        // The market scheme asks an installed store app for this package's
                        // listing; if no app handles it, startActivity throws, which is caught
                        // below.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                        ErrorController.showToast(mContext, "정식 출시 안됨. 정식 출시 후 동작합니다.");
                    }
                }
            });
        }
        catch(Exception e) {ErrorController.showError(e);}
    }

    private void setUI()
    {
        try
        {
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_version());
            buttonNewVersion.setText(NsLanguageWrapper.getInstance().getStringSet().getP8_get_new_version());
            buttonOldVersion.setText(NsLanguageWrapper.getInstance().getStringSet().getP8_newest_version());
            // The version name from the presenter follows the localized label and a colon.
            textViewVersion.setText(NsLanguageWrapper.getInstance().getStringSet().getP8_current_version() + " : " + mPresenter.getVersionName(mContext));
        }
        catch(Exception e){ ErrorController.showError(e); }
    }

    private void displayAdminPwDialog()
    {
        try
        {
            new CommonInputDialog(mContext
                    , mContext.getResources().getString(R.string.app_name)
                    , NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_pw_check_desc()
                    , NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_pw_check_hint()
                    , CommonInputDialog.PASSWORD_TYPE
                    , new CommonCallback.SingleSelectionCallback<String>()
            {
                @Override
                public void onSelection(String result)
                {
                    // The entry must equal a fixed string exactly, so case and surrounding spaces
                    // count.
                    if(result.equals("<ADMIN_PASSWORD>"))
                    {
                        displayAdminIpChangeDialog();
                    }
                    else
                    {
                        ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_wrong_pw());
                    }
                }
            }).show();
        }
        catch(Exception e) { ErrorController.showError(e);}
    }

    private void displayAdminIpChangeDialog()
    {
        try
        {
            new CommonInputDialog(mContext
                    , mContext.getResources().getString(R.string.app_name)
                    , NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_ip_desc()
                    , NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_ip_desc()
                    , RetrofitSender.KLT_BASE_URL
                    , new CommonCallback.SingleSelectionCallback<String>()
            {
                @Override
                public void onSelection(String result)
                {
                    // The text is stored as entered, with no parsing, and later reads of the
                    // static field see the new address.
                    RetrofitSender.KLT_BASE_URL = result;
                    ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_change_success());
                }
            }).show();
        }
        catch(Exception e) { ErrorController.showError(e);}
    }


    private void setVersion()
    {
        // The presenter's result decides which of the two version buttons is shown.
        mPresenter.getVersionCheckThread(mContext, new CommonCallback.SingleObjectCallback<Boolean>()
        {
            @Override
            public void onSuccess(Boolean result)
            {
                // Posts the visibility swap to the main thread, whichever thread the presenter
                // answers on.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // True shows only the get-new-version button and false only the
                        // newest-version button; until an answer arrives, both keep the visibility
                        // set in the layout.
                        if(result)
                        {
                            buttonOldVersion.setVisibility(View.GONE);
                            buttonNewVersion.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            buttonOldVersion.setVisibility(View.VISIBLE);
                            buttonNewVersion.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg)
            {
                // A failed check is only logged, and both buttons keep the visibility set in the
                // layout.
                ErrorController.showMessage(msg);
            }
        });
    }
}

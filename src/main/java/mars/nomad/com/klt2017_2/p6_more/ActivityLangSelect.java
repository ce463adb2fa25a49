/*
 * Lets the user pick one of seven interface languages: tapping a row previews the title and
 * apply-button text in that language, and the choice is committed only when the apply button is
 * pressed. The seven flag images in mBtn are indexed 0 to 6, and every selection path highlights
 * one of them through BehaviorUtil.setViewSelected by that index. Applying saves the code through
 * MyInfo, swaps the global string set in NsLanguageWrapper, reports the code to the server for
 * some users, and then calls setUI, which rebuilds the screen from the saved code. onCreate must
 * run initView before setEvent and setUI, because both use the views it finds.
 */
package mars.nomad.com.klt2017_2.p6_more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsChinese;
import mars.nomad.com.marsinterface.Language.NsEnglish;
import mars.nomad.com.marsinterface.Language.NsFrench;
import mars.nomad.com.marsinterface.Language.NsGermen;
import mars.nomad.com.marsinterface.Language.NsJapanese;
import mars.nomad.com.marsinterface.Language.NsKorean;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Language.NsSpanish;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

public class ActivityLangSelect extends BaseActivity
{
    /**
     * Commits mSelectedLang when pressed; a row tap previews its label in the tapped language, and
     * setUI resets it from the active string set.
     */
    private Button          buttonApply;
    private ImageView       imageViewChinese;
    private ImageView       imageViewDeutsh;
    private ImageView       imageViewEnglish;
    private ImageView       imageViewEspaniol;
    private ImageView       imageViewFrench;
    private ImageView       imageViewJap;
    private ImageView       imageViewKorean;
    private RelativeLayout  relativeLayoutChinese;
    private RelativeLayout  relativeLayoutClose;
    private RelativeLayout  relativeLayoutDeutsh;
    private RelativeLayout  relativeLayoutEnglish;
    private RelativeLayout  relativeLayoutEspaniol;
    private RelativeLayout  relativeLayoutFrench;
    private RelativeLayout  relativeLayoutJap;
    private RelativeLayout  relativeLayoutKorean;
    private RelativeLayoutLoading    relativeLayoutLoading;
    private TextView        textViewTitle;

    /**
     * Set to this activity in initView so the inner listeners can reach the saved-language store
     * and show toasts.
     */
    private Context mContext;
    /**
     * Flag images in selection-index order; the indices hard-coded in the row listeners and in
     * setUI depend on the add order in initView.
     */
    private List<View> mBtn = new ArrayList<>();

    /**
     * Code of the language currently highlighted; row taps write it, and each setUI run overwrites
     * it from storage, so an unapplied tap is lost once setUI runs.
     */
    private String mSelectedLang = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang_select);

        // setEvent attaches listeners to the fields filled here, so it must come after; a null
        // field makes setEvent throw into its own catch, and every listener after that point stays
        // unset.
        initView();
        setEvent();

        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);

        // Runs last so the highlighted flag and the texts match the saved language and the active
        // string set.
        setUI();
    }

    @Override
    protected void initView()
    {
        try
        {
            mContext = this;

            relativeLayoutLoading = (RelativeLayoutLoading) findViewById(R.id.relativeLayoutLoading);
            relativeLayoutFrench = (RelativeLayout) findViewById(R.id.relativeLayoutFrench);
            imageViewFrench = (ImageView) findViewById(R.id.imageViewFrench);
            relativeLayoutChinese = (RelativeLayout) findViewById(R.id.relativeLayoutChinese);
            imageViewChinese = (ImageView) findViewById(R.id.imageViewChinese);
            relativeLayoutJap = (RelativeLayout) findViewById(R.id.relativeLayoutJap);
            imageViewJap = (ImageView) findViewById(R.id.imageViewJap);
            relativeLayoutEspaniol = (RelativeLayout) findViewById(R.id.relativeLayoutEspaniol);
            imageViewEspaniol = (ImageView) findViewById(R.id.imageViewEspaniol);
            relativeLayoutDeutsh = (RelativeLayout) findViewById(R.id.relativeLayoutDeutsh);
            imageViewDeutsh = (ImageView) findViewById(R.id.imageViewDeutsh);
            relativeLayoutEnglish = (RelativeLayout) findViewById(R.id.relativeLayoutEnglish);
            imageViewEnglish = (ImageView) findViewById(R.id.imageViewEnglish);
            relativeLayoutKorean = (RelativeLayout) findViewById(R.id.relativeLayoutKorean);
            imageViewKorean = (ImageView) findViewById(R.id.imageViewKorean);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);
            buttonApply = (Button) findViewById(R.id.buttonApply);

            // The add order fixes the index used everywhere: 0 KR, 1 US, 2 DE, 3 ES, 4 JP, 5 CN, 6
            // FR.
            mBtn.add(imageViewKorean);
            mBtn.add(imageViewEnglish);
            mBtn.add(imageViewDeutsh);
            mBtn.add(imageViewEspaniol);
            mBtn.add(imageViewJap);
            mBtn.add(imageViewChinese);
            mBtn.add(imageViewFrench);
        }
        catch(Exception e) {ErrorController.showError(e);}
    }

    @Override
    protected void setEvent()
    {
        try
        {
            relativeLayoutClose.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            // A row tap only previews: it highlights its flag, records the code and shows the
            // title and apply label from a fresh string set of that language, while the global
            // string set stays unchanged until apply.
            relativeLayoutKorean.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 0);
                    mSelectedLang = "KR";
                    textViewTitle.setText(new NsKorean().getP6_more_change_lang());
                    buttonApply.setText(new NsKorean().getP6_change_lang_apply());
                }
            });

            relativeLayoutEnglish.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 1);
                    // English is stored as US; apply and setUI have no US branch and reach English
                    // through their final else.
                    mSelectedLang = "US";
                    textViewTitle.setText(new NsEnglish().getP6_more_change_lang());
                    buttonApply.setText(new NsEnglish().getP6_change_lang_apply());
                }
            });

            relativeLayoutDeutsh.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 2);
                    mSelectedLang = "DE";
                    textViewTitle.setText(new NsGermen().getP6_more_change_lang());
                    buttonApply.setText(new NsGermen().getP6_change_lang_apply());
                }
            });

            relativeLayoutEspaniol.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 3);
                    mSelectedLang = "ES";
                    textViewTitle.setText(new NsSpanish().getP6_more_change_lang());
                    buttonApply.setText(new NsSpanish().getP6_change_lang_apply());
                }
            });

            relativeLayoutJap.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 4);
                    mSelectedLang = "JP";
                    textViewTitle.setText(new NsJapanese().getP6_more_change_lang());
                    buttonApply.setText(new NsJapanese().getP6_change_lang_apply());
                }
            });

            relativeLayoutChinese.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 5);
                    mSelectedLang = "CN";
                    textViewTitle.setText(new NsChinese().getP6_more_change_lang());
                    buttonApply.setText(new NsChinese().getP6_change_lang_apply());
                }
            });

            relativeLayoutFrench.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BehaviorUtil.setViewSelected(mBtn, 6);
                    mSelectedLang = "FR";
                    textViewTitle.setText(new NsFrench().getP6_more_change_lang());
                    buttonApply.setText(new NsFrench().getP6_change_lang_apply());
                }
            });

            buttonApply.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The code is saved before the string set is swapped, so a later setUI, which
                    // reads the saved code back, sees the new value.
                    MyInfo.setSavedLanguage(mContext, mSelectedLang);

                    // Each code maps to a string set. KR and DE are matched case-sensitively and
                    // the rest ignoring case, and any code not listed, including US, falls to
                    // English; for example ES or es selects Spanish, but kr selects English.
                    String lang = mSelectedLang;
                    if(lang.equals("KR"))
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsKorean());
                    }
                    else if(lang.equals("DE"))
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsGermen());
                    }
                    else if(lang.equalsIgnoreCase("ES"))
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsSpanish());
                    }
                    else if(lang.equalsIgnoreCase("JP"))
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsJapanese());
                    }
                    else if(lang.equalsIgnoreCase("CN"))
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsChinese());
                    }
                    else if(lang.equalsIgnoreCase("FR"))
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsFrench());
                    }
                    else
                    {
                        NsLanguageWrapper.getInstance().setStringSet(new NsEnglish());
                    }

                    // only user types 10 and 20 sync the language to the server
                    MyDbModel me = MyInfoDb.getInstance().getMe();
                    // If the server call fails, only a toast is shown and setUI is not run, so the
                    // screen keeps the tapped preview even though the choice is already saved and
                    // applied locally.
                    if(me != null && (me.getUserType() == 10 || me.getUserType() == 20))
                    {
                        // Sends the stored user id with the same code that was just saved.
                        RetrofitSender.getEndPointsKLT()
                                .changeLanguage(MyInfoDb.getInstance().getMe().getUserId(), mSelectedLang)
                                .enqueue(new NSCallback<BaseResponseModel>(new CommonCallback.SingleObjectCallback<BaseResponseModel>()
                                {
                                    @Override
                                    public void onSuccess(BaseResponseModel result)
                                    {
                                        ErrorController.showMessage("Lang Server setting compl");

                                        // The screen is refreshed only after the server has
                                        // accepted the change.
                                        setUI();
                                    }

                                    @Override
                                    public void onFailed(String msg)
                                    {
                                        ErrorController.showToast(mContext, msg);
                                    }
                                }));
                    }
                    else
                    {
                        // Users outside types 10 and 20, or with no local record, send nothing, so
                        // the screen refreshes at once.
                        setUI();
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
            // The title comes from the global string set; after apply that is the chosen language,
            // and after a mere tap it is still the previous one.
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_change_lang());

            // The selection is rebuilt from storage, not from the last tap, with the same case
            // rules as apply; for example a saved FR lights index 6, while a saved US or any code
            // not listed lights index 1, English.
            mSelectedLang = MyInfo.getSavedLanguage(mContext);
            if(mSelectedLang.equals("KR"))
            {
                BehaviorUtil.setViewSelected(mBtn, 0);
            }
            else if(mSelectedLang.equals("DE"))
            {
                BehaviorUtil.setViewSelected(mBtn, 2);
            }
            else if(mSelectedLang.equalsIgnoreCase("ES"))
            {
                BehaviorUtil.setViewSelected(mBtn, 3);
            }
            else if(mSelectedLang.equalsIgnoreCase("JP"))
            {
                BehaviorUtil.setViewSelected(mBtn, 4);
            }
            else if(mSelectedLang.equalsIgnoreCase("CN"))
            {
                BehaviorUtil.setViewSelected(mBtn, 5);
            }
            else if(mSelectedLang.equalsIgnoreCase("FR"))
            {
                BehaviorUtil.setViewSelected(mBtn, 6);
            }
            else
            {
                BehaviorUtil.setViewSelected(mBtn, 1);
            }

            // The label comes from the global set, replacing any preview text left by a row tap.
            buttonApply.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_change_lang_apply());
        }
        catch (Exception e){ErrorController.showError(e);}
    }
}

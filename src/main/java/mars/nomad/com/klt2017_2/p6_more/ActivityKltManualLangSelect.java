/*
 * Shows seven language rows and, when one is tapped, opens either the manual list for that
 * language or a web page of the personal-information terms in that language. onCreate calls
 * initView to inflate and bind the views, then setEvent to attach one listener per row. It then
 * calls getData to read the redirect type from the launching intent, and setUI to set the title
 * and hide the apply button and row images. The redirect type in mType is the only state the
 * handlers share, and each handler reads it at tap time. Every step catches its own exceptions and
 * reports them through ErrorController.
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

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

/**
 * The caller decides what a row tap does through the int extra under
 * ActivityManager.LANG_SELECT_PARAM, which getData reads.
 */
public class ActivityKltManualLangSelect extends BaseActivity {

    private RelativeLayoutLoading relativeLayoutLoading; //로딩 화면

    private Context mContext;

    private Button buttonApply;

    private RelativeLayout relativeLayoutFrench; //프랑스어
    private ImageView imageViewFrench;

    private RelativeLayout relativeLayoutChinese; //중국어(간체)
    private ImageView imageViewChinese;

    private RelativeLayout relativeLayoutJap; //일본어
    private ImageView imageViewJap;

    private RelativeLayout relativeLayoutEspaniol; //스페인어
    private ImageView imageViewEspaniol;

    private RelativeLayout relativeLayoutDeutsh; //독일어
    private ImageView imageViewDeutsh;

    private RelativeLayout relativeLayoutEnglish; //영어
    private ImageView imageViewEnglish;

    private RelativeLayout relativeLayoutKorean; //한국어
    private ImageView imageViewKorean;

    private List<View> mBtn = new ArrayList<>();
    private String mSelectedLang = "";

    private TextView textViewTitle; //제목
    private RelativeLayout relativeLayoutClose; //닫기버튼

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it calls setContentView and assigns every view field
        // that setEvent and setUI dereference.
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this); // 상태바 글자색 변경
        setStatusBarColor(R.color.colorBg2); // 상태바 배경색 변경

        // getData has to come before setUI because the title chosen there depends on mType. The
        // listeners attached above only read mType when a row is tapped, so attaching them before
        // getData runs is harmless.
        getData();
        setUI();
    }

    /**
     * Holds the redirect type from the intent. It stays 0 until getData runs and also ends up 0
     * when the extra is missing. The handlers and setUI compare it with
     * ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL to choose between the manual list and the
     * terms web page.
     */
    private int mType = 0;

    @Override
    protected void initView() {
        // A failure while inflating or binding is reported and swallowed, which leaves the later
        // fields null. setEvent and setUI then fail inside their own try blocks instead of
        // crashing.
        try {
            //-----------------------------------------------------------------------------
            setContentView(R.layout.activity_lang_select);
            //-----------------------------------------------------------------------------
            //로딩 화면
            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);
            //-----------------------------------------------------------------------------
            buttonApply = findViewById(R.id.buttonApply);
            //-----------------------------------------------------------------------------
            relativeLayoutFrench = findViewById(R.id.relativeLayoutFrench); //프랑스어
            imageViewFrench = findViewById(R.id.imageViewFrench);
            //-----------------------------------------------------------------------------
            relativeLayoutChinese = findViewById(R.id.relativeLayoutChinese); //중국어(간체)
            imageViewChinese = findViewById(R.id.imageViewChinese);
            //-----------------------------------------------------------------------------
            relativeLayoutJap = findViewById(R.id.relativeLayoutJap); //일본어
            imageViewJap = findViewById(R.id.imageViewJap);
            //-----------------------------------------------------------------------------
            relativeLayoutEspaniol = findViewById(R.id.relativeLayoutEspaniol); //스페인어
            imageViewEspaniol = findViewById(R.id.imageViewEspaniol);
            //-----------------------------------------------------------------------------
            relativeLayoutDeutsh = findViewById(R.id.relativeLayoutDeutsh); //독일어
            imageViewDeutsh = findViewById(R.id.imageViewDeutsh);
            //-----------------------------------------------------------------------------
            relativeLayoutEnglish = findViewById(R.id.relativeLayoutEnglish); //영어
            imageViewEnglish = findViewById(R.id.imageViewEnglish);
            //-----------------------------------------------------------------------------
            relativeLayoutKorean = findViewById(R.id.relativeLayoutKorean); //한국어
            imageViewKorean = findViewById(R.id.imageViewKorean);
            //-----------------------------------------------------------------------------
            textViewTitle = findViewById(R.id.textViewTitle); //제목
            relativeLayoutClose = findViewById(R.id.relativeLayoutClose); //닫기버튼
            //-----------------------------------------------------------------------------
            mBtn.add(imageViewKorean);
            mBtn.add(imageViewEnglish);
            mBtn.add(imageViewDeutsh);
            mBtn.add(imageViewEspaniol);
            mBtn.add(imageViewJap);
            mBtn.add(imageViewChinese);
            mBtn.add(imageViewFrench);

            mContext = this;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        // All seven listeners follow the same pattern. With the manual redirect type, a tap opens
        // ActivityKltManualList with a two-letter code. With any other type, it opens a web view
        // of RetrofitSender.KLT_BASE_PTMS plus /m/terms_personal/ and a lowercase language name,
        // titled with the localized privacy title.
        try {
            //한국어
            relativeLayoutKorean.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        // The code passed here must equal, ignoring case, one of the strings that
                        // prepareList in ActivityKltManualList checks. Otherwise that screen
                        // builds an empty list. The codes sent from this screen are KR, US, DE,
                        // ES, JP, CN and FR.
                        ActivityManager.goActivityKltManualList(getActivity(),"KR");
                    }else{
                        // Example: the Korean row with a non-manual type opens KLT_BASE_PTMS +
                        // "/m/terms_personal/korean", and the page title comes from the current
                        // string set.
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/korean",
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

            //영어
            relativeLayoutEnglish.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        // English sends the code US rather than EN, and ActivityKltManualList
                        // checks for exactly US.
                        ActivityManager.goActivityKltManualList(getActivity(),"US");
                    }else{
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/english" ,
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

            //독일어
            relativeLayoutDeutsh.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        ActivityManager.goActivityKltManualList(getActivity(),"DE");
                    }else{
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/german" ,
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

            //스페인어
            relativeLayoutEspaniol.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        // Spanish sends ES here, while the manual asset names selected for ES in
                        // ActivityKltManualList end in _sp.
                        ActivityManager.goActivityKltManualList(getActivity(),"ES");
                    }else{
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/spanish" ,
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

            //일본어
            relativeLayoutJap.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        ActivityManager.goActivityKltManualList(getActivity(),"JP");
                    }else{
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/japanese" ,
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

            //중국어(간체)
            relativeLayoutChinese.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        // Simplified Chinese sends CN, which ActivityKltManualList maps to its
                        // list of _cn assets.
                        ActivityManager.goActivityKltManualList(getActivity(),"CN");
                    }else{
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/chinese" ,
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

            //프랑스어
            relativeLayoutFrench.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                        ActivityManager.goActivityKltManualList(getActivity(),"FR");
                    }else{
                        ActivityManager.goActivityWebView(  getActivity(),
                                RetrofitSender.KLT_BASE_PTMS + "/m/terms_personal/french" ,
                                NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title());
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    //--------------------------------------
    //Intent Data 호출
    //--------------------------------------
    private void getData() {
        try {
            // getIntExtra returns the default 0 when LANG_SELECT_PARAM is absent. A launch without
            // the extra therefore leaves mType at 0, which is then compared with the manual
            // constant like any other value.
            mType = getIntent().getIntExtra(ActivityManager.LANG_SELECT_PARAM, 0); // 1310: 앱 매뉴얼 언어 선택
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    //--------------------------------------
    //사용자 User Interface 설정
    //--------------------------------------
    private void setUI() {
        try {
            //제목 설정
            if (mType == ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL) {
                textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_app_manual());
            } else {
                textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP0308_select_lang()); //언어선택
            }

            // Hides the apply button and all seven row images. A tap on a row acts at once through
            // setEvent, so there is no separate select-then-confirm step.
            buttonApply.setVisibility(View.GONE);
            imageViewKorean.setVisibility(View.GONE);
            imageViewChinese.setVisibility(View.GONE);
            imageViewDeutsh.setVisibility(View.GONE);
            imageViewEnglish.setVisibility(View.GONE);
            imageViewEspaniol.setVisibility(View.GONE);
            imageViewFrench.setVisibility(View.GONE);
            imageViewJap.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

}

/*
 * Lists the PDF manuals for one language and opens the tapped one in a PDF viewer. onCreate binds
 * the views, gives the RecyclerView a LinearLayoutManager, makes the back image call finish and
 * sets the title. It then reads the LANG extra, fills a list of title and asset-name pairs for
 * that code, and hands the list to AdapterKltManualList. The code chooses which of seven prepare
 * methods fills assetList, and a missing or unknown code leaves the list empty. Tapping an item
 * passes its asset name and title to ActivityManager.goActivityPdfViewerAsset.
 */
package mars.nomad.com.klt2017_2.p6_more;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p6_more.Adapter.AdapterKltManualList;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;

public class ActivityKltManualList extends BaseActivity {


    private Context mContext;

    //--------------------------------
    //View objects
    //--------------------------------
    // layout
    private RelativeLayout relativeLayoutBackButton;

    // TextView
    private TextView textViewTitle;

    //ImageView
    private ImageView imageViewBack;

    private RecyclerView recyclerView;

    private AdapterKltManualList mAdapter;

    /**
     * prepareList replaces this list with a fresh one, so the adapter must be built after
     * prepareList to receive the filled list. The initial empty list is only a default.
     */
    private List<KltManualDataModel> assetList = new ArrayList<>();

    /**
     * Holds the two-letter code from the LANG extra, as sent by ActivityKltManualLangSelect (KR,
     * US, DE, ES, JP, CN or FR). It is null when the extra is absent.
     */
    private String mLangCode;

    private LinearLayout activityversioninfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this); // 상태바 글자색 변경
        setStatusBarColor(R.color.colorBg2); // 상태바 배경색 변경

        // setUI reads only the shared string set, not the intent, so it can run before getData.
        setUI();

        // The order matters. prepareList reads the mLangCode that getData sets, and displayList
        // gives the adapter the list that prepareList just created. If displayList ran first, the
        // adapter would keep the old empty list.
        getData();
        prepareList();
        displayList();
    }

    @Override
    protected void initView() {
        try {
            //-----------------------------------------------------------------------------
            setContentView(R.layout.activity_select_manual);
            //-----------------------------------------------------------------------------
            activityversioninfo = findViewById(R.id.activity_version_info);
            recyclerView = findViewById(R.id.recyclerView);
            textViewTitle = findViewById(R.id.textViewTitle);
            relativeLayoutBackButton = findViewById(R.id.relativeLayoutBackButton);
            imageViewBack = findViewById(R.id.imageViewBack);


            mContext = this;

            // A RecyclerView without a layout manager lays out no items. The single-argument
            // LinearLayoutManager constructor produces a vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            //imageViewBack
            imageViewBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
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
            // getStringExtra returns null when the launching intent has no LANG extra.
            mLangCode = getIntent().getStringExtra("LANG");

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    //--------------------------------------
    //사용자 User Interface 설정
    //--------------------------------------
    private void setUI() {
        try {
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_app_manual()); //title

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void prepareList() {
        try {
            // Each call starts a new list, so calling prepareList again replaces the entries
            // instead of appending duplicates.
            assetList = new ArrayList<>();

            // The comparison ignores case, so "kr" and "KR" both select the Korean list. If
            // mLangCode is null, this call throws, the catch below reports it, and assetList stays
            // empty. A code that matches none of the seven branches also leaves the list empty.
            if (mLangCode.equalsIgnoreCase("KR")) {

                prepareKoreanList(assetList);

            } else if (mLangCode.equalsIgnoreCase("CN")) {

                prepareChineseList(assetList);

            } else if (mLangCode.equalsIgnoreCase("US")) {

                prepareEnglishList(assetList);

            } else if (mLangCode.equalsIgnoreCase("FR")) {

                prepareFrenchList(assetList);

            } else if (mLangCode.equalsIgnoreCase("DE")) {

                prepareGermanList(assetList);

            } else if (mLangCode.equalsIgnoreCase("JP")) {

                prepareJapanList(assetList);

            } else if (mLangCode.equalsIgnoreCase("ES")) {

                prepareSpanishList(assetList);

            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    private void displayList() {
        try {

            // The adapter hands the listener the model of the tapped row. Its asset name chooses
            // the PDF to open, and its title is passed along to the viewer.
            mAdapter = new AdapterKltManualList(mContext, assetList, new RecyclerViewClickListener<KltManualDataModel>() {
                @Override
                public void onItemClick(KltManualDataModel model) {
                    ActivityManager.goActivityPdfViewerAsset(getActivity(), model.getAssetName(), model.getTitle() );
                }
            });

            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Each prepare method appends entries in display order. The first argument is the title shown
     * in the list, and the second is the asset name passed to the viewer. The Korean list has
     * seven entries: basics, login, registration mode, management mode, lubricator naming,
     * operation control and group creation.
     */
    private void prepareKoreanList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "사용 전 기본사항",
                    "general_guidance_kr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 로그인",
                    "login_kr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 등록모드",
                    "registration_kr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 관리모드",
                    "general_mode_kr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 주유기 이름 설정/변경",
                    "name_kr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 동작제어",
                    "lub_control_kr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 그룹생성/변경",
                    "group_kr.pdf"));

        } catch (Exception e) {
            // An exception partway through stops the remaining adds but keeps the entries already
            // added, because the list is filled in place.
            ErrorController.showError(e);
        }
    }

    /**
     * The Chinese list follows the same seven-entry order, and every asset name ends in _cn.
     */
    private void prepareChineseList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "使用前基本事项",
                    "general_guidance_cn.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App登陆",
                    "login_cn.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App注册模式",
                    "registration_cn.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 管理模式",
                    "general_mode_cn.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 注油器名称设定/更换",
                    "name_cn.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App 操作控制",
                    "lub_control_cn.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App小组生成/更换",
                    "group_cn.pdf"));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The English list has six entries and no login item. Its asset names are passed exactly as
     * written, spaces included, for example "general mode_en.pdf" and "lubricator control.pdf".
     */
    private void prepareEnglishList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App General Guidance",
                    "general guidance_android_en.pdf"));


            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App Registration Access",
                    "registration_en.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App General Access",
                    "general mode_en.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App General Access_Naming Lubricators",
                    "name_en.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App General Access_Managing Lubricators",
                    "lubricator control.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App General Access_Grouping Lubricators",
                    "group_en.pdf"));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The French list follows the Korean order with seven entries, and its asset names end in _fr.
     */
    private void prepareFrenchList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "Principes fondamentaux avant l’utilisation",
                    "general_guidance_fr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Connexion du Pulsarlube BT App",
                    "login_fr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Mode d’enregistrement du Pulsarlube BT App",
                    "registration_fr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Mode d’administration du Pulsarlube BT App",
                    "general_mode_fr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Paramétrage / Modification du nom du lubrificateur du Pulsarlube BT App",
                    "name_fr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Controle du fonctionnement du Pulsarlube BT App",
                    "lub_control_fr.pdf"));

            assetList.add(new KltManualDataModel(
                    "Création / Modification du groupe du Pulsarlube BT App",
                    "group_fr.pdf"));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The German list uses the same seven-entry order, with asset names ending in _de.
     */
    private void prepareGermanList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "Hinweis vor dem Gebrauch",
                    "general_guidance_de.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App Anmeldung",
                    "login_de.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App Anmeldemodus",
                    "registration_de.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App Verwaltungsmodus",
                    "general_mode_de.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App, Name des Schmierstoffgebers einstellen / ändern",
                    "name_de.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App, Betrieb Steuerung",
                    "lub_control_de.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BT App, Gruppe erstellen / ändern",
                    "group_de.pdf"));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The Japanese list uses the same seven-entry order, with asset names ending in _jp.
     */
    private void prepareJapanList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "使用前の基本事項",
                    "general_guidance_jp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BTアプリのログインLogin",
                    "login_jp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BTアプリの登録モード",
                    "registration_jp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BTアプリの管理モード",
                    "general_mode_jp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BTアプリの給油機名を設定/変更",
                    "name_jp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BTアプリの作動制御",
                    "lub_control_jp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Pulsarlube BTアプリのグループ生成/変更",
                    "group_jp.pdf"));


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The Spanish asset names end in _sp, even though the code that selects this list is ES.
     */
    private void prepareSpanishList(List<KltManualDataModel> assetList) {
        try {
            assetList.add(new KltManualDataModel(
                    "Conceptos básicos antes de usar",
                    "general_guidance_sp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Inicio de sesión la App Pulsarlube BT",
                    "login_sp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Modo de registro de la App Pulsarlube BT",
                    "registration_sp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Modo de gestión de la App Pulsarlube BT",
                    "general_mode_sp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Asignar / cambiar nombre del lubricador de la App Pulsarlube BT",
                    "name_sp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Control de movimiento de la App Pulsarlube BT",
                    "lub_control_sp.pdf"));

            assetList.add(new KltManualDataModel(
                    "Crear / cambiar grupo de la App Pulsarlube BT",
                    "group_sp.pdf"));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


}

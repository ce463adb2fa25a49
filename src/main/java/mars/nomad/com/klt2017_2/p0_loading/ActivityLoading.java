/*
 * Runs the app's startup sequence as a chain of asynchronous steps, in which each step starts the
 * next from its callback. onCreate prepares the capture folder, clears a notification, records the
 * app version and applies a language string set, then asks for storage, Bluetooth and location
 * permissions. Once these are granted, or only storage is refused, app data is fetched from the
 * server. Popups are stored, and a required update that differs from the installed version holds
 * startup behind a dialog. Otherwise a push token is polled for on a background thread, Bluetooth
 * is enabled and location settings are checked. Then a saved user is logged in automatically, or
 * the login screen is opened.
 */
package mars.nomad.com.klt2017_2.p0_loading;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.Ble.BleModule;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.Callback.ILoginRepsonseCallback;
import mars.nomad.com.klt2017_2.p1_login.mvp.LoginPresenter;
import mars.nomad.com.klt2017_2.p6_more.mvp.CheckVersion.CheckVersionPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DBHelper.PopupDbHelper;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltVersionDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Http.KLT.KltAppDataResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Info.DeviceInfo;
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
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.View.BaseActivity;

/**
 * Holds the state shared by the chained startup callbacks; the steps run in a fixed order because
 * each one is started only from the success path of the one before.
 */
public class ActivityLoading extends BaseActivity {
    /**
     * Set in enableBle from BleModule.getInstance(this) and used to switch Bluetooth on.
     */
    private BleModule mModule;

    /**
     * This activity itself, assigned in initView; it is null until then, so any step that reads it
     * must run after initView in onCreate.
     */
    private Context mContext;

    //GPS
    private GoogleApiClient mGoogleApiClient;
    /**
     * Built in onConnected with high accuracy, a 30000 ms interval and a 5000 ms fastest interval;
     * it is used only to test the location settings, and no location updates are requested with
     * it.
     */
    private LocationRequest mLocationRequest;
    /**
     * Pending answer of the location settings check; its callback picks the next startup step from
     * the status code.
     */
    private PendingResult<LocationSettingsResult> result;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult, so the
     * answer of the location settings dialog can be told apart from other results.
     */
    final static int REQUEST_LOCATION = 199;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // initView must run first because it sets mContext, which loadLanguageSet and checkAuth
        // read.
        initView();
        setEvent();

        createSavePath();
        closeNoti();

        // Stored in a static field of Constants, so the running app's version is available without
        // a Context.
        Constants.appVersion = DeviceInfo.getAppVersion(this);

        // The string set is chosen here, before checkAuth starts the chain, so the update dialog
        // and its buttons later in startup use the selected language.
        loadLanguageSet();
        setLocale();
        // Starts the asynchronous chain; onCreate returns before the permissions are answered, and
        // every later step runs from a callback.
        checkAuth();

        printScreenSize();

    }

    /**
     * String 다국어 처리를 위함
     */
    public static void changeLocale(Context context, Locale locale) {
        // Changes the context's current Configuration object in place, then pushes it back with
        // updateConfiguration so resources resolved afterwards use the new locale.
        Configuration config = context.getResources().getConfiguration();

        config.locale = locale;

        // Also replaces the process-wide default locale, which Locale-dependent formatting uses
        // when no locale is passed.
        Locale.setDefault(locale);

        // setLayoutDirection exists only from API 17, hence the version check; it sets
        // left-to-right or right-to-left layout to match the locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(config.locale);
        }

        System.out.println("changeLocale");
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    private void test() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 242);
            ErrorController.showMessage("END DATE 10 : " + NSDate.dateFormatBirthDay.format(calendar.getTime()));

            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.DATE, 296);
            ErrorController.showMessage("END DATE 12 : " + NSDate.dateFormatBirthDay.format(calendar2.getTime()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void checkAuth() {
        try {
            // Bluetooth and location are requested together; on Android versions before 12,
            // scanning for BLE devices requires a location permission.
            List<String> permissionList = new ArrayList<>();

            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.BLUETOOTH);
            permissionList.add(Manifest.permission.BLUETOOTH_ADMIN);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

            // 31 is Android 12, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime
            // permissions; on older versions they are not added to the request.
            if (Build.VERSION.SDK_INT >= 31) {
                permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
                permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            // TedPermission takes a String array, so the list is copied into one element by
            // element.
            String[] strings = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                strings[i] = permissionList.get(i);
            }

            PermissionListener permissionListener = new PermissionListener() {

                @Override
                public void onPermissionGranted() {
                    Log.e("Permission Denied2", "----------------------");
                    // Every permission is granted, so startup goes straight on to the server
                    // request.
                    getApplicationDataFromServer();
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Log.e("Permission Denied2", "----------------------" + deniedPermissions.size());
                    // Example: if READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are denied,
                    // continueRe is 2 against a size of 2, so startup continues; if
                    // WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION are denied, it is 1 against
                    // 2, so the activity finishes.
                    int continueRe = 0;
                    for (String denied : deniedPermissions) {
                        Log.e("Permission Denied2", denied);

                        // Only the storage permissions are counted here: startup goes on when they
                        // are all that was denied. Any denied Bluetooth or location permission
                        // finishes the activity.
                        if ("android.permission.READ_EXTERNAL_STORAGE".equals(denied)) {
                            ++continueRe;
                        }

                        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(denied)) {
                            ++continueRe;
                        }
                    }

                    // With only storage denied, continueRe counts every denial and startup
                    // continues to the server request.
                    if (continueRe == deniedPermissions.size()) {
                        getApplicationDataFromServer();
                    } else {
                        finish();
                    }
                }
            };

            // Shows the system prompts for the missing permissions and reports the outcome once,
            // through permissionListener.
            TedPermission.with(mContext)
                    .setPermissionListener(permissionListener)
                    .setPermissions(strings)
                    .check();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void closeNoti() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Removes the shown notification whose id is 222, if there is one; cancelling an id
            // that is not shown has no effect.
            notificationManager.cancel(222);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void createSavePath() {
        try {
            // mkdirs also creates any missing parent folders of the capture path, so one call is
            // enough for a nested path.
            File savePath = new File(Constants.CAPTURE_PATH);

            if (!savePath.exists()) {
                savePath.mkdirs();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void insertTestData() {
        try {
            for (int i = 0; i < 10; i++) {
                KltDeviceDataModel deviceDataModel = new KltDeviceDataModel();
                deviceDataModel.setCurrentDischargeCount("720");
                deviceDataModel.setTerm("01");
                deviceDataModel.setType("2");
                deviceDataModel.setName("");
                deviceDataModel.setLcId("74:F0:7D:C9:AC:F" + i);
                deviceDataModel.setName("74:F0:7D:C9:AC:F" + i);
                deviceDataModel.setStopDate("2017-11-25");
                deviceDataModel.setStatus("B");
                deviceDataModel.setInstallDate("2017-10-27");
                deviceDataModel.setElaspedTime("000");
                deviceDataModel.setRefreshDate("2017-10-27 16:17:16");
                deviceDataModel.save();
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        try {
            mContext = this;


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadLanguageSet() {
        try {
            // When no language is saved, one is chosen from the device locale's country or
            // language and saved, so later launches use the saved code. Unmatched locales fall
            // back to "US" and English.
            String savedCountryCode = MyInfo.getSavedLanguage(mContext);

            // A value that fails isStringNotNull means no language has been saved yet, so the
            // device locale decides.
            if (!StringChecker.isStringNotNull(savedCountryCode)) {
                Locale locale = getResources().getConfiguration().locale;
                ErrorController.showMessage("current : " + locale.getCountry());

                // Each branch matches by country or by language, and the checks run top to bottom,
                // so the first match wins. For example, German spoken in any country selects
                // German, and so does any locale whose country is DE.
                if (locale.getCountry().equalsIgnoreCase(Locale.GERMANY.getCountry()) ||
                        locale.getLanguage().equalsIgnoreCase(Locale.GERMAN.getLanguage())) {
                    MyInfo.setSavedLanguage(mContext, "DE");
                    NsLanguageWrapper.getInstance().setStringSet(new NsGermen());
                } else if (locale.getCountry().equalsIgnoreCase(new Locale("es", "ES").getCountry())) {
                    MyInfo.setSavedLanguage(mContext, "ES");
                    NsLanguageWrapper.getInstance().setStringSet(new NsSpanish());
                } else if (locale.getCountry().equalsIgnoreCase(Locale.KOREA.getCountry()) ||
                        locale.getLanguage().equalsIgnoreCase(Locale.KOREAN.getLanguage())) {
                    MyInfo.setSavedLanguage(mContext, "KR");
                    NsLanguageWrapper.getInstance().setStringSet(new NsKorean());
                } else if (locale.getCountry().equalsIgnoreCase(Locale.JAPAN.getCountry()) ||
                        locale.getLanguage().equalsIgnoreCase(Locale.JAPANESE.getLanguage())) {
                    MyInfo.setSavedLanguage(mContext, "JP");
                    NsLanguageWrapper.getInstance().setStringSet(new NsJapanese());
                } else if (locale.getCountry().equalsIgnoreCase(Locale.CHINA.getCountry()) ||
                        locale.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
                    MyInfo.setSavedLanguage(mContext, "CN");
                    NsLanguageWrapper.getInstance().setStringSet(new NsChinese());
                } else if (locale.getCountry().equalsIgnoreCase(Locale.FRANCE.getCountry()) ||
                        locale.getLanguage().equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                    MyInfo.setSavedLanguage(mContext, "FR");
                    NsLanguageWrapper.getInstance().setStringSet(new NsFrench());
                } else {
                    MyInfo.setSavedLanguage(mContext, "US");
                    NsLanguageWrapper.getInstance().setStringSet(new NsEnglish());
                }
            } else {
                // KR and DE are compared case-sensitively and the other codes ignoring case; a
                // saved code that matches none of them leaves the string set as it was.
                if (savedCountryCode.equals("KR")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsKorean());
                } else if (savedCountryCode.equals("DE")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsGermen());
                } else if (savedCountryCode.equalsIgnoreCase("ES")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsSpanish());
                } else if (savedCountryCode.equalsIgnoreCase("JP")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsJapanese());
                } else if (savedCountryCode.equalsIgnoreCase("CN")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsChinese());
                } else if (savedCountryCode.equalsIgnoreCase("FR")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsFrench());
                } else if (savedCountryCode.equalsIgnoreCase("US")) {
                    NsLanguageWrapper.getInstance().setStringSet(new NsEnglish());
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getApplicationDataFromServer() {
        try {
            // The request is queued asynchronously with enqueue, and its outcome reaches the
            // wrapped callback's onSuccess or onFailed.
            RetrofitSender.getEndPointsKLT().getApplicationData().enqueue(new NSCallback<KltAppDataResponseModel>(new CommonCallback.SingleObjectCallback<KltAppDataResponseModel>() {
                @Override
                public void onSuccess(KltAppDataResponseModel responseModel) {
                    // A non-empty popup list is passed to updatePopupDB; a null or empty list
                    // wipes the stored popups instead.
                    if (responseModel.getPopup() != null && responseModel.getPopup().size() > 0) {
                        PopupDbHelper.getInstance().updatePopupDB(responseModel.getPopup());
                    } else {
                        PopupDbHelper.getInstance().wipePopupDb();
                    }

                    // Only the first entry whose version_type is android is used: it is saved and
                    // acted on, and the break then ends the loop. If no entry is android, neither
                    // the update dialog nor retreivePushKey is reached.
                    for (KltVersionDataModel model : responseModel.getVersion()) {
                        if (!model.getVersion_type().equalsIgnoreCase("android")) continue;

                        MyInfoDb.getInstance().saveVersionInfo(model);

                        // 필수 업데이트라면
                        if (model.getIs_require() == 1) {

                            // 설치된 버전과 다르다면
                            if (StringChecker.isStringNotNull(model.getVersion_name()) && !new CheckVersionPresenter().getVersionName(mContext).equals(model.getVersion_name())) {
                                // Example: if the installed version name is 1.2.0 and the required
                                // one is 1.3.0, they differ and this dialog is shown; if they
                                // match, or the server sends no name, startup goes on to
                                // retreivePushKey.
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    // setCancelable(false) below stops back presses and outside
                                    // touches from closing the dialog, so the user must choose
                                    // update or cancel, and cancel finishes the activity.
                                    builder.setMessage(NsLanguageWrapper.getInstance().getStringSet().getP0_force_update_desc())
                                            .setPositiveButton(NsLanguageWrapper.getInstance().getStringSet().getP0_force_update_button(), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                        Intent goMarket = new Intent(Intent.ACTION_VIEW);
                                                        // Opens this package's store page through the market
                                                        // scheme; if no installed app handles it,
                                                        // startActivity throws and the catch below shows a
                                                        // toast and finishes.
                                                        goMarket.setData(Uri.parse("market://details?id=" + mContext.getPackageName()));
                                                        mContext.startActivity(goMarket);
                                                    } catch (Exception e) {
                                                        ErrorController.showError(e);
                                                        ErrorController.showToast(mContext, "정식 출시 안됨. 정식 출시 후 동작합니다.");
                                                        dialog.dismiss();
                                                        finish();
                                                    }
                                                }
                                            })
                                            .setCancelable(false)
                                            .setNegativeButton(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                            //업데이트 필요 없음
                            else {
                                retreivePushKey();
                            }
                        }
                        // 업데이트가 필요 없다면
                        else {
                            retreivePushKey();
                        }
                        break;
                    }
                }

                @Override
                public void onFailed(String errorDescription) {
                    // A failed request ends startup once the error text has been shown as a toast.
                    ErrorController.showMessage("???");
                    ErrorController.showToast(mContext, errorDescription);
                    finish();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void retreivePushKey() {
        try {

            // The token is fetched off the main thread because the polling loop sleeps;
            // onPostExecute then runs enableBle back on the main thread.
            new AsyncTask<Void, Void, Void>() {
                private String pushKey = null;

                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        ErrorController.showMessage("[PUSHKEY] retrievePushKey Start");

                        // 토큰이 발급될 때까지 1초 간격으로 재시도
                        while (true) {
                            // getToken returns null until Firebase has issued a token; the loop
                            // has no retry limit and ends only when a token arrives, checking once
                            // per second.
                            pushKey = FirebaseInstanceId.getInstance().getToken();

                            if (pushKey != null) {
                                break;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        ErrorController.showMessage("[ActivityLoading] token received");

                        // The token is stored before onPostExecute runs, so the steps after it can
                        // read it from MyInfo.
                        MyInfo.setPushKey(mContext, pushKey);
                    } catch (Exception e) {
                        // An exception here still returns normally, so onPostExecute and enableBle
                        // run even when no token was stored.
                        ErrorController.showError(e);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    try {
                        enableBle();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }.execute();

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void tryAutoLogin() {
        try {
            // 자동로그인
            MyDbModel myModel = MyInfoDb.getInstance().getMe();
            if (myModel != null) {

                LoginPresenter loginPresenter =new LoginPresenter(mContext);
                loginPresenter.setMode(myModel.getMode());
                // The saved id and password are sent again; the callback reports which of the two
                // modes logged in, or why the login failed.
                loginPresenter.validateAndLogin(myModel.getUserId(), myModel.getUserPw(), true, new ILoginRepsonseCallback() {
                    @Override
                    public void onManageModeLoginSuccess() {
                        // Manage mode needs one more request before the main screen opens; if that
                        // request fails, the user goes to the login screen instead.
                        loginPresenter.limitScannableDevices(new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                ActivityManager.goActivityMain(getActivity());
                                finish();
                            }

                            @Override
                            public void onFailed(String errorDescription) {
                                ErrorController.showToast(mContext, errorDescription);
                                goActivityLogin();
                            }
                        });
                    }

                    @Override
                    public void onRegisterModeLoginSuccess() {
                        ActivityManager.goActivityActivityRegisterMain(getActivity());
                        finish();
                    }

                    @Override
                    public void onFailed(String errorDescription) {
                        ErrorController.showToast(mContext, errorDescription);
                        goActivityLogin();
                    }
                });

            } else {
                goActivityLogin();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void goActivityLogin() {
        try {
            // Handler() binds to the looper of the calling thread, so this method needs to be
            // called from a thread that has one, such as the main thread.
            Handler handler = new Handler();
            // After a 1000 ms delay the login screen opens and this activity finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManager.goActivityLogin(getActivity());
                    finish();
                }
            }, 1000);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    //블루투스 활성화
    private void enableBle() {
        try {
            mModule = BleModule.getInstance(this);
            // Only onSuccess goes on to the location check; onFailed shows a toast and the chain
            // stops there, with this screen still open.
            mModule.enableBlueTooth(new CommonCallback.SingleObjectCallback<String>() {
                @Override
                public void onSuccess(String blueToothOnOff) {
                    ErrorController.showMessage("Enable Ble");
                    checkGpsOn();
                }

                @Override
                public void onFailed(String errorDescription) {
                    ErrorController.showToast(mContext, errorDescription);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void checkGpsOn() {
        try {
            // The settings check needs a connected client, so all its work runs in onConnected,
            // after the connect() call below succeeds.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            try {
                                mLocationRequest = LocationRequest.create();
                                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                // 30 * 1000 gives 30000 ms between updates and 5 * 1000 gives 5000
                                // ms as the fastest rate; these values only shape what the
                                // settings check asks for.
                                mLocationRequest.setInterval(30 * 1000);
                                mLocationRequest.setFastestInterval(5 * 1000);
                                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                                        .addLocationRequest(mLocationRequest);

                                builder.setAlwaysShow(true);

                                result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
                                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                                    @Override
                                    public void onResult(LocationSettingsResult result) {
                                        final com.google.android.gms.common.api.Status status = result.getStatus();
                                        switch (status.getStatusCode()) {
                                            // Location is already on as the request needs, so
                                            // startup goes on to the automatic login.
                                            case LocationSettingsStatusCodes.SUCCESS:
                                                tryAutoLogin();
                                                break;
                                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                                try {
                                                    // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                                                    status.startResolutionForResult(ActivityLoading.this.getActivity(), REQUEST_LOCATION);
                                                } catch (IntentSender.SendIntentException e) {
                                                    // Ignore the error.
                                                }
                                                break;
                                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                                // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                                                break;
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // A suspended Play services connection ends startup by finishing the
                            // activity.
                            finish();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            // A failed connection also finishes the activity, for example when
                            // Google Play services is missing or out of date on the device.
                            finish();
                        }
                    }).build();
            mGoogleApiClient.connect();

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Log.d("onActivityResult()", Integer.toString(resultCode));

            // Only REQUEST_LOCATION is handled; results for any other request code pass through
            // with no effect.
            switch (requestCode) {
                // Check for the integer request code originally supplied to startResolutionForResult().
                case REQUEST_LOCATION:
                    switch (resultCode) {
                        case Activity.RESULT_OK: {
                            // All required changes were successfully made

                            tryAutoLogin();

                            break;
                        }
                        case Activity.RESULT_CANCELED: {
                            // The user was asked to change settings, but chose not to
                            finish();

                            break;
                        }
                        default: {
                            // Any other result code leaves this screen open, and no further
                            // startup step runs.
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setLocale() {
    }
}

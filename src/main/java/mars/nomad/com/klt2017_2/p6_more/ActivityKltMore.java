/*
 * An Android screen that lists account, data and help rows and sends each tap to another screen, a
 * dialog or a server call. onCreate binds the views and attaches every listener once. Each
 * onResume runs setUI, which refills the labels from the current NsLanguageWrapper string set,
 * starts a version check that shows or hides a badge, and picks the logged-in or logged-out header
 * from the stored user's type. Share serializes the KltDbHelper share object with Gson and posts
 * it. Logout wipes the local KLT data and, for logged-in users, reports to the server before
 * deleting the stored user. A PDF download path streams a response body to disk and opens it
 * through the shared mPdfName field.
 */
package mars.nomad.com.klt2017_2.p6_more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonDialogInfoSingleButton;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonDialogNumPicker2;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonInputDialog;
import mars.nomad.com.klt2017_2.p6_more.mvp.CheckVersion.CheckVersionPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltShareWrapper;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Info.DeviceInfo;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Builds on BaseActivity's hooks: initView and setEvent are called from onCreate, and
 * startLoading, stopLoading and getActivity come from the base class.
 */
public class ActivityKltMore extends BaseActivity {


	// [1] Sync
	private Context mContext;
	/**
	 * Set as a side effect of writeResponseBodyToDisk and read by downloadAndOpenFile right after
	 * that call returns, so the write must come before the viewer is opened.
	 */
	private String mPdfName = null;


	// [2] UI
	private RelativeLayoutLoading relativeLayoutLoading;

	private RelativeLayout relativeLayoutClose;
	private TextView textViewTitle;

	/**
	 * Each menu row pairs a LinearLayout that takes the click with a TextView whose text is set in
	 * setUI rather than from the layout.
	 */
	private LinearLayout linearLayoutLogout;
	private TextView textViewLogout;
	private LinearLayout linearLayoutChangeLanguage;
	private TextView textViewChangeLanguage;
	private LinearLayout linearLayoutAppManual;
	private TextView textViewAppManual;
	private LinearLayout linearLayoutDeviceManual;
	private TextView textViewDeviceManual;
	private LinearLayout linearLayoutVersion;
	private ImageView imageViewNewVersionBadge;
	private TextView textViewVersion;
	private LinearLayout linearLayoutNotice;
	private TextView textViewNotice;
	private LinearLayout linearLayoutOrderHistory;
	private TextView textViewOrderHistory;
	private LinearLayout linearLayoutOrder;
	private TextView textViewOrder;
	private LinearLayout linearLayoutUnreceivedDevice;
	/**
	 * Written in two places: setUI shows the stored value, and the number picker's callback shows
	 * a new choice at once.
	 */
	private TextView textViewUnreceivedDeviceValue;
	private TextView textViewUnreceivedDeviceDesc;
	private TextView textViewSettingDesc;
	private LinearLayout linearLayoutShare;
	private TextView textViewShare;
	private LinearLayout linearLayoutBackup;
	private TextView textViewDataBackup;
	private TextView textViewBackupDesc;
	/**
	 * This row and linearLayoutLoginUser are set to opposite visibility on every setUI pass, so
	 * only one of them shows.
	 */
	private LinearLayout linearLayoutNonLoginUser;
	private TextView textViewLoginDesc;
	private LinearLayout linearLayoutLoginUser;
	private TextView textViewUserName;
	private TextView textViewUserId;
	private TextView textViewQnATab;
	private LinearLayout linearLayoutQnA;
	private TextView textViewQnA;


	// [3] Init
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_klt_more);
		// initView must run before setEvent, because setEvent attaches listeners to the fields
		// that initView fills.
		initView();
		setEvent();
		// Labels are not set here. setUI in onResume fills them, and onResume also runs after
		// onCreate.
		setLightStatusBar(getWindow().getDecorView(), this);
		setStatusBarColor(R.color.colorBg2);
	}

	@Override
	protected void initView() {
		// All lookups share one try, so if one throws, the fields after it stay null and the error
		// is only reported.
		try {
			// Kept so that dialogs and anonymous callbacks below can reach the activity as a
			// Context.
			mContext = this;
			relativeLayoutLoading = (RelativeLayoutLoading) findViewById(R.id.relativeLayoutLoading);
			linearLayoutLogout = (LinearLayout) findViewById(R.id.linearLayoutLogout);
			textViewLogout = (TextView) findViewById(R.id.textViewLogout);
			linearLayoutChangeLanguage = (LinearLayout) findViewById(R.id.linearLayoutChangeLanguage);
			textViewChangeLanguage = (TextView) findViewById(R.id.textViewChangeLanguage);
			linearLayoutAppManual = (LinearLayout) findViewById(R.id.linearLayoutAppManual);
			textViewAppManual = (TextView) findViewById(R.id.textViewAppManual);
			linearLayoutDeviceManual = (LinearLayout) findViewById(R.id.linearLayoutDeviceManual);
			textViewDeviceManual = (TextView) findViewById(R.id.textViewDeviceManual);
			linearLayoutVersion = (LinearLayout) findViewById(R.id.linearLayoutVersion);
			imageViewNewVersionBadge = (ImageView) findViewById(R.id.imageViewNewVersionBadge);
			textViewVersion = (TextView) findViewById(R.id.textViewVersion);
			linearLayoutNotice = (LinearLayout) findViewById(R.id.linearLayoutNotice);
			textViewNotice = (TextView) findViewById(R.id.textViewNotice);
			linearLayoutOrderHistory = (LinearLayout) findViewById(R.id.linearLayoutOrderHistory);
			textViewOrderHistory = (TextView) findViewById(R.id.textViewOrderHistory);
			linearLayoutOrder = (LinearLayout) findViewById(R.id.linearLayoutOrder);
			textViewOrder = (TextView) findViewById(R.id.textViewOrder);
			linearLayoutUnreceivedDevice = (LinearLayout) findViewById(R.id.linearLayoutUnreceivedDevice);
			textViewUnreceivedDeviceValue = (TextView) findViewById(R.id.textViewUnreceivedDeviceValue);
			textViewUnreceivedDeviceDesc = (TextView) findViewById(R.id.textViewUnreceivedDeviceDesc);
			textViewSettingDesc = (TextView) findViewById(R.id.textViewSettingDesc);
			linearLayoutShare = (LinearLayout) findViewById(R.id.linearLayoutShare);
			textViewShare = (TextView) findViewById(R.id.textViewShare);
			linearLayoutBackup = (LinearLayout) findViewById(R.id.linearLayoutBackup);
			textViewDataBackup = (TextView) findViewById(R.id.textViewDataBackup);
			textViewBackupDesc = (TextView) findViewById(R.id.textViewBackupDesc);
			linearLayoutNonLoginUser = (LinearLayout) findViewById(R.id.linearLayoutNonLoginUser);
			textViewLoginDesc = (TextView) findViewById(R.id.textViewLoginDesc);
			linearLayoutLoginUser = (LinearLayout) findViewById(R.id.linearLayoutLoginUser);
			textViewUserId = (TextView) findViewById(R.id.textViewUserId);
			textViewUserName = (TextView) findViewById(R.id.textViewUserName);
			textViewTitle = (TextView) findViewById(R.id.textViewTitle);
			relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);
			textViewQnATab = (TextView) findViewById(R.id.textViewQnATab);
			linearLayoutQnA = (LinearLayout) findViewById(R.id.linearLayoutQnA);
			textViewQnA = (TextView) findViewById(R.id.textViewQnA);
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
					// Closes without setting a result.
					finish();
				}
			});

			linearLayoutNonLoginUser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Started for a result. The answer arrives in onActivityResult.
					ActivityManager.goActivityLoginForResult(getActivity());
				}
			});

			linearLayoutBackup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityManager.goActivityKltBackUp(getActivity());
				}
			});

			linearLayoutShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The callback's selectedItem is the text typed into the dialog. It starts
					// empty and is passed to the share call as its second argument.
					CommonInputDialog commonInputDialog = new CommonInputDialog(mContext, mContext.getResources().getString(R.string.app_name), NsLanguageWrapper.getInstance().getStringSet().getP6_more_share_dialog_desc(), NsLanguageWrapper.getInstance().getStringSet().getP6_more_share_dialog_hint(), "", NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(), NsLanguageWrapper.getInstance().getStringSet().getP6_more_share(), new CommonCallback.SingleSelectionCallback<String>() {
						@Override
						public void onSelection(String selectedItem) {
							// The share object is read and serialized when the user confirms, not
							// when the dialog opens, so it reflects the data at send time.
							String myDbData = new Gson().toJson(KltDbHelper.getInstance().getShareObject(), KltShareWrapper.class);

							ErrorController.showMessage("[Share] myDbData = " + myDbData);
							// The loading view stays up until either the success or the failure
							// callback stops it.
							startLoading(relativeLayoutLoading);
							// Sends the stored user's id, the typed text, the JSON payload and the
							// stored user's name. A success only shows a toast, and a failure
							// shows the server message in a one-button dialog.
							RetrofitSender.getEndPointsKLT().share(MyInfoDb.getInstance().getMe().getUserId(), selectedItem, myDbData, MyInfoDb.getInstance().getMe().getUserName()).enqueue(new NSCallback<BaseResponseModel>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
								@Override
								public void onSuccess(BaseResponseModel result) {
									stopLoading(relativeLayoutLoading);
									ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP8_share_request_success());
								}

								@Override
								public void onFailed(String message) {
									stopLoading(relativeLayoutLoading);
									new CommonDialogInfoSingleButton(mContext, getString(R.string.app_name), message).show();
								}
							}));
						}
					});
					commonInputDialog.show();

				}
			});

			linearLayoutUnreceivedDevice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Builds the picker choices "1" to "30" as strings.
					List<String> list = new ArrayList<>();
					for (int i = 1; i <= 30; i++) {
						list.add(i + "");
					}

					CommonDialogNumPicker2 commonDialogNumPicker2 = new CommonDialogNumPicker2(mContext, mContext.getResources().getString(R.string.app_name), list, new CommonCallback.SingleSelectionCallback<String>() {
						@Override
						public void onSelection(String selectedItem) {
							// The picker offers only the strings from the list above, so parseInt
							// gets a value from 1 to 30. It is saved through MyInfo, and the label
							// is updated here instead of waiting for the next onResume.
							MyInfo.setUnReceivedDeviceValue(mContext, Integer.parseInt(selectedItem));
							textViewUnreceivedDeviceValue.setText(selectedItem + " " + NsLanguageWrapper.getInstance().getStringSet().getP6_more_date());
						}
					});
					commonDialogNumPicker2.show();
				}
			});

			linearLayoutOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityManager.goActivityKltOrder(getActivity());
				}
			});

			linearLayoutOrderHistory.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityManager.goActivityOrderHistory(getActivity());
				}
			});

			linearLayoutNotice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The notice page is the KLT_BASE_PTMS base joined with "/m/notice_list",
					// shown in the in-app web view with the localized notice title.
					ActivityManager.goActivityWebView(getActivity(), RetrofitSender.KLT_BASE_PTMS + "/m/notice_list", NsLanguageWrapper.getInstance().getStringSet().getP6_more_notice());
				}
			});

			linearLayoutVersion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityManager.goActivityVersion(getActivity());
				}
			});

			linearLayoutDeviceManual.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The device manual is a PDF bundled as an app asset, so it opens without a
					// download.
					ActivityManager.goActivityPdfViewerAsset(getActivity(), "bt_user_manual.pdf", NsLanguageWrapper.getInstance().getStringSet().getP6_more_device_manual());
				}
			});

			linearLayoutAppManual.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the language picker in manual mode, so the chosen language leads to
					// the app manual.
					ActivityManager.goActivityKltManualLangSelect(getActivity(), ActivityManager.LANG_SELECT_REDIR_TYPE_MANUAL);

				}
			});

			linearLayoutChangeLanguage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityManager.goActivityLangSelect(getActivity());

				}
			});

			linearLayoutQnA.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
				@Override
				public void onAction() {
					// With no stored user the page is asked for with an empty userId.
					MyDbModel me = MyInfoDb.getInstance().getMe();
					// For example, with user id "u1" and saved language "en", the URL becomes the
					// base followed by "/m/qna_answer?userId=u1&lang=en".
					ActivityManager.goActivityWebView(getActivity(), RetrofitSender.KLT_BASE_PTMS + "/m/qna_answer?userId=" + (me != null ? me.getUserId() : "") + "&lang=" + MyInfo.getSavedLanguage(mContext), NsLanguageWrapper.getInstance().getStringSet().getP0722_menu_qna());
				}
			}));

			linearLayoutLogout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Nothing changes until the positive button is tapped. The negative button has
					// a null listener and only dismisses the dialog.
					new AlertDialog.Builder(mContext).setMessage(NsLanguageWrapper.getInstance().getStringSet().getP8_ask_logout()).setPositiveButton(NsLanguageWrapper.getInstance().getStringSet().getP6_more_logout(), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String androidVer = DeviceInfo.getOsVersion();
							String pushKey = "";

							// Runs before the server call and whatever its outcome, so if the
							// update fails the KLT data is already gone while the user record and
							// this screen remain.
							KltDbHelper.getInstance().wipeAll();

							// Types 10 and 20 count as logged in, the same test setUI uses. Only
							// these users send the user-info update before the local record is
							// removed; with no stored record there is nothing to send.
							MyDbModel me = MyInfoDb.getInstance().getMe();
							if (me != null && (me.getUserType() == 10 || me.getUserType() == 20)) {
								// Sends the user id, the platform "android", the OS version, the
								// app version, the push key and three empty fields.
								RetrofitSender.getEndPointsKLT().updateUserInfo(me.getUserId(), "android", androidVer, Constants.appVersion, pushKey, "", "", "").enqueue(new NSCallback<BaseResponseModel>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
									@Override
									public void onSuccess(BaseResponseModel result) {
										// The user record is deleted only after the server accepts
										// the update. RESULT_OK then tells the caller that the
										// user logged out.
										MyInfoDb.getInstance().delete();
										setResult(RESULT_OK);
										finish();
									}

									@Override
									public void onFailed(String message) {
										// A failure shows the message and keeps the user logged in
										// and the screen open, so logout can be tried again.
										ErrorController.showInfoToast(mContext, message, 2);
									}
								}));
							} else {
								// A user who is not logged in has nothing to report, so the record
								// is deleted and the screen closes at once.
								MyInfoDb.getInstance().delete();
								setResult(RESULT_OK);
								finish();
							}

						}
					}).setNegativeButton(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(), null).show();

				}
			});
		} catch (Exception e) {
			ErrorController.showError(e);
		}
	}


	// [4] On

	@Override
	protected void onResume() {
		super.onResume();
		// Running setUI on every resume refreshes the labels after a language change and the
		// header after login, since both happen on other screens.
		setUI();
	}

	private void setUI() {
		try {
			textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_title());

			textViewBackupDesc.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_data_backup_desc());
			textViewDataBackup.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_data_backup());

			textViewShare.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_data_share());

			textViewSettingDesc.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_setting_desc());

			textViewUnreceivedDeviceDesc.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_unreceivedAlarm());
			// The stored count is followed by the localized day word. A stored 7 shows as "7 "
			// plus that word.
			textViewUnreceivedDeviceValue.setText(MyInfo.getUnReceivedDeviceValue(mContext) + " " + NsLanguageWrapper.getInstance().getStringSet().getP6_more_date());

			textViewOrder.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_order());
			textViewOrderHistory.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_order_history());

			textViewNotice.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_notice());
			textViewVersion.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_version());

			textViewDeviceManual.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_device_manual());
			textViewAppManual.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_app_manual());

			textViewChangeLanguage.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_change_lang());

			textViewLogout.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_logout());

			textViewQnATab.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_menu_tab_qna());
			textViewQnA.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_menu_qna());

			// A new presenter and check start on each resume. The callback may arrive off the main
			// thread, so the view change is posted with runOnUiThread.
			CheckVersionPresenter checkVersionPresenter = new CheckVersionPresenter();
			checkVersionPresenter.getVersionCheckThread(mContext, new CommonCallback.SingleObjectCallback<Boolean>() {
				@Override
				public void onSuccess(Boolean result) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// true shows the new-version badge and false hides it.
							if (result) {
								imageViewNewVersionBadge.setVisibility(View.VISIBLE);
							} else {
								imageViewNewVersionBadge.setVisibility(View.GONE);
							}
						}
					});
				}

				// A failed check leaves the badge as it was.
				@Override
				public void onFailed(String message) {

				}
			});

			textViewLoginDesc.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_login_desc());

			MyDbModel me = MyInfoDb.getInstance().getMe();

			// User types 10 and 20 count as logged in. Any other type, or no stored user, gets the
			// logged-out layout.
			if (me != null && (me.getUserType() == 10 || me.getUserType() == 20)) {
				linearLayoutLoginUser.setVisibility(View.VISIBLE);
				linearLayoutNonLoginUser.setVisibility(View.GONE);
				// The order, order history and share rows are hidden in both branches.
				linearLayoutOrder.setVisibility(View.GONE);
				linearLayoutOrderHistory.setVisibility(View.GONE);
				linearLayoutShare.setVisibility(View.GONE);
				textViewUserName.setText(me.getUserName());
				textViewUserId.setText(me.getUserId());
			} else {

				linearLayoutLoginUser.setVisibility(View.GONE);
				linearLayoutNonLoginUser.setVisibility(View.VISIBLE);
				linearLayoutOrder.setVisibility(View.GONE);
				linearLayoutOrderHistory.setVisibility(View.GONE);
				linearLayoutShare.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			ErrorController.showError(e);
		}
	}


	// [5] Activity Result
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Result of the login started from the logged-out row with request code 1310. On RESULT_OK
			// this screen hands over to the main activity and closes. Other results leave it open.
			case 1310:
				if (resultCode == RESULT_OK) {
					// After a successful login this screen is replaced by the main activity
					// instead of showing the logged-in header.
					ActivityManager.goActivityMain(getActivity());
					finish();
				}
				break;
		}
	}


	// [6] Functions

	private void downloadAndOpenFile(String fileUrl, final String title) {
		try {
			ErrorController.showMessage("[PDF] down : " + fileUrl);
			// enqueue runs the request asynchronously, so this method returns before the file
			// arrives, and the result is handled only in the callbacks.
			Call<ResponseBody> call = RetrofitSender.getEndPointsKLT().downloadFileWithDynamicUrlSync(fileUrl);
			call.enqueue(new retrofit2.Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					if (response.isSuccessful()) {
						ErrorController.showMessage("server contacted and has file");
						// The file name comes from the current time in milliseconds. For example,
						// 12345 gives CAPTURE_PATH + "/12345.pdf".
						boolean writtenToDisk = writeResponseBodyToDisk(response.body(), System.currentTimeMillis() + "");
						ErrorController.showMessage("file download was a success? " + writtenToDisk);
						// 다운로드 성공
						if (writtenToDisk) {
							// mPdfName was set by writeResponseBodyToDisk just above, so the
							// viewer opens the file just written.
							ActivityManager.goActivityPdfViewer(getActivity(), mPdfName, title);
						} else {
							ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP0_network_error());
						}
					} else {
						ErrorController.showMessage("server contact failed");
						// An HTTP error status and a failed disk write both end in the same
						// network-error toast.
						ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP0_network_error());
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					ErrorController.showError(t);
					// A transport failure is logged and shown with the same toast as the HTTP
					// error case.
					ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP0_network_error());
				}
			});
		} catch (Exception e) {
			ErrorController.showError(e);
		}
	}

	private boolean writeResponseBodyToDisk(ResponseBody body, String downloadId) {
		try {
			// The field is set before any byte is written, so after a failed write it still names
			// a file that may be partial or missing.
			mPdfName = Constants.CAPTURE_PATH + "/" + downloadId + ".pdf";
			File pdfFile = new File(mPdfName);

			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				// The body is copied in chunks of up to 4096 bytes.
				byte[] fileReader = new byte[4096];

				// Only used in the progress log. OkHttp reports -1 when the length is unknown, and
				// the copy does not rely on it.
				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;

				inputStream = body.byteStream();
				outputStream = new FileOutputStream(pdfFile);

				while (true) {
					int read = inputStream.read(fileReader);
					// read returns -1 at the end of the stream, and that ends the copy.
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);
					// The running total, for example 4096 then 8192, is only logged next to
					// fileSize.
					fileSizeDownloaded += read;
					ErrorController.showMessage("file download: " + fileSizeDownloaded + " of " + fileSize);
				}
				// Buffered bytes are flushed before success is reported. The streams are closed in
				// finally.
				outputStream.flush();
				return true;
			} catch (IOException e) {
				// Any read, open or write error reports failure, and the caller shows the
				// network-error toast.
				return false;
			} finally {
				// If a close here throws, that IOException replaces the pending return, and the
				// outer catch turns it into false.
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			// Catches IOExceptions from the close calls above and reports them as a failed write.
			return false;
		}
	}


}

/*
 * Lets the user export the stored records either as a CSV table or as a JSON text file, then
 * offers the file through a share chooser. A format must be picked first: each format row
 * highlights its icon through the shared mBtn list and records the choice in mSaveType. The save
 * button runs doSave only when a choice exists and otherwise shows a toast. doSave writes the file
 * under Constants.CAPTURE_PATH, named by the current time in milliseconds, shows a success toast
 * and starts the share.
 */
package mars.nomad.com.klt2017_2.p6_more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

public class ActivityKltBackup extends BaseActivity {

    private Button buttonDoSave;
    private LinearLayout linearLayoutSaveAsText;
    private ImageView imageViewSaveAsText;
    private TextView textViewSaveAsText;
    private LinearLayout linearLayoutSaveAsCsv;
    private ImageView imageViewSaveAsCsv;
    private TextView textViewSaveAsCsv;
    private TextView textViewTitle;
    private RelativeLayout relativeLayoutClose;
    private RelativeLayoutLoading relativeLayoutLoading;

    /**
     * Stays null until a format row is tapped, and the save button relies on that null to detect
     * that nothing was chosen.
     */
    private SAVETYPE mSaveType;
    /**
     * Holds the two format icons in a fixed order, CSV at index 0 and text at index 1. The click
     * handlers pass these indices to BehaviorUtil.setViewSelected, so changing the add order would
     * highlight the wrong icon.
     */
    private List<View> mBtn = new ArrayList<>();

    private Context mContext;

    private enum SAVETYPE {
        csv, txt
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klt_backup);

        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        setUI();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;

            relativeLayoutLoading = (RelativeLayoutLoading) findViewById(R.id.relativeLayoutLoading);
            buttonDoSave = (Button) findViewById(R.id.buttonDoSave);
            linearLayoutSaveAsText = (LinearLayout) findViewById(R.id.linearLayoutSaveAsText);
            imageViewSaveAsText = (ImageView) findViewById(R.id.imageViewSaveAsText);
            textViewSaveAsText = (TextView) findViewById(R.id.textViewSaveAsText);
            linearLayoutSaveAsCsv = (LinearLayout) findViewById(R.id.linearLayoutSaveAsCsv);
            imageViewSaveAsCsv = (ImageView) findViewById(R.id.imageViewSaveAsCsv);
            textViewSaveAsCsv = (TextView) findViewById(R.id.textViewSaveAsCsv);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);

            mBtn.add(imageViewSaveAsCsv);
            mBtn.add(imageViewSaveAsText);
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
            linearLayoutSaveAsCsv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BehaviorUtil.setViewSelected(mBtn, 0);
                    mSaveType = SAVETYPE.csv;
                }
            });
            linearLayoutSaveAsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BehaviorUtil.setViewSelected(mBtn, 1);
                    mSaveType = SAVETYPE.txt;
                }
            });
            buttonDoSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSaveType != null) {
                        doSave();
                    } else {
                        ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP6_backup_no_type_selected());
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void doSave() {
        try {
            // Reset the VM policy so file:// URIs can be shared with other apps
            try {
                // An empty builder clears every VM check process-wide, not only the file URI one.
                // A failure here is reported but does not stop the export.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            } catch (Exception e) {
                ErrorController.showError(e);
            }
            if (mSaveType == SAVETYPE.csv) {
                // For example, a save at millisecond 1500000000000 writes
                // CAPTURE_PATH/1500000000000.csv. Two saves in the same millisecond would target
                // the same file.
                String currentPath = Constants.CAPTURE_PATH + "/" + System.currentTimeMillis() + ".csv";
                FileOutputStream fileOutputStream = new FileOutputStream(currentPath);
                // UTF-8 byte order mark
                fileOutputStream.write(0xef);
                fileOutputStream.write(0xbb);
                fileOutputStream.write(0xbf);
                // Without an explicit charset the writer uses the platform default, which on
                // Android is UTF-8 and so matches the marker.
                CSVWriter csvWriter = new CSVWriter(new OutputStreamWriter(fileOutputStream), ',', '"');
                List<String[]> result = new ArrayList<>();
                // Each array becomes one CSV row, separated by commas and quoted with double
                // quotes.
                result = KltDbHelper.getInstance().getAsStringArray();
                csvWriter.writeAll(result);
                // Closing the CSV writer also closes the underlying file stream, which flushes the
                // data before the file is shared.
                csvWriter.close();
                ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP6_backup_success());
                File file = new File(currentPath);
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(Uri.fromFile(file));
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("vnd.android.cursor.dir/email");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                // The subject calls currentTimeMillis again, so its number can differ slightly
                // from the one in the file name.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PulsarLube Backup " + System.currentTimeMillis());
                startActivity(Intent.createChooser(shareIntent, "Send email..."));
            } else {
                Gson gson = new Gson();
                // Gson serializes the whole list returned by getAll into one JSON string, held in
                // memory before it is written.
                String json = gson.toJson(KltDbHelper.getInstance().getAll());
                File file = new File(Constants.CAPTURE_PATH + "/" + System.currentTimeMillis() + ".txt");
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                outputStreamWriter.append(json);
                // Closing the writer flushes the JSON and also closes the file stream, so the
                // later stream close has no further effect.
                outputStreamWriter.close();
                fileOutputStream.close();
                ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP6_backup_success());
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(Uri.fromFile(file));
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("vnd.android.cursor.dir/email");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PulsarLube Backup " + System.currentTimeMillis());
                startActivity(Intent.createChooser(shareIntent, "Send email..."));
            }
        } catch (Exception e) {
            // Any exception from either branch lands here. One thrown after the success toast,
            // such as from starting the chooser, still shows this failure toast as well.
            ErrorController.showToast(mContext, NsLanguageWrapper.getInstance().getStringSet().getP6_backup_failed());
            ErrorController.showError(e);
        }
    }

    /**
     * Called last in onCreate, after initView has filled the fields, to set the title, both format
     * labels and the save button text in the current language.
     */
    private void setUI() {
        try {
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_more_data_backup());
            textViewSaveAsCsv.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_backup_save_as_csv());
            textViewSaveAsText.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_backup_save_as_txt());
            buttonDoSave.setText(NsLanguageWrapper.getInstance().getStringSet().getP6_backup_export());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}

/*
 * Shows a PDF file from device storage in a full-screen viewer with a title bar and back button.
 * The file path and title arrive as the FILE_PATH and TITLE intent extras. onCreate finds the
 * views, wires the back button, styles the status bar, reads the extras and then loads the file
 * into PDFView. The order matters: getData needs mContext and textViewTitle from initView, and
 * loadPdf needs the path from getData.
 */
package mars.nomad.com.klt2017_2.p30_pdf;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.View.BaseActivity;

public class ActivityPdfViewer extends BaseActivity {
    private TextView textViewTitle;
    private PDFView pdfView;
    private RelativeLayout relativeLayoutBackButton;
    private Context mContext;
    private String mPdfPath;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer_1);
        initView();
        setEvent();
        setDarkStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorAccent);
        // finish() does not end onCreate, so with a missing path loadPdf below still runs and its
        // failure is caught and shown there.
        getData();
        loadPdf("");

    }

    @Override
    protected void initView() {
        try {
            // mContext is used by the toasts in getData and in the PDF error listener, so initView
            // has to run before both.
            mContext = this;
            pdfView = (PDFView) findViewById(R.id.pdfView);
            relativeLayoutBackButton = (RelativeLayout) findViewById(R.id.relativeLayoutBackButton);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            relativeLayoutBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getData() {
        try {
            mPdfPath = getIntent().getStringExtra("FILE_PATH");
            mTitle = getIntent().getStringExtra("TITLE");

            // A null or empty path shows a toast and closes the screen; the title is still set
            // afterwards.
            if(!StringChecker.isStringNotNull(mPdfPath)) {
                ErrorController.showToast(mContext, "Pdf 파일 정보를 받아오지 못했습니다.");
                finish();
            }
            textViewTitle.setText(mTitle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadPdf(String str) {
        try {
           // Swipe and double-tap zoom are on, annotations are not drawn and no scroll handle is
           // shown. Pages sit with no gap, and pages that fail to render are painted white.
           pdfView.fromFile(new File(mPdfPath))
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(false)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            ErrorController.showError(t);
                            // Every load error goes to ErrorController; a password-protected file
                            // also gets a wrong-password toast, because no password is given to
                            // the loader.
                            if (t instanceof PdfPasswordException) {
                                ErrorController.showToast(mContext, "비밀 번호가 틀렸습니다.");
                            }
                        }
                    })
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(0)
                    .invalidPageColor(Color.WHITE)
                    .load();
        } catch (Exception e) {
            // Exceptions raised while setting up the load are only reported; the view stays empty.
            ErrorController.showError(e);
        }
    }
}

/*
 * Stand-in for AndroidPdfViewer's PDFView: the served fork lacks Configurator.invalidPageColor(int),
 * and its pdfium renderer is native code that cannot load here. This one reads the document with
 * Apache PDFBox (parsing and text only) and shows each page as a white page with the page's text,
 * one under the other, in a scroll view. A missing or unreadable document and a password-protected
 * one (PdfPasswordException) are told through onError.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.shockwave.pdfium.PdfPasswordException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends FrameLayout {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(final String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromFile(final File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    private interface DocumentSource {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final DocumentSource mSource;
        private OnErrorListener mOnErrorListener;
        private int mSpacingDp;
        private int mInvalidPageColor = Color.WHITE;

        private Configurator(DocumentSource source) {
            mSource = source;
        }

        /** Gestures, annotations, antialiasing and the scroll handle belong to the native renderer: no effect here. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(View scrollHandle) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            mOnErrorListener = onErrorListener;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            mSpacingDp = spacingDp;
            return this;
        }

        /** Background of a page whose content cannot be read. */
        public Configurator invalidPageColor(int color) {
            mInvalidPageColor = color;
            return this;
        }

        public void load() {
            removeAllViews();
            LinearLayout pages = new LinearLayout(getContext());
            pages.setOrientation(LinearLayout.VERTICAL);
            // In this stub, load() opens and parses the whole document synchronously on the
            // calling thread, unlike AndroidPdfViewer, whose load() decodes the document in a
            // background task.
            try (InputStream in = mSource.open(); PDDocument document = PDDocument.load(in)) {
                PDFTextStripper stripper = new PDFTextStripper();
                for (int i = 1; i <= document.getNumberOfPages(); i++) {
                    TextView page = new TextView(getContext());
                    page.setTextColor(Color.BLACK);
                    int padding = dp(16);
                    page.setPadding(padding, padding, padding, padding);
                    try {
                        stripper.setStartPage(i);
                        stripper.setEndPage(i);
                        // In this stub, each page shows only its extracted plain text, without
                        // layout, images or zoom, unlike AndroidPdfViewer, which renders every
                        // page as a bitmap through pdfium.
                        page.setText(stripper.getText(document));
                        page.setBackgroundColor(Color.WHITE);
                    } catch (IOException | RuntimeException e) {
                        page.setBackgroundColor(mInvalidPageColor);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.topMargin = i > 1 ? dp(mSpacingDp) : 0;
                    pages.addView(page, params);
                }
            } catch (InvalidPasswordException e) {
                reportError(new PdfPasswordException(e.getMessage()));
                return;
            } catch (IOException | RuntimeException e) {
                reportError(e);
                return;
            }
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(pages);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        private void reportError(Throwable t) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(t);
            } else {
                Log.e("PDFView", "load pdf error", t);
            }
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }
    }
}

/*
 * Value holder for download status: a progress count, the downloaded and total sizes as
 * preformatted strings, and optionally the resulting Uri. Every field has a setter, so an instance
 * can be updated after construction as the download proceeds.
 */
package mars.nomad.com.marsinterface.Callback;

import android.net.Uri;

public class DownloadCallback {


    //---------------------------------------------------------------------------------------------
    //  !Objects
    //---------------------------------------------------------------------------------------------
    private int progress;
    /**
     * Held as text, so no arithmetic is done on it here; callers supply whatever display form they
     * choose.
     */
    private String progressedDownload;
    private String totalDownloadSize;
    /**
     * Stays null when the three-argument constructor is used.
     */
    private Uri uri;


    //---------------------------------------------------------------------------------------------
    //  !Constructor
    //---------------------------------------------------------------------------------------------
    public DownloadCallback(int progress, String progressedDownload, String totalDownloadSize){
        this.progress = progress;
        this.progressedDownload = progressedDownload;
        this.totalDownloadSize = totalDownloadSize;
    }
    /**
     * Same as the three-argument form, but also records the Uri.
     */
    public DownloadCallback(int progress, String progressedDownload, String totalDownloadSize, Uri uri){
        this.progress = progress;
        this.progressedDownload = progressedDownload;
        this.totalDownloadSize = totalDownloadSize;
        this.uri = uri;
    }


    //---------------------------------------------------------------------------------------------
    //  !Getter & Setter
    //---------------------------------------------------------------------------------------------
    public int getProgress() {
        return progress;
    }

    /**
     * There is no range check; any int is stored as given.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProgressedDownload() {
        return progressedDownload;
    }

    public void setProgressedDownload(String progressedDownload) {
        this.progressedDownload = progressedDownload;
    }

    public String getTotalDownloadSize() {
        return totalDownloadSize;
    }

    public void setTotalDownloadSize(String totalDownloadSize) {
        this.totalDownloadSize = totalDownloadSize;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}

/*
 * Holds one chat attachment as a Serializable value, so it can be passed whole between components.
 * The constructors fill the type, the backup type, both local paths and the four sizes, which are
 * kept as strings; the nine-argument constructor also records the server file path. No constructor
 * sets thumb.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;

/**
 * One chat attachment. local and localFile are the sender's own thumbnail and file paths; thumb
 * and file are the paths on the server.
 */
public class P12AttachmentDataModel implements Serializable {

    private String type;
    private String backupType;
    private String local;
    private String localFile;
    private String thumbW;
    private String thumbH;
    private String originalW;
    private String originalH;
    private String file;
    private String thumb;

    /**
     * Leaves every field null.
     */
    public P12AttachmentDataModel() {
    }

    /**
     * thumbPath goes into local and originalPath into localFile, while file and thumb stay null.
     */
    public P12AttachmentDataModel(String type, String backupType, String thumbPath, String originalPath,
                                  String thumbW, String thumbH, String originalW, String originalH) {
        this.type = type;
        this.backupType = backupType;
        this.local = thumbPath;
        this.localFile = originalPath;
        this.thumbW = thumbW;
        this.thumbH = thumbH;
        this.originalW = originalW;
        this.originalH = originalH;
    }

    /**
     * Delegates to the eight-argument constructor first, then stores serverPath in file.
     */
    public P12AttachmentDataModel(String type, String backupType, String thumbPath, String originalPath,
                                  String thumbW, String thumbH, String originalW, String originalH, String serverPath) {
        this(type, backupType, thumbPath, originalPath, thumbW, thumbH, originalW, originalH);
        this.file = serverPath;
    }

    public String getType() {
        return type;
    }

    public String getLocal() {
        return local;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getFile() {
        return file;
    }

    public String getThumb() {
        return thumb;
    }
}

package mars.nomad.com.marsinterface.DataModel.P25Sns;

/**
 * The media of an SNS content, parsed from its contents JSON.
 */
public class P13MediaDataModel {

    private String filePath;
    private String thumbPath;

    public String getFilePath() {
        return filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}

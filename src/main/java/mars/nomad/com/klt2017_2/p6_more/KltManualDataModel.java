package mars.nomad.com.klt2017_2.p6_more;

/**
 * A manual of the list: its title and the PDF's file name in the assets.
 */
public class KltManualDataModel {

    private String title;
    private String assetName;

    public KltManualDataModel(String title, String assetName) {
        this.title = title;
        this.assetName = assetName;
    }

    public String getTitle() {
        return title;
    }

    public String getAssetName() {
        return assetName;
    }
}

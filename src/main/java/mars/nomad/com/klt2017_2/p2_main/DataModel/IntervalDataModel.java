package mars.nomad.com.klt2017_2.p2_main.DataModel;

/**
 * One row of the inspection interval list: its label and its number of days.
 */
public class IntervalDataModel {

    private String contents;
    private int value;
    private boolean isSelected = false;

    public IntervalDataModel(String contents, int value) {
        this.contents = contents;
        this.value = value;
    }

    public String getContents() {
        return contents;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

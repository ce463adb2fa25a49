package mars.nomad.com.marsinterface.DataModel.Klt;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * A device group, keyed by groupKey, and the parent row of the main screen's expandable list. Its
 * child devices are not stored: KltDbHelper rebuilds them on every list update.
 */
public class KltGroupDataModel extends DataSupport implements ParentListItem, Serializable {

    private String groupKey;
    private String groupName;
    private String ownerId;
    private String password;
    private boolean isSelected = false;
    private boolean isExpanded = false;
    private List<KltDeviceDataModel> child;

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public List<KltDeviceDataModel> getChild() {
        return child;
    }

    public void setChild(List<KltDeviceDataModel> child) {
        this.child = child;
    }

    @Override
    public List<?> getChildItemList() {
        return child;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isExpanded;
    }

    /**
     * Copies the group's data (key, name, owner and password) from another model.
     */
    public void copyUpdate(KltGroupDataModel item) {
        groupKey = item.groupKey;
        groupName = item.groupName;
        ownerId = item.ownerId;
        password = item.password;
    }

    @Override
    public String toString() {
        return "KltGroupDataModel{" +
                "groupKey='" + groupKey + '\'' +
                ", groupName='" + groupName + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", child=" + child +
                '}';
    }
}

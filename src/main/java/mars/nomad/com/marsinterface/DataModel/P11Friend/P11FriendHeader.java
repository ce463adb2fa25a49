/*
 * Groups friends under a header name for the bignerdranch expandable RecyclerView. The header acts
 * as the parent item, its friend list is returned as that parent's children, and every header
 * starts expanded.
 */
package mars.nomad.com.marsinterface.DataModel.P11Friend;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class P11FriendHeader implements ParentListItem {

    private String mHeaderName;
    private List<P11Friend> mFriendList = new ArrayList<>();


    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up among the children. Passing null makes getChildItemList return null.
     */
    public P11FriendHeader(String mHeaderName,List<P11Friend> friendList) {
        this.mHeaderName = mHeaderName;
        this.mFriendList = friendList;
    }

    public String getHeaderName() {
        return mHeaderName;
    }

    public void setHeaderName(String mHeaderName) {
        this.mHeaderName = mHeaderName;
    }

    public List<P11Friend> getFriendList() {
        return mFriendList;
    }

    public void setFriendList(List<P11Friend> mFriendList) {
        this.mFriendList = mFriendList;
    }

    @Override
    public List<?> getChildItemList() {
        return mFriendList;
    }

    /**
     * Always returns true, so each header is shown expanded when the list is first displayed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    @Override
    public String toString() {
        return "P11FriendHeader{" +
                "mHeaderName='" + mHeaderName + '\'' +
                ", mFriendList=" + mFriendList +
                '}';
    }
}

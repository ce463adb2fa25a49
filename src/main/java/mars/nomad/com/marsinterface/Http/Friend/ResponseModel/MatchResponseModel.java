/*
 * Extends BaseResponseModel with three separate lists of P11Friend entries: matchingList,
 * manualList and companyList, each with its own getter and setter. The lists are independent
 * references, so nothing here stops one friend from appearing in more than one list, and each list
 * can be null on its own.
 */
package mars.nomad.com.marsinterface.Http.Friend.ResponseModel;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P11Friend.P11Friend;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

//API Response Model 부분

public class MatchResponseModel extends BaseResponseModel {

    /**
     * Each list defaults to null, so callers need a null check before iterating over it.
     */
    private List<P11Friend> matchingList;
    private List<P11Friend> manualList;
    private List<P11Friend> companyList;

    public List<P11Friend> getMatchingList() {
        return matchingList;
    }

    public void setMatchingList(List<P11Friend> matchingList) {
        this.matchingList = matchingList;
    }

    public List<P11Friend> getManualList() {
        return manualList;
    }

    public void setManualList(List<P11Friend> manualList) {
        this.manualList = manualList;
    }

    public List<P11Friend> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<P11Friend> companyList) {
        this.companyList = companyList;
    }

    @Override
    public String toString() {
        return "MatchResponseModel{" +
                "matchingList=" + matchingList +
                ", manualList=" + manualList +
                ", companyList=" + companyList +
                '}';
    }
}

/*
 * Receives one page of the feed: a success flag, a message, and ordinary posts and advertisement
 * posts as two separate lists of the same post model.
 */
package mars.nomad.com.marsinterface.Http.Sns;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsDataModel;

public class SnsListResponseModel {
    
    private boolean result;
    private String message;
    private List<P25SnsDataModel> postList;
    private List<P25SnsDataModel> adList;
    
    public boolean isResult() {
        return result;
    }
    
    public void setResult(boolean result) {
        this.result = result;
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    /**
     * getList and setList read and write the postList field, so a converter that maps by field
     * name sees postList while one that maps by bean property sees list.
     */
    public List<P25SnsDataModel> getList() {
        return postList;
    }
    
    public void setList(List<P25SnsDataModel> postList) {
        this.postList = postList;
    }
    
    public List<P25SnsDataModel> getAdList() {
        return adList;
    }
    
    public void setAdList(List<P25SnsDataModel> adList) {
        this.adList = adList;
    }
    
    @Override
    public String toString() {
        return "SnsListResponseModel{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", postList=" + postList +
                ", adList=" + adList +
                '}';
    }
}

/*
 * Holds the decoded reply for one page's detail request: a success flag, a server message, the
 * page's own data and the list of posts shown on that page. Only plain getters, setters and a
 * toString exist, so whatever converter builds the object fills the fields and callers read them
 * back.
 */
package mars.nomad.com.marsinterface.Http.Sns;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.PageDataModel;

public class PageDetailResponseModel {
    
    private boolean result;
    private String message;
    private PageDataModel pageData;
    /**
     * Starts null until set, since no constructor or initializer assigns it, so check it before
     * iterating.
     */
    private List<P25SnsDataModel> postData;
    
    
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
    
    public PageDataModel getPageData() {
        return pageData;
    }
    
    public void setPageData(PageDataModel pageData) {
        this.pageData = pageData;
    }
    
    public List<P25SnsDataModel> getPostData() {
        return postData;
    }
    
    public void setPostData(List<P25SnsDataModel> postData) {
        this.postData = postData;
    }
    
    @Override
    public String toString() {
        return "PageDetailResponseModel{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", pageData=" + pageData +
                ", postData=" + postData +
                '}';
    }
}

/*
 * Holds a success flag plus two separate lists of like and dislike entries for one post or ad
 * post. It has no toString, so logging it prints only the default object identity.
 */
package mars.nomad.com.marsinterface.Http.Sns;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P25Sns.P25LikeDislikeDataModel;

public class SnsLikeDislikeTotalResponseModel {
    
    private boolean result;
    /**
     * Both lists start null until set.
     */
    private List<P25LikeDislikeDataModel> like;
    private List<P25LikeDislikeDataModel> dislike;
    
    public boolean isResult() {
        return result;
    }
    
    public void setResult(boolean result) {
        this.result = result;
    }
    
    public List<P25LikeDislikeDataModel> getLike() {
        return like;
    }
    
    public void setLike(List<P25LikeDislikeDataModel> like) {
        this.like = like;
    }
    
    public List<P25LikeDislikeDataModel> getDislike() {
        return dislike;
    }
    
    public void setDislike(List<P25LikeDislikeDataModel> dislike) {
        this.dislike = dislike;
    }
}

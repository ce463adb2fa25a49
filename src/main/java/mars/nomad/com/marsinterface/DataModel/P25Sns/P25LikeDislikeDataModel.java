package mars.nomad.com.marsinterface.DataModel.P25Sns;

/**
 * A like or dislike of an SNS post.
 */
public class P25LikeDislikeDataModel {
}

package mars.nomad.com.marsinterface.Http.Sns;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/**
 * Response of WebEndPointsSns; the app reads none of its own fields.
 */
public class PageMemberResponseModel extends BaseResponseModel {
}

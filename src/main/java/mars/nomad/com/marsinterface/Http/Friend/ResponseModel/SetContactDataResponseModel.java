package mars.nomad.com.marsinterface.Http.Friend.ResponseModel;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/**
 * Response of WebEndPointMatching.setContactData; the app reads none of its own fields.
 */
public class SetContactDataResponseModel extends BaseResponseModel {
}

package mars.nomad.com.marsinterface.Http.File.ResponseModel;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/**
 * Response of WebEndPointsFile; the app reads none of its own fields.
 */
public class UploadPictureResponseModel extends BaseResponseModel {
}

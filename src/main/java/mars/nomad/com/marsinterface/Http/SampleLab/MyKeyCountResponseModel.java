package mars.nomad.com.marsinterface.Http.SampleLab;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/**
 * Response of WebEndPointSampleLab; the app reads none of its own fields.
 */
public class MyKeyCountResponseModel extends BaseResponseModel {
}

package mars.nomad.com.marsinterface.Http.Common;

/**
 * P1 공통된 Response API
 */
public interface WebEndPointCommon {

}

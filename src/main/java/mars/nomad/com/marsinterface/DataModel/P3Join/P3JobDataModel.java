package mars.nomad.com.marsinterface.DataModel.P3Join;

/**
 * A job of the job list.
 */
public class P3JobDataModel {
}

package mars.nomad.com.marsinterface.DataModel.SampleLab;

/**
 * A hunter of the sample lab.
 */
public class SLHunterDataModel {
}

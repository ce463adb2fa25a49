package mars.nomad.com.marsinterface.DataModel.P25Sns;

/**
 * An SNS page.
 */
public class PageDataModel {
}

package mars.nomad.com.marsinterface.DataModel.Klt;

/**
 * An order count entry of the order history response.
 */
public class KltOrderCountDataModel {
}

package mars.nomad.com.marsinterface.DataModel.P3Join;

/**
 * An address of the address search.
 */
public class P19AddressDataModel {
}

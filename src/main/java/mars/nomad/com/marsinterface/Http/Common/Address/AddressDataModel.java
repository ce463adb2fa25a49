package mars.nomad.com.marsinterface.Http.Common.Address;

import java.io.Serializable;

/**
 * Part of an AddressResult; the app reads none of its fields.
 */
public class AddressDataModel implements Serializable {
}

package mars.nomad.com.marsinterface.DataModel.P9Profile;

/**
 * A user's profile.
 */
public class P9Profile {
}

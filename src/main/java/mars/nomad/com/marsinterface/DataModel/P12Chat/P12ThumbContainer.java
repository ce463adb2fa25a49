package mars.nomad.com.marsinterface.DataModel.P12Chat;

/**
 * A thumbnail made for a chat attachment.
 */
public class P12ThumbContainer {
}

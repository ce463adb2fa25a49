/*
 * An empty class: it has no fields or methods, and MediaPresenter creates one in its constructor.
 */
package mars.nomad.com.marsinterface.MediaMvp;

public class MediaModel {

}

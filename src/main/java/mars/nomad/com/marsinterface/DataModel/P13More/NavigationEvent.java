/*
 * Carries one int flag that the constructor sets. The field has no accessor, so only code in this
 * package can read it.
 */
package mars.nomad.com.marsinterface.DataModel.P13More;

public class NavigationEvent {
    int flag = 0;

    public NavigationEvent(int flag) {
        this.flag = flag;
    }
}

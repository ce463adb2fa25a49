/*
 * Carries the reply of the blind check call: whether the request succeeded and an integer blind
 * status for the user.
 */
package mars.nomad.com.marsinterface.Http.Sns;

public class SnsBlindCheckResponseModel {
    
    private boolean result;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numeric values.
     */
    private int is_blind;
    
    public boolean isResult() {
        return result;
    }
    
    public void setResult(boolean result) {
        this.result = result;
    }
    
    public int getIs_blind() {
        return is_blind;
    }
    
    public void setIs_blind(int is_blind) {
        this.is_blind = is_blind;
    }
    
    @Override
    public String toString() {
        return "SnsBlindCheckResponseModel{" +
                "result=" + result +
                ", is_blind=" + is_blind +
                '}';
    }
}

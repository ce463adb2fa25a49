/*
 * Mutable holder pairing an int progress with an int type, the unit that DelayedCommandStack
 * pushes and pops.
 */
package mars.nomad.com.klt2017_2.Ble.Util;

public class Command {

	private int progess,type;

	public Command(int progess, int type) {
		this.progess = progess;
		this.type = type;
	}

	public int getProgess() {
		return progess;
	}

	public void setProgess(int progess) {
		this.progess = progess;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}

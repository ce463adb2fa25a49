/*
 * Collapses bursts of commands into one run: each add schedules a check 10 ms later, and only the
 * newest command's check calls runCommand, which takes the top and clears the rest.
 */
package mars.nomad.com.klt2017_2.Ble.Util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

import mars.nomad.com.klt2017_2.Ble.BleModule;

public class DelayedCommandStack {

    private Stack<Command> commandStack;
    private AtomicInteger count;
    private BleModule mModule;
    private Context mContext;
    private String mType = "";

    public DelayedCommandStack(BleModule module , Context context, String type) {
        mContext = context;
        commandStack = new Stack<>();
        count = new AtomicInteger(0);
        this.mType = type;
        mModule = module;
    }

    public enum COMMAND_TYPE {
        brightness, coolWarm
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread, or it throws.
     */
    public void addCommand(Command command) {
        commandStack.push(command);
        int commandNumber = count.incrementAndGet();
        // only the most recently added command triggers a run
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: three adds within 10 ms get numbers 1, 2 and 3; the first two checks
                // see count 3 and skip, the third runs.
                if (count.get() == commandNumber) runCommand();
            }
        }, 10);
    }

    private void runCommand() {
        Log.e("Test","[DelayedCommandStack] Run command called");
        if (commandStack != null && commandStack.size()>0) {
            if(mModule != null) {
                Command command = commandStack.pop();
                commandStack.clear();
            }
        }
    }
}

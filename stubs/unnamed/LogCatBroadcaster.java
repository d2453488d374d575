// Stand-in for the IDE's log broadcaster: hands this process's logcat lines on as broadcasts.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class LogCatBroadcaster {
    public static final String ACTION = "unnamed.intent.action.LOGCAT", EXTRA_LINE = "line";
    private static boolean started;

    public static synchronized void start(Context context) {
        if (started) return;
        started = true;
        final Context app = context.getApplicationContext();
        Thread thread = new Thread(() -> {
            try {
                Process logcat = new ProcessBuilder("logcat", "--pid=" + android.os.Process.myPid()).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    app.sendBroadcast(new Intent(ACTION).putExtra(EXTRA_LINE, line));
                }
            } catch (Exception e) {
                // logcat can't be run here: there is nothing to hand on.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}

// Stand-in for the B4A runtime's Msgbox: keeps the open modal dialog and waits for its answer in a
// nested pass of the main loop, using the Android API only.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Msgbox {
    /** Set while the activity pauses, so that no new dialog waits then. */
    public static boolean isDismissing;
    private static Dialog current;

    /** Closes the dialog that is waiting for an answer, if any. */
    public static void dismiss(boolean closeWaiting) {
        isDismissing = true;
        if (current != null && closeWaiting)
            current.dismiss();
    }

    /**
     * Shows the dialog and runs the main loop's messages until it is dismissed. Before each
     * message that is not yet due, the thread sleeps until it is, so delayed messages arrive.
     */
    public static void showAndWait(Dialog dialog, final boolean[] done) {
        Dialog previous = current;
        current = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Field first = MessageQueue.class.getDeclaredField("mMessages");
            first.setAccessible(true);
            while (!done[0]) {
                Message head = (Message) first.get(queue);
                if (head != null && head.getWhen() > SystemClock.uptimeMillis())
                    SystemClock.sleep(head.getWhen() - SystemClock.uptimeMillis());
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            current = previous;
        }
    }
}

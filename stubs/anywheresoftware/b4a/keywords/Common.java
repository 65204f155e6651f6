// Stand-in for the B4A runtime's keywords (Common): written from main.java's calls, each doing its
// work on Android.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Set from the display density by BALayout.setDeviceScale. */
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    public static class Colors {
        public static final int Black = android.graphics.Color.BLACK;
        public static final int White = android.graphics.Color.WHITE;
        public static final int DarkGray = android.graphics.Color.DKGRAY;
        public static final int LightGray = android.graphics.Color.LTGRAY;

        public static int ARGB(int alpha, int red, int green, int blue) {
            return android.graphics.Color.argb(alpha, red, green, blue);
        }

        public static int RGB(int red, int green, int blue) {
            return android.graphics.Color.rgb(red, green, blue);
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int RIGHT = android.view.Gravity.RIGHT;
    }

    public static class Typeface {
        public static final android.graphics.Typeface MONOSPACE = android.graphics.Typeface.MONOSPACE;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    }

    /** The answers of Msgbox2, the same values as Android's dialog buttons. */
    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    /** p percent of the activity's width. */
    public static int PerXToCurrent(float p, BA ba) {
        return (int) (ba.vg.getWidth() * p / 100);
    }

    /** p percent of the activity's height. */
    public static int PerYToCurrent(float p, BA ba) {
        return (int) (ba.vg.getHeight() * p / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    /**
     * Formats with the device's locale: at least minInt integer digits, between minFrac and maxFrac
     * fraction digits, grouped when asked.
     */
    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumIntegerDigits(minInt);
        format.setMaximumFractionDigits(maxFrac);
        format.setMinimumFractionDigits(minFrac);
        format.setGroupingUsed(grouping);
        return format.format(number);
    }

    /**
     * Shows a dialog with each button whose text is not empty and returns the DialogResponse of the
     * button pressed once it is answered; a dialog closed another way gives CANCEL.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] answer = {DialogResponse.CANCEL};
        final boolean[] done = {false};
        if (Msgbox.isDismissing)
            return answer[0];
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, onClick);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, onClick);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, onClick);
        if (icon != null)
            builder.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                done[0] = true;
            }
        });
        Msgbox.showAndWait(builder.create(), done);
        return answer[0];
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts the intent from the current activity, or as a new task when there is none. */
    public static void StartActivity(BA ba, Object intent) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context context = activityBA != null ? activityBA.context : ba.context;
        // Only an Intent works here, unlike B4A's StartActivity, which also takes an activity by
        // name or module.
        Intent i = (Intent) intent;
        if (!(context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /** Resumes the sub on a later pass of the main loop, at the state it sets after this call. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    sub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    /** The view whose event is being handled. */
    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }
}

// Stand-in for the B4A runtime's ButtonWrapper: a button that also raises "name_down" and
// "name_up" when it is touched and released; the click still happens.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
    @Override
    protected Button newView(Context context) {
        return new Button(context);
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    ba.raiseEvent(v, eventName + "_down");
                else if (event.getAction() == MotionEvent.ACTION_UP)
                    ba.raiseEvent(v, eventName + "_up");
                return false;
            }
        });
    }
}

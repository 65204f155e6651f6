// Stand-in for the B4A runtime's EditTextWrapper: an EditText that also raises
// "name_textchanged(old, new)" and "name_focuschanged(hasFocus)".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    /** No input type: the field offers no soft keyboard. */
    public static final int INPUT_TYPE_NONE = 0;

    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().addTextChangedListener(new TextWatcher() {
            private String old;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Raised on the next loop pass, so the handler does not change the view inside its own
            // text change.
            public void afterTextChanged(Editable s) {
                ba.raiseEventFromUI(getObject(), eventName + "_textchanged", old, s.toString());
            }
        });
        // No name_enterpressed event is raised here, unlike B4A's EditText, which raises it when
        // enter is pressed.
        getObject().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                ba.raiseEvent(v, eventName + "_focuschanged", hasFocus);
            }
        });
    }

    /**
     * INPUT_TYPE_NONE keeps the text with its cursor, which a tap places, and only stops the soft
     * keyboard from showing; Android's own "no input type" would hide the cursor and ignore taps.
     */
    public void setInputType(int inputType) {
        if (inputType == INPUT_TYPE_NONE)
            getObject().setShowSoftInputOnFocus(false);
        else
            getObject().setInputType(inputType);
    }

    public int getSelectionStart() {
        return getObject().getSelectionStart();
    }

    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}

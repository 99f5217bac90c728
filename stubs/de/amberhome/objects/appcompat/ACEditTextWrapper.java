// Stand-in for the AppCompat library's EditText wrapper, over the framework's EditText.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACEditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText create(Context context) {
        return new EditText(context);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setText(Object text) {
        getObject().setText(String.valueOf(text));
    }
}

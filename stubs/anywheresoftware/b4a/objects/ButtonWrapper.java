// Stand-in for the B4A runtime: Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button create(Context context) {
        return new Button(context);
    }

    public void SetBackgroundImageNew(Bitmap b) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), b));
    }
}

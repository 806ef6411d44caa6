package c.a.a.a;

import android.view.View;

/** Stand-in for the terms dialog's cancel button action: closes the dialog and tells the listener. */
public class d_2$d implements View.OnClickListener {
    private final d_2 dialog;

    public d_2$d(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.p.dismiss();
        if (dialog.o != null) {
            dialog.o.b();
        }
    }
}

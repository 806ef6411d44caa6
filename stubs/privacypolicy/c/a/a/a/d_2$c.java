package c.a.a.a;

import android.view.View;

/**
 * Stand-in for the terms dialog's accept button action: remembers the acceptance, closes the
 * dialog and tells the listener.
 */
public class d_2$c implements View.OnClickListener {
    private final d_2 dialog;

    public d_2$c(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.q.edit().putBoolean("netKhirrPoliciesAccepted", true).apply();
        dialog.p.dismiss();
        if (dialog.o != null) {
            dialog.o.a();
        }
    }
}

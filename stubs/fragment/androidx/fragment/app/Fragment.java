// Stands in for androidx.fragment.app.Fragment: a piece of screen hosted by a FragmentActivity.
// Its FragmentManager (g) runs the hooks: a(Bundle) create, a(LayoutInflater, ViewGroup) the view,
// c(Bundle) and d(Bundle) once the view exists, v() resume; on removal w() pause, h() view gone, x() destroy,
// then it is detached: m(), n() and o() give null.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle p;
    public LayoutInflater X;
    FragmentActivity host;
    ViewGroup container;
    View view;
    boolean resumed;

    public static Fragment instantiate(Context context, String className) {
        try {
            return (Fragment) context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    public void setArguments(Bundle args) { p = args; }

    public Bundle getArguments() { return p; }

    public void a(Bundle savedInstanceState) {}

    public View a(LayoutInflater inflater, ViewGroup container) { return null; }

    public void c(Bundle savedInstanceState) {}

    public void d(Bundle savedInstanceState) {}

    public void v() {}

    public void w() {}

    public void h() {}

    public void x() {}

    public Context m() { return host; }

    public Context n() { return host; }

    public FragmentActivity o() { return host; }

    public FragmentActivity getActivity() { return o(); }

    public String a(int resId) { return host.getString(resId); }

    public String getString(int resId) { return a(resId); }

    public void a(Intent intent) { host.startActivity(intent); }

    public LayoutInflater f(Bundle savedInstanceState) { return X = host.getLayoutInflater(); }
}

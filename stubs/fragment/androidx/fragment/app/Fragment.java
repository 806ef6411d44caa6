// Stands in for androidx.fragment.app.Fragment: a piece of screen hosted by a FragmentActivity.
// Its FragmentManager runs the hooks: onCreate, onCreateView, onActivityCreated once the view exists,
// onResume; on removal onPause, onDestroyView, onDestroy, then it is detached: getContext(),
// requireContext() and getActivity() give null.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    private LayoutInflater layoutInflater;
    FragmentActivity host;
    ViewGroup container;
    View view;
    boolean resumed;

    public static Fragment instantiate(Context context, String className) {
        try {
            return (Fragment) context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Real Fragment throws Fragment.InstantiationException here, a RuntimeException
            // subclass.
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    public void setArguments(Bundle args) { arguments = args; }

    public Bundle getArguments() { return arguments; }

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onActivityCreated(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroyView() {}

    public void onDestroy() {}

    public Context getContext() { return host; }

    /**
     * Gives null once detached; the real requireContext throws IllegalStateException instead.
     */
    public Context requireContext() { return host; }

    public FragmentActivity getActivity() { return host; }

    /**
     * When detached this throws NullPointerException; the real one throws IllegalStateException.
     */
    public String getString(int resId) { return host.getString(resId); }

    public void startActivity(Intent intent) { host.startActivity(intent); }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater == null ? performGetLayoutInflater() : layoutInflater;
    }

    LayoutInflater performGetLayoutInflater() { return layoutInflater = host.getLayoutInflater(); }
}

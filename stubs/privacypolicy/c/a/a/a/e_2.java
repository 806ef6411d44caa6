package c.a.a.a;

import com.pelrorex.guru.R;

/** Stand-in for the terms dialog library's R class: its ids, layout and string, held by the app. */
public final class e_2 {

    public static final class a_2 {
        public static final int container = R.id.container;
        public static final int termsOfServiceTitle = R.id.termsOfServiceTitle;
        public static final int termsOfServiceSubtitleTextView = R.id.termsOfServiceSubtitleTextView;
        public static final int acceptTextView = R.id.acceptTextView;
        public static final int acceptButton = R.id.acceptButton;
        public static final int cancelTextView = R.id.cancelTextView;
        public static final int cancelButton = R.id.cancelButton;
        public static final int policiesRecyclerView = R.id.policiesRecyclerView;
    }

    public static final class b_2 {
        public static final int net_khirr_dialog_privacy_policies = R.layout.net_khirr_dialog_privacy_policies;
    }

    public static final class c_2 {
        public static final int net_khirr_accept = R.string.net_khirr_accept;
    }
}

// Short name for the support library's Fragment: hands the lifecycle of the real 28.0.0 class on
// to the short-named methods that the app's fragments override.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class x extends Fragment {
    private x target;
    private int targetRequestCode;

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
    }

    /** onStart. */
    public void c() {
    }

    /** onStop. */
    public void d() {
    }

    /** onResume. */
    public void o() {
    }

    /** onDestroy. */
    public void q() {
    }

    /** onActivityResult. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** The activity the fragment is attached to. */
    public final FragmentActivity g() {
        return getActivity();
    }

    public final Resources h() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    /**
     * The target fragment. Kept here, since the real setTargetFragment refuses a fragment that
     * names itself.
     */
    public void a(x fragment, int requestCode) {
        target = fragment;
        targetRequestCode = requestCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onStop() {
        super.onStop();
        d();
    }

    @Override
    public void onResume() {
        super.onResume();
        o();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        q();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a(requestCode, resultCode, data);
    }
}

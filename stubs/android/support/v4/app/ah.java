// Short name for the support library's FragmentManager: holds the real 28.0.0 manager for as.
package android.support.v4.app;

public class ah {
    final FragmentManager manager;

    public ah(FragmentManager manager) {
        this.manager = manager;
    }
}

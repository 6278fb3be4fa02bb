// Short name for the support library's FragmentPagerAdapter: hands on to the real 28.0.0 class.
package android.support.v4.app;

public abstract class as extends FragmentPagerAdapter {

    public as(ah fm) {
        super(fm.manager);
    }

    /** The number of pages. */
    public abstract int b();

    /** The fragment of a page. */
    public abstract x a(int position);

    /** The title of a page. */
    public CharSequence c(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }
}

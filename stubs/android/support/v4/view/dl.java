// Short name for the support library's ViewPager.OnPageChangeListener: the real 28.0.0 pager's
// calls are handed on to the short-named methods.
package android.support.v4.view;

public interface dl extends ViewPager.OnPageChangeListener {

    /** The scroll state changed. */
    void a(int state);

    /** The page scrolled. */
    void a(int position, float positionOffset, int positionOffsetPx);

    /** A page was selected. */
    void b(int position);

    @Override
    default void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        a(position, positionOffset, positionOffsetPx);
    }

    @Override
    default void onPageSelected(int position) {
        b(position);
    }
}

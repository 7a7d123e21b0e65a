/*
 * Shared activity base that counts resumed instances in a static field and remembers the last
 * fragment placed through showFragment.
 */
package alrivik.abacus;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shared by all BaseActivity subclasses: it goes up by one in onResume and down by one in
     * onPause, so it counts screens currently resumed.
     */
    public static int activeCount = 0;
    public Fragment currentFragment;
    public boolean resumed = false;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * The fragment's simple class name serves as both its tag and its back-stack name.
     * currentFragment is set before commit, which runs asynchronously.
     */
    public void showFragment(final int containerId, Fragment fragment, boolean addToBackStack) {
        this.currentFragment = fragment;
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack)
            ft.addToBackStack(fragment.getClass().getSimpleName());

        ft.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        activeCount--;
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        activeCount++;
        resumed = true;
    }
}

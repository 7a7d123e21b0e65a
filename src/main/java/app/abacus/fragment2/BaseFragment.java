package app.abacus.fragment2;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * This is true between onResume and onPause. Subclasses check it before updating views from async
     * results.
     */
    public boolean resumed = false;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
}

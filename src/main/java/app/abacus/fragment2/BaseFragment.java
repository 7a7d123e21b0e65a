package app.abacus.fragment2;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * This is true between G0 and B0. Subclasses check it before updating views from async
     * results.
     */
    public boolean resumed = false;

    @Override
    public void G0() {
        super.G0();
        resumed = true;
    }

    @Override
    public void B0() {
        super.B0();
        resumed = false;
    }
}

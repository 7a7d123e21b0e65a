/*
 * Inflates the fragment_intro layout through data binding and keeps the binding in a public field;
 * it adds no listeners or data, so the layout shows exactly as declared.
 */
package app.abacus.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.TextItemBinding;

import alrivik.abacus.R;

public class IntroFragment extends Fragment {
    public TextItemBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false);
        return binding.getRoot();
    }
}

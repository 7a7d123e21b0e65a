/*
 * Fills a seven-column grid with 42 numbered entries, 1 through 42, for the TutorialAdapter to
 * display. onViewCreated creates a fresh list each time before loadNumbers adds to it, so a
 * recreated view does not append a second set.
 */
package app.abacus.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.abacus.adapter.TutorialAdapter;
import app.data.Config;
import app.databinding.RecyclerBaseBinding;

import java.util.ArrayList;
import java.util.List;

import alrivik.abacus.R;

public class TutorialFragment extends Fragment {

    public RecyclerBaseBinding binding;
    public TutorialAdapter adapter;
    public List<Config> numbers;

    public TutorialFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        numbers = new ArrayList<>();
        loadNumbers();
    }

    public void loadNumbers(){
        // Each Config carries only its one-based number as a string, so index 0 becomes 1.
        // Forty-two items at seven per row make six full rows.
        for(int i = 0; i < 42; i++){
            Config config = new Config();
            config.value = (i + 1) + "";
            numbers.add(config);
        }
        adapter = new TutorialAdapter(getActivity(), numbers);
        GridLayoutManager verticalLayout = new GridLayoutManager(getActivity(), 7);
        binding.recyclerList.setLayoutManager(verticalLayout);
        binding.recyclerList.setAdapter(adapter);
    }
}

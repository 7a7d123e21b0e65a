/*
 * Lists Config entries as tutorial rows, one row per entry. Each row shows the entry's value as
 * its title and the fixed word Tutorial as its description.
 */
package app.abacus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Config;
import app.databinding.PageItemBaseBinding;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import alrivik.abacus.R;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialHolder> {

    public Context context;
    public List<Config> tutorials;
    public LayoutInflater inflater;

    /**
     * Keeps the given list without copying it, so the row count and contents follow that list.
     */
    public TutorialAdapter(Context context, List<Config> tutorials){
        this.context = context;
        this.tutorials = tutorials;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return tutorials.size();
    }

    @Override
    public TutorialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_tutorial_item, parent, false);
        return new TutorialHolder(view);
    }


    @Override
    public void onBindViewHolder(TutorialHolder holder, int position) {

        Config tutorial  = tutorials.get(position);
        // The title comes straight from the Config value field, while the description is the same
        // for every row.
        holder.binding.titleText.setText(tutorial.value);
        holder.binding.descriptionText.setText("Tutorial");


    }

    public class TutorialHolder extends RecyclerView.ViewHolder{

        public PageItemBaseBinding binding;

        public TutorialHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The binding wraps the inflated row view, and onBindViewHolder writes the title and
            // description through it.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

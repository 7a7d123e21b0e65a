/*
 * Binds a list of level records to achievement rows in a RecyclerView. onCreateViewHolder inflates
 * row_achiev and the holder attaches a data binding to it, then onBindViewHolder fills that
 * binding from the level at the holder's position. Each row shows a title numbered from one, the
 * level name, and a rating bar set to 0 or 3 from the level's achieved flag.
 */
package app.abacus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.LevelResponse;
import app.databinding.AchievementBindingBase;

import java.util.List;

import alrivik.abacus.R;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {

    private Context context;
    private List<LevelResponse.Level> items;
    private LayoutInflater inflater;

    public AchievementAdapter(Context context, List<LevelResponse.Level> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        // The position comes from the holder, not from the argument. The title adds one to it, so
        // the row at pos 0 reads Achievement 1.
        int pos = holder.getAdapterPosition();
        LevelResponse.Level level = items.get(pos);
        holder.binding.achievementText.setText("Achievement " + (pos + 1));
        holder.binding.detailText.setText(level.getLevelName());
        // An empty or null flag, or "0", counts as not achieved and shows 0 stars. Any other
        // value, such as "1", fills the bar with 3.
        if (TextUtils.isEmpty(level.getIsAchieved()) || level.getIsAchieved().equals("0"))
            holder.binding.ratingBar.setRating(0);
        else
            holder.binding.ratingBar.setRating(3);
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = inflater.inflate(R.layout.row_achiev, parent, false);
        return new AchievementViewHolder(convertView);
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        AchievementBindingBase binding;

        public AchievementViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }
}

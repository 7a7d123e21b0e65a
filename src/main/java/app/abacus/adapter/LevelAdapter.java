/*
 * Lists levels as numbered rows and opens only the level the user is on. currentLevel is fixed at
 * construction and splits the rows by position: earlier rows are marked done, the row at
 * currentLevel is open, and later rows are locked. A click on the open row stores a level position
 * preference and starts PageListActivity with the level's number, id and name. A click on a done
 * row only shows a toast, and a click on a locked row does nothing.
 */
package app.abacus.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.LevelResponse;
import app.databinding.LockItemBindingBase;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.List;

import alrivik.abacus.PageListActivity;
import alrivik.abacus.R;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private Context context;
    private List<LevelResponse.Level> levels;
    private int currentLevel;
    private LayoutInflater inflater;
    /**
     * Read only by dismissAndStart, which dismisses it only when it is non-null and showing.
     */
    private Dialog dialog;

    public LevelAdapter(Context context, List<LevelResponse.Level> levels, int currentLevel) {
        this.context = context;
        this.currentLevel = currentLevel;
        this.levels = levels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Closes a showing dialog first, then launches the given intent from the adapter's context.
     */
    private void dismissAndStart(Intent intent) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {

        LevelResponse.Level level = levels.get(position);
        // Rows are numbered from one, so position 0 shows "1".
        holder.binding.txtSubtitle.setText(String.valueOf(position + 1));
        holder.binding.txtTitle.setText("Level");
        // Example with currentLevel 2: positions 0 and 1 get the complete icon and done color,
        // position 2 hides the icon and uses the open color, and positions 3 and up get the
        // padlock and lock color.
        if (currentLevel > position) {
            holder.binding.imgLock.setVisibility(View.VISIBLE);
            // Every branch sets both the icon visibility and the text colors, so a recycled row
            // never keeps the state of the row it last showed.
            holder.binding.imgLock.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_complete));
            holder.binding.txtSubtitle.setTextColor(context.getResources().getColor(R.color.level_done));
            holder.binding.txtTitle.setTextColor(context.getResources().getColor(R.color.level_done));
        } else if (currentLevel == position) {
            holder.binding.imgLock.setVisibility(View.GONE);
            holder.binding.txtSubtitle.setTextColor(context.getResources().getColor(R.color.level_open));
            holder.binding.txtTitle.setTextColor(context.getResources().getColor(R.color.level_open));
        } else {
            holder.binding.imgLock.setVisibility(View.VISIBLE);
            holder.binding.imgLock.setImageDrawable(context.getResources().getDrawable(R.drawable.padlock_2));
            holder.binding.txtSubtitle.setTextColor(context.getResources().getColor(R.color.level_lock));
            holder.binding.txtTitle.setTextColor(context.getResources().getColor(R.color.level_lock));
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = inflater.inflate(R.layout.row_level_item, parent, false);
        return new LevelViewHolder(convertView);
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {
        LockItemBindingBase binding;

        public LevelViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the current level opens; completed levels show a notice
                    if (currentLevel == getLayoutPosition()) {
                        // The click test uses the layout position, but the level and its number
                        // are read at the adapter position.
                        LevelResponse.Level level = levels.get(getAdapterPosition());
                        // Any level name containing "toddler", in any letter case, stores 0 under
                        // levelPositionKey. Every other level stores -1.
                        if (level.getLevelName().toLowerCase().contains("toddler")) {
                            PreferenceHelper.putInt(context, AbacusUtils.levelPositionKey, 0);
                        } else {
                            PreferenceHelper.putInt(context, AbacusUtils.levelPositionKey, -1);
                        }
                        Intent intent = new Intent(context, PageListActivity.class);
                        // "levelName" carries the one-based row number as a string, not the name.
                        // The name itself goes under "level".
                        intent.putExtra("levelName", String.valueOf(getAdapterPosition() + 1));
                        intent.putExtra("levelId", level.getLevelId());
                        intent.putExtra("level", level.getLevelName());
                        dismissAndStart(intent);
                    } else if (currentLevel > getLayoutPosition()) {
                        // Only rows before currentLevel reach this branch. Rows after it fall
                        // through with no feedback.
                        AbacusUtils.showToast(context, context.getResources().getString(R.string.level_completed));
                    }
                }
            });

        }
    }
}

/*
 * Shows pages as numbered rows and passes clicks to a PageListener. currentPage is fixed at
 * construction and decides each row's look: earlier pages are marked done with a complete icon,
 * the current page is open with no icon, and later pages show a padlock. Unlike the level list, no
 * row is blocked here. Every click hands its adapter position to the listener, if one is set, and
 * the listener alone decides what a locked page does.
 */
package app.abacus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PageListener;
import app.data.PageItem;
import app.databinding.LevelItemBindingBase;

import java.util.List;

import alrivik.abacus.R;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

    private Context context;
    private List<PageItem> pages;
    private int currentPage;
    private LayoutInflater inflater;
    /**
     * Set through setListener. It stays null until then, and clicks are dropped while it is null.
     */
    private PageListener listener;

    public PageAdapter(Context context, List<PageItem> pages, int currentPage) {
        this.context = context;
        this.pages = pages;
        this.currentPage = currentPage;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {

        // The page and its one-based number come from the holder's adapter position. The done,
        // open or locked choice below uses the position argument.
        PageItem page = pages.get(holder.getAdapterPosition());
        holder.binding.levelTitle.setText(String.valueOf(holder.getAdapterPosition() + 1));
        holder.binding.levelSubtitle.setText("Page");
        // Example with currentPage 1: row 0 shows "1" with the complete icon, row 1 shows "2" with
        // no icon in the open color, and rows 2 and up show the padlock.
        if (currentPage > position) {
            holder.binding.imgLock.setVisibility(View.VISIBLE);
            holder.binding.imgLock.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_complete));
            holder.binding.levelTitle.setTextColor(context.getResources().getColor(R.color.level_done));
            holder.binding.levelSubtitle.setTextColor(context.getResources().getColor(R.color.level_done));
        } else if (currentPage == position) {
            holder.binding.imgLock.setVisibility(View.GONE);
            holder.binding.levelTitle.setTextColor(context.getResources().getColor(R.color.level_open));
            holder.binding.levelSubtitle.setTextColor(context.getResources().getColor(R.color.level_open));
        } else {
            holder.binding.imgLock.setVisibility(View.VISIBLE);
            holder.binding.imgLock.setImageDrawable(context.getResources().getDrawable(R.drawable.padlock_2));
            holder.binding.levelTitle.setTextColor(context.getResources().getColor(R.color.level_lock));
            holder.binding.levelSubtitle.setTextColor(context.getResources().getColor(R.color.level_lock));
        }
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = inflater.inflate(R.layout.row_page_item, parent, false);
        return new PageViewHolder(convertView);
    }

    /**
     * Can be called at any time, because each click reads the field when it happens rather than
     * when the holder is built.
     */
    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        LevelItemBindingBase binding;

        public PageViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position even for pages after currentPage. No lock check
                        // happens in this adapter.
                        listener.onPageSelected(getAdapterPosition());
                    }
                }
            });
        }
    }
}

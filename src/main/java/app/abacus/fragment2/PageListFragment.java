/*
 * Shows a level's pages in a seven-column grid where only one page, the first one not yet
 * completed, can be opened. newInstance copies the page list out of a PageListResponse.
 * onViewCreated resets startPosition and calls setupPageList, which derives that position and
 * hands it to a PageAdapter that reports taps back through onPageSelected. A tap on the start page
 * launches AbacusDetailActivity for a result through the host activity, which is cast to
 * PageListActivity. Taps on earlier pages show a page-completed toast.
 */
package app.abacus.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.abacus.adapter.PageAdapter;
import app.data.PageItem;
import app.data.PageListResponse;
import app.databinding.ListBaseBinding;
import app.listeners.PageListener;
import app.util.AbacusUtils;

import java.util.ArrayList;
import java.util.List;

import alrivik.abacus.AbacusDetailActivity;
import alrivik.abacus.PageListActivity;
import alrivik.abacus.R;

public class PageListFragment extends Fragment implements PageListener {
    public ListBaseBinding binding;
    public PageAdapter adapter;
    public List<?> items;
    public List<PageItem> pages = new ArrayList<>();

    public PageListFragment(){

    }

    public static PageListFragment newInstance(PageListResponse pageListResponse) {
        PageListFragment fragment = new PageListFragment();
        // A null response or null data leaves pages empty, which setupPageList then treats as
        // nothing completed.
        if(pageListResponse != null && pageListResponse.getData() != null){
            fragment.pages.addAll(pageListResponse.getData());
        }
        return fragment;
    }

    public int startPosition = -2;
    public void setupPageList(){
        // 0: nothing completed yet, size: all completed, else the first page not completed
        int notCompletedCount = 0, completedCount = 0;
        for(int i = 0; i < pages.size(); i++){
            PageItem item = pages.get(i);
            String isCompleted = "0";
            // A null completion flag counts as not completed, so a page with no flag can still
            // become the start page.
            if (item.getIsCompleted() == null) {
                isCompleted = "0";
            }else{
                isCompleted = item.getIsCompleted();
            }
            if(isCompleted.equalsIgnoreCase("0")){
                notCompletedCount++;
            }
            if(isCompleted.equalsIgnoreCase("1")){
                completedCount++;
            }
        }
        if(notCompletedCount == pages.size()){
            startPosition = 0;
        }else if(completedCount == pages.size()){
            startPosition = pages.size();
        }else {
            // Worked example: flags 1, null, 0 count as 1, 0, 0. That gives notCompletedCount 2
            // and completedCount 1, both different from the size 3, so this loop stops at index 1.
            // If no page is 0 and not all are 1, no index is found and startPosition stays -2.
            for (int i = 0; i < pages.size(); i++) {
                PageItem item = pages.get(i);
                String isCompleted = "0";
                if (item.getIsCompleted() == null) {
                    isCompleted = "0";
                }else{
                    isCompleted = item.getIsCompleted();
                }
                if (isCompleted.equalsIgnoreCase("0")) {
                    startPosition = i;
                    break;
                }
            }
        }
        Log.e("startposstartpos","" + startPosition);
        adapter = new PageAdapter(getActivity(), pages, startPosition);
        // The adapter reports taps through this listener, so it must be set before the grid can
        // react to taps.
        adapter.setListener(this);
        GridLayoutManager verticalLayout = new GridLayoutManager(getActivity(), 7);
        binding.recyclerView.setLayoutManager(verticalLayout);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pagelist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items = new ArrayList<>();
        // Resetting to -2 before recomputing keeps a value from a previous view from surviving
        // when the search finds nothing.
        startPosition = -2;
        setupPageList();
    }

    @Override
    public void onPageSelected(int position) {
        if (getActivity() != null) {
            PageItem item = pages.get(position);

            if (startPosition == position) {
                ((PageListActivity) getActivity()).rateDialogShown = Boolean.TRUE;
                Intent i = new Intent(getActivity(), AbacusDetailActivity.class);
                i.putExtra("page_name", "Page " + (position + 1));
                i.putExtra("page_id", item.getPageId());
                i.putExtra("level_id", item.getLevelId());
                i.putExtra("timer_on", item.getTimerOn());
                i.putExtra("timer", item.getTimer());
                // The detail screen is started through the activity with request code 301, so the
                // result goes to the host activity rather than to this fragment. The page name is
                // one-based: position 0 becomes Page 1.
                getActivity().startActivityForResult(i, 301);
            } else {
                // Pages after startPosition do nothing on tap. With startPosition -2, no tap
                // opens a page.
                if(startPosition > position){
                    AbacusUtils.showToast(getActivity(),getActivity().getResources().getString(R.string.page_completed));
                }
            }
        }
    }
}

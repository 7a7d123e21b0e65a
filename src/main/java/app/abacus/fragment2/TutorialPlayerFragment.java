/*
 * Lets the user pick a tutorial video by its title and opens it in a video app or, failing that, a
 * browser. newInstance copies the videos from a PageListResponse and builds a parallel list of
 * titles in the same order, so the index chosen in the dialog also indexes tutorials. When the
 * view is created, a list dialog offers the titles, or a toast reports that none were found.
 */
package app.abacus.fragment2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.data.PageListResponse;
import app.data.VideoItem;
import app.databinding.LayoutBaseBinding;
import app.util.AbacusUtils;

import java.util.ArrayList;

import alrivik.abacus.R;

public class TutorialPlayerFragment extends Fragment {

    public LayoutBaseBinding binding;
    public ArrayList<VideoItem> tutorials;
    public ArrayList<String> languageNames;

    public static TutorialPlayerFragment newInstance(PageListResponse pageListResponse){
        TutorialPlayerFragment fragment = new TutorialPlayerFragment();
        if(pageListResponse != null && pageListResponse.getVideos() != null){
            // A null response or null videos leaves both lists null, and onViewCreated handles
            // that as having no tutorials.
            fragment.tutorials = new ArrayList<>(pageListResponse.getVideos());
            fragment.setLanguageNames(fragment.tutorials);
        }
        return fragment;
    }

    public final void setLanguageNames(ArrayList<VideoItem> tutorials) {
        languageNames = new ArrayList<>();
        for(VideoItem item : tutorials){
            languageNames.add(item.getTitle());
        }
    }

    public TutorialPlayerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_player, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null list and an empty one both fall through to the toast.
        if(languageNames != null && languageNames.size() > 0) {
            AbacusUtils.showListDialog(getActivity(), "Select Language", languageNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The app-scheme intent is tried first. If no activity can handle it, the web
                    // address built from the same video key is opened instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("vnd.youtube:" + tutorials.get(which).getVideoKey()));
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + tutorials.get(which).getVideoKey()));
                    try {
                        startActivity(intent);

                    } catch (ActivityNotFoundException ex) {
                        startActivity(intentBrowser);
                    }
                }
            });
        }else{
            AbacusUtils.showToast(getActivity(), getString(R.string.no_tut_found));
        }
    }
}

/*
 * Shows a single card that opens AbacusDetailActivity in counting mode when tapped, and clears the
 * shared AppSession instance each time the fragment resumes. It also acts as an ApiCallback: a
 * reply with request id 102 is cast to CountingResponse and its status is checked, while failure
 * and no-network callbacks do nothing.
 */
package app.abacus.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.ApiCallback;
import app.api.BaseResponse;
import app.data.AppSession;
import app.data.counting.CountingResponse;
import app.databinding.CardTextBindingBase;

import alrivik.abacus.AbacusDetailActivity;
import alrivik.abacus.R;

public class CountingFragment extends Fragment implements ApiCallback{

    public CardTextBindingBase binding;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so any AppSession state left over from another screen is dropped
        // whenever this fragment comes back into view.
        AppSession.clearInstance();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_counting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cardRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),AbacusDetailActivity.class);
                // This is the only extra set, so the detail screen gets no page or level ids from
                // this launch.
                i.putExtra("isCounting", true);
                startActivity(i);
            }
        });
    }

    @Override
    public void onSuccess(int requestId, BaseResponse response) {
        switch (requestId) {

            case 102:
                // The cast assumes request 102 always delivers a CountingResponse. The status is
                // checked for null or empty before equals is called, so a missing status is simply
                // skipped.
                CountingResponse countingResponse = (CountingResponse) response;
                if (!TextUtils.isEmpty(countingResponse.getStatus())) {
                    if (countingResponse.getStatus().equals("success")) {

                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestId, Throwable error) {

    }

    @Override
    public void onNoNetwork(int requestId) {

    }
}

/*
 * Lists the current user's level achievements. onViewCreated starts a request through ApiClient
 * with request code 102, and the result comes back through the ApiCallback methods. onSuccess
 * builds an AchievementAdapter and attaches it with a vertical LinearLayoutManager. Results are
 * applied only while the fragment is resumed, using the flag kept by BaseFragment.
 */
package app.abacus.fragment2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.abacus.adapter.AchievementAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BaseResponse;
import app.data.LevelResponse;
import app.databinding.QuestionListBindingBase;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import alrivik.abacus.R;

public class AchievementFragment extends BaseFragment implements ApiCallback {
    public QuestionListBindingBase binding;
    public AchievementAdapter adapter;
    public List<?> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_achievement,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        items = new ArrayList<>();
        loadAchievements();
    }

    public final void loadAchievements() {
        // userId and BaseUrl come from preferences with empty-string defaults; the request is sent
        // even when either is empty.
        String userId = PreferenceHelper.getString(getActivity(), "userId", "");

        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(getContext(), "BaseUrl", ""));
        Call call = apiClient.apiService.getLevelAchievement(userId);
        // Request code 102 ties this call to the matching case in onSuccess.
        apiClient.request(getActivity(), call, 102, this);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        // The request code is not checked, so every no-network report shows the same toast.
        AbacusUtils.showToast(getActivity(), getResources().getString(R.string.no_internet_connection));
    }

    @Override
    public void onSuccess(int requestCode, BaseResponse response) {
        // A response that arrives while paused is dropped, not kept, so the list stays empty until
        // loadAchievements runs again.
        if (resumed) {
            switch (requestCode) {
                case 102:
                    LevelResponse responseData = (LevelResponse) response;
                    // Only a non-empty status equal to "success" fills the list; any other status
                    // leaves it as it was.
                    if (!TextUtils.isEmpty(responseData.getStatus()) && responseData.getStatus().equals("success")) {
                        adapter = new AchievementAdapter(getActivity(),
                                responseData.getData());

                        binding.questionList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.questionList.setAdapter(adapter);

                    }
            }
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {

    }
}

/*
 * Loads the user's level achievements from the server and lays them out in a seven-column grid
 * whose adapter is told which level to start from. onViewCreated checks connectivity and then
 * either calls loadLevels or shows a no-internet toast. loadLevels reads the user id and base URL
 * from preferences and issues request 102 with this fragment as the callback. onSuccess runs only
 * while the inherited resumed flag is set; it counts achieved and unachieved levels to derive the
 * start position and then builds the LevelAdapter.
 */
package app.abacus.fragment2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.abacus.adapter.LevelAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BaseResponse;
import app.data.LevelResponse;
import app.databinding.RecyclerViewBinding;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.List;

import retrofit2.Call;

import alrivik.abacus.R;

public class HomeFragment extends BaseFragment implements ApiCallback {

    public RecyclerViewBinding binding;
    public LevelAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a connection no request is sent and the grid stays empty.
        if (AbacusUtils.isNetworkAvailable(getActivity()))
            loadLevels();
        else
            AbacusUtils.showToast(getActivity(), getResources().getString(R.string.no_internet_connection));
    }

    public final void loadLevels() {
        String userId = PreferenceHelper.getString(getActivity(), "userId", "");
        // The base URL comes from preferences with an empty default. Request id 102 ties the reply
        // back to the case handled in onSuccess.
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(getContext(), "BaseUrl", ""));
        Call call = apiClient.apiService.getLevelAchievement(userId);
        apiClient.request(getActivity(), call, 102, this);
    }

    @Override
    public void onSuccess(int requestId, BaseResponse response) {
        // Replies that arrive while resumed is false are dropped without building the grid.
        if (resumed) {
            switch (requestId) {
                case 102:
                    LevelResponse levelResponse = (LevelResponse) response;
                    if (!TextUtils.isEmpty(levelResponse.getStatus())) {
                        if (levelResponse.getStatus().equals("success")) {
                            List<LevelResponse.Level> list = levelResponse.getData();
                            // 0: nothing achieved yet, the list size: all achieved, else the first level not achieved
                            int startPos = -2;
                            // Worked example: isAchieved values 1, 1, 0, 1 give notAchievedCount 1
                            // and achievedCount 3. Neither equals the size 4, so the search below
                            // picks index 2. An empty list makes notAchievedCount 0 equal to the
                            // size 0, which gives 0.
                            int notAchievedCount = 0, achievedCount = 0;
                            for(int i = 0; i < list.size(); i++){
                                LevelResponse.Level level = list.get(i);
                                if(level.getIsAchieved().equalsIgnoreCase("0")){
                                    notAchievedCount++;
                                }
                                if(level.getIsAchieved().equalsIgnoreCase("1")){
                                    achievedCount++;
                                }
                            }
                            if(notAchievedCount == list.size()){
                                startPos = 0;
                            }else if(achievedCount == list.size()){
                                startPos = list.size();
                            }else {
                                // This loop can only fail to find a 0 when some values are neither
                                // 0 nor 1, for example 1 and 2. In that case startPos stays -2.
                                for (int i = 0; i < list.size(); i++) {
                                    LevelResponse.Level level = list.get(i);
                                    if (level.getIsAchieved().equalsIgnoreCase("0")) {
                                        startPos = i;
                                        break;
                                    }
                                }
                            }
                            adapter = new LevelAdapter(getActivity(), levelResponse.getData(), startPos);
                            // A span count of 7 puts seven levels on each row.
                            GridLayoutManager verticalLayout = new GridLayoutManager(getActivity(), 7);
                            binding.recyclerView.setLayoutManager(verticalLayout);
                            binding.recyclerView.setAdapter(adapter);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestId, Throwable error) {

    }

    @Override
    public void onNoNetwork(int requestId) {

    }
}

/*
 * Shows an about screen: the app's versionName from PackageManager goes into titleText after the
 * word "version", and a tap on versionText opens the app_url string resource through an
 * ACTION_VIEW intent.
 */
package app.abacus.fragment2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AboutBindingBase;

import alrivik.abacus.R;

public class AboutFragment extends Fragment {

    public AboutBindingBase aboutBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aboutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);

        try {
            // If the package lookup throws NameNotFoundException, the exception is only printed
            // and titleText keeps its layout text.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            aboutBinding.titleText.setText("version " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        aboutBinding.versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appUrl = getResources().getText(R.string.app_url) + "";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(appUrl));
                // startActivity throws ActivityNotFoundException when nothing on the device
                // handles the parsed URI.
                startActivity(i);
            }
        });

        return aboutBinding.getRoot();
    }
}

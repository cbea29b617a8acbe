/*
 * Shows a screen of buttons that open the agency's pages on social networks, plus a back button.
 * The buttons share one click handler, which maps the view's tag to a SocialMediaData constant and
 * opens that constant's URL in the matching app when the package manager can resolve it, and
 * otherwise with any handler for the link. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dalralia.gen_procuratura.main.more.social_networks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dalralia.gen_procuratura.base.BaseFragment;
import com.dalralia.gen_procuratura.databinding.FragmentMoreSocialNetworksBinding;
import com.dalralia.gen_procuratura.main.more.MoreViewModel;

import java.util.List;

public class SocialNetworksFragment extends BaseFragment {
    private FragmentMoreSocialNetworksBinding binding;
    private MoreViewModel viewModel;

    /**
     * Each constant pairs an Android package name with a web URL; openSocialNetwork looks
     * constants up by name, so a constant's name must match a clickable view's tag exactly.
     */
    private enum SocialMediaData {
        INSTAGRAM("com.instagram.android", "https://www.instagram.com/sampleagency/"),
        VKONTAKTE("com.vkontakte.android", "https://vk.com/sampleagency"),
        TWITTER("com.twitter.android", "https://twitter.com/sampleagency"),
        FACEBOOK("com.facebook.katana", "https://www.facebook.com/sampleagency/"),
        ODNOKLASSNIKI("ru.ok.android", "https://ok.ru/sampleagency"),
        YOUTUBE("com.google.android.youtube", "https://www.youtube.com/user/sampleagency"),
        RUTUBE("ru.rutube.app", "https://rutube.ru/u/sampleagency"),
        TELEGRAM("org.telegram.messenger", "https://t.me/sampleagency"),
        MAX("ru.max.messenger", "https://max.ru/sampleagency");

        String packageName;
        String url;

        SocialMediaData(String packageName, String url) {
            this.packageName = packageName;
            this.url = url;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreSocialNetworksBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(self).get(MoreViewModel.class);

        binding.backBtn.setOnClickListener(v -> self.onBackPressed());

        binding.vk.setOnClickListener(this::openSocialNetwork);

        binding.ok.setOnClickListener(this::openSocialNetwork);

        binding.youtube.setOnClickListener(this::openSocialNetwork);

        binding.rutube.setOnClickListener(this::openSocialNetwork);

        binding.telegram.setOnClickListener(this::openSocialNetwork);

        binding.max.setOnClickListener(this::openSocialNetwork);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment itself lives
        // on.
        binding = null;
    }

    private void openSocialNetwork(View v) {
        // valueOf throws IllegalArgumentException when the tag matches no constant name, and
        // getTag must not be null, so each wired view needs one of these names as its tag.
        SocialMediaData media = SocialMediaData.valueOf(v.getTag().toString());

        Uri uri = Uri.parse(media.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to the package makes only that app eligible to open the URL.
        intent.setPackage(media.packageName);
        if (isIntentAvailable(intent)) {
            startActivity(intent);
        } else {
            // Without a package the same URL goes to whatever activity handles it, such as a
            // browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(media.url)));
        }
    }

    private boolean isIntentAvailable(Intent intent) {
        final PackageManager packageManager = self.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category, which an
        // implicit intent passed to startActivity requires.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}

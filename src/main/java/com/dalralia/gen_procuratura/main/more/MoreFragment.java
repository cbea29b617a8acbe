/*
 * Shows the More screen, whose menu rows are reordered and hidden at runtime from a saved
 * bottom-menu list, and connects each row to a navigation destination. After the view is created,
 * inflateMainContainer reads the saved list and the app language from SecureStorage. It counts how
 * many entries belong before the marker and moves every known row into llContainer at its place
 * after that marker. initOnClicks then attaches the listeners, and onDestroyView drops the
 * binding.
 */
package com.dalralia.gen_procuratura.main.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.base.BaseFragment;
import com.dalralia.gen_procuratura.databinding.FragmentMoreBinding;
import com.dalralia.gen_procuratura.utils.SecureStorage;
import com.dalralia.gen_procuratura.utils.helper.StringUtils;

import java.util.List;

public class MoreFragment extends BaseFragment {
    private MoreViewModel viewModel;
    private FragmentMoreBinding binding;
    /**
     * Number of list entries up to and including the -1 marker; rows at those indexes are removed
     * from the container rather than re-added.
     */
    private int notVisibleMenuItemsCount;

    public MoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(self).get(MoreViewModel.class);
        // Reordering runs before listeners are attached; both work on views already inflated by
        // onCreateView.
        inflateMainContainer(view);
        initOnClicks();
    }

    private void initOnClicks() {
        binding.news.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.newsFragment));
        binding.services.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.servicesFragment));
        binding.handling.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_HandlingFragment));
        binding.contacts.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.contactsFragment));

        binding.aboutDepartment.setOnClickListener(view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_aboutDepartmentFragment));
        binding.management.setOnClickListener(view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_managementFragment));
        binding.massMedia.setOnClickListener(view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_massMediaFragment));
        binding.socialNetworks.setOnClickListener(view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_socialNetworksFragment));
        binding.documentsSample.setOnClickListener(view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_documentsSampleFragment));
        // The library destination depends on the stored language: "en" opens the English library
        // screen, and any other value opens the default one.
        binding.libraryDocumentation.setOnClickListener(view -> {
            var storage = SecureStorage.getInstance(self);
            if (storage.getAppLanguage().equals("en"))
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_documentsLibraryEnFragment);
            else
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_documentLibraryFragment);
        });
        binding.chatbot.setOnClickListener(view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_chatBotFragment));
        binding.quiz.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.action_moreFragment_to_quizFragment));

        binding.themeSettings.setOnClickListener(view -> NavHostFragment.findNavController((this)).navigate(R.id.action_moreFragment_to_ThemeSettings));

    }

    private void inflateMainContainer(View view) {
        var storage = SecureStorage.getInstance(self);
        var bottomMenuList = StringUtils.Companion.jsonToArrayList(storage.getBottomMenuItems());

        // Under English, the value 9 is dropped from the list. The Object cast selects
        // remove(Object), so it removes the value 9, not the element at index 9. Entries after it
        // shift left by one, and no removeAndAddView call is made for the documents_sample row.
        if ("en".equals(storage.getAppLanguage())) {
            bottomMenuList.remove((Object) 9);
        }

        // Items before the -1 marker are hidden from this screen
        notVisibleMenuItemsCount = bottomMenuList.indexOf(-1) + 1;
        // The count above is 0 when there is no marker, because indexOf returns -1, so every
        // listed row is shown. For [1, 2, -1, 4, 6] the count is 3, so contacts goes to position 0
        // and about_department to position 1.
        inflateMainContainer(view, view.findViewById(R.id.llContainer), bottomMenuList);
    }

    private void inflateMainContainer(View view, LinearLayoutCompat llContainer, List<Integer> bottomMenuList) {
        // Walks the list in order, so each row's final position follows its index. Values with no
        // case, such as -1 or 5, are skipped but still take up an index.
        for (int i = 0; i < bottomMenuList.size(); i++) {
            var item = bottomMenuList.get(i);
            switch (item) {
                case 1:
                    removeAndAddView(view, llContainer, i, R.id.news);
                    break;
                case 2:
                    removeAndAddView(view, llContainer, i, R.id.services);
                    break;
                case 3:
                    removeAndAddView(view, llContainer, i, R.id.handling);
                    break;
                case 4:
                    removeAndAddView(view, llContainer, i, R.id.contacts);
                    break;
                case 6:
                    removeAndAddView(view, llContainer, i, R.id.about_department);
                    break;
                case 7:
                    removeAndAddView(view, llContainer, i, R.id.management);
                    break;
                case 8:
                    removeAndAddView(view, llContainer, i, R.id.library_documentation);
                    break;
                case 9:
                    removeAndAddView(view, llContainer, i, R.id.documents_sample);
                    break;
                case 10:
                    removeAndAddView(view, llContainer, i, R.id.mass_media);
                    break;
                case 11:
                    removeAndAddView(view, llContainer, i, R.id.social_networks);
                    break;
                case 12:
                    removeAndAddView(view, llContainer, i, R.id.quiz);
                    break;
                case 13:
                    removeAndAddView(view, llContainer, i, R.id.chatbot);
                    break;
                case 14:
                    removeAndAddView(view, llContainer, i, R.id.themeSettings);
                    break;
            }
        }
    }

    /**
     * Detaches the row first, since Android refuses to add a view that still has a parent. Rows
     * whose index falls before notVisibleMenuItemsCount stay detached; the others are inserted at
     * their index minus that count and made visible.
     */
    private void removeAndAddView(View view, LinearLayoutCompat llContainer, int i, int viewId) {
        View menuItemView = view.findViewById(viewId);
        llContainer.removeView(menuItemView);
        if (i >= notVisibleMenuItemsCount) {
            llContainer.addView(menuItemView, i - notVisibleMenuItemsCount);
            menuItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding because the fragment object can outlive its view; listeners and
        // lookups must not use binding after this point.
        binding = null;
    }

}

/*
 * Shows a screen of four buttons, each moving the navigation controller to a different destination
 * through its own nav-graph action. The view binding is created in onCreateView, used to wire the
 * click listeners in onViewCreated and released in onDestroyView, so it is valid only between
 * those calls.
 */
package com.dalralia.gen_procuratura.main.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.base.BaseFragment;
import com.dalralia.gen_procuratura.databinding.FragmentServicesBinding;
import com.dalralia.gen_procuratura.main.MainViewModel;

public class ServicesFragment extends BaseFragment {
    private FragmentServicesBinding binding;
    private MainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentServicesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the MainViewModel to this fragment, so it gets its own
        // instance rather than one shared with the host activity.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Each action id must be an action leaving this fragment's destination in the nav graph;
        // otherwise navigate throws IllegalArgumentException.
        binding.erkBtn.setOnClickListener(view1 -> FragmentKt
                .findNavController(ServicesFragment.this)
                .navigate(R.id.action_servicesFragment_to_erkFragment));

        binding.legalEntitiesInspectionBtn.setOnClickListener(view1 -> FragmentKt
                .findNavController(ServicesFragment.this)
                .navigate(R.id.action_servicesFragment_to_legalEntitiesInspectionFragment));

        binding.governmentInspectionBtn.setOnClickListener(view1 -> FragmentKt
                .findNavController(ServicesFragment.this)
                .navigate(R.id.action_servicesFragment_to_governmentInspectionFragment));

        binding.law248Btn.setOnClickListener(view1 -> FragmentKt
                .findNavController(ServicesFragment.this)
                .navigate(R.id.action_servicesFragment_to_law248InspectionFragment));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        binding = null;
    }
}

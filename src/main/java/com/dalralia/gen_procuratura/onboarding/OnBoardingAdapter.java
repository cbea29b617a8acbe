package com.dalralia.gen_procuratura.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralia.gen_procuratura.databinding.ItemOnboardingBinding;

import java.util.List;

/**
 * The pages of OnBoardingActivity. One player serves every page: play() moves it to the selected
 * page's view and starts that page's raw video.
 */
public class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder> {

    private final List<OnBoardingItem> items;
    private ExoPlayer player;
    private PlayerView currentPlayerView;

    public OnBoardingAdapter(List<OnBoardingItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public OnBoardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OnBoardingViewHolder(ItemOnboardingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OnBoardingViewHolder holder, int position) {
        OnBoardingItem item = items.get(position);
        holder.binding.textTitle.setText(item.getTitle());
        holder.binding.textDescription.setText(item.getDescription());
        holder.binding.videoOnBoarding.setVisibility(View.VISIBLE);
        holder.binding.imageOnBoarding.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void play(PlayerView playerView, int position) {
        if (currentPlayerView != null) currentPlayerView.setPlayer(null);
        currentPlayerView = playerView;
        if (player == null) player = new ExoPlayer.Builder(playerView.getContext()).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri("android.resource://" + playerView.getContext().getPackageName()
                + "/" + items.get(position).getVideo()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    static class OnBoardingViewHolder extends RecyclerView.ViewHolder {
        final ItemOnboardingBinding binding;

        OnBoardingViewHolder(ItemOnboardingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

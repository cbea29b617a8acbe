/*
 * Holds direct references to the news-detail screen's views. inflate turns the layout into a view
 * tree, bind searches that tree for each required child view by id, and the private constructor
 * stores what bind found in public final fields next to the ConstraintLayout root. Control runs
 * from inflate to bind to the constructor, and bind can also be called on its own for a tree
 * inflated elsewhere. The lookups run one at a time, and the first absent id stops the search and
 * is thrown as a NullPointerException naming that id. As a result, a binding exists only when
 * every listed view was found.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.smarteist.autoimageslider.SliderView;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that was present in the tree when bind ran. The fields are final and are never reassigned.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
    /**
     * Top-level view of the tree given to bind, exposed only through getRoot. It is never searched
     * for by id, because the lookups look only below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the view bind found for the matching id. The declared class
     * must match the view's class in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final GPTextView author;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView btnInfoVoice;

    @NonNull
    public final FrameLayout btnPlayNewsVoice;

    @NonNull
    public final ImageView btnVoiceClose;

    @NonNull
    public final ImageView btnVoicePlayPause;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final GPTextView content;

    @NonNull
    public final GPTextView currentImageTV;

    @NonNull
    public final GPTextView date;

    @NonNull
    public final ConstraintLayout downloadAll;

    @NonNull
    public final ImageView downloadAllIv;

    @NonNull
    public final GPTextView downloadAllTv;

    /**
     * filesRV and newsRecycler are distinct RecyclerViews found under different ids, so setting up
     * one has no effect on the other.
     */
    @NonNull
    public final RecyclerView filesRV;

    @NonNull
    public final ConstraintLayout filesWrap;

    @NonNull
    public final ImageView icPlayNewsVoice;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout imageContainer;

    /**
     * SliderView comes from the autoimageslider library. bind only finds it and applies no
     * settings to it.
     */
    @NonNull
    public final SliderView imageSlider;

    @NonNull
    public final RelativeLayout imagesDownloadRL;

    @NonNull
    public final ProgressBar loaderProgressbar;

    @NonNull
    public final RecyclerView newsRecycler;

    @NonNull
    public final RelativeLayout progressBarRl;

    @NonNull
    public final GPTextView recommendedTitle;

    @NonNull
    public final ConstraintLayout save;

    @NonNull
    public final ImageView saveIv;

    @NonNull
    public final GPTextView saveTv;

    /**
     * scrollView is a descendant of the ConstraintLayout root, not the root itself, so getRoot and
     * scrollView return different views.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout share;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final GPTextView shareTv;

    /**
     * ShimmerFrameLayout comes from the Facebook shimmer library. bind only finds it and does
     * nothing else with it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final GPTextView title;

    @NonNull
    public final GPTextView tvVoiceCurrentTime;

    @NonNull
    public final GPTextView tvVoiceTotalTime;

    @NonNull
    public final LinearLayout voiceListenBlock;

    @NonNull
    public final ProgressBar voiceLoadingProgress;

    @NonNull
    public final LinearLayout voicePlayerBlock;

    @NonNull
    public final SeekBar voiceSeekbar;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null. The argument
     * order must match the call in bind exactly, because many parameters share a type, such as
     * ImageView or GPTextView, and a swap would still compile.
     */
    private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull GPTextView author,
            @NonNull ImageView backBtn, @NonNull ImageView btnInfoVoice,
            @NonNull FrameLayout btnPlayNewsVoice, @NonNull ImageView btnVoiceClose,
            @NonNull ImageView btnVoicePlayPause, @NonNull CardView cardView,
            @NonNull GPTextView content, @NonNull GPTextView currentImageTV,
            @NonNull GPTextView date, @NonNull ConstraintLayout downloadAll,
            @NonNull ImageView downloadAllIv, @NonNull GPTextView downloadAllTv,
            @NonNull RecyclerView filesRV, @NonNull ConstraintLayout filesWrap,
            @NonNull ImageView icPlayNewsVoice, @NonNull ImageView image,
            @NonNull ConstraintLayout imageContainer, @NonNull SliderView imageSlider,
            @NonNull RelativeLayout imagesDownloadRL, @NonNull ProgressBar loaderProgressbar,
            @NonNull RecyclerView newsRecycler, @NonNull RelativeLayout progressBarRl,
            @NonNull GPTextView recommendedTitle, @NonNull ConstraintLayout save,
            @NonNull ImageView saveIv, @NonNull GPTextView saveTv,
            @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout share,
            @NonNull ImageView shareIv, @NonNull GPTextView shareTv,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull GPTextView title,
            @NonNull GPTextView tvVoiceCurrentTime, @NonNull GPTextView tvVoiceTotalTime,
            @NonNull LinearLayout voiceListenBlock, @NonNull ProgressBar voiceLoadingProgress,
            @NonNull LinearLayout voicePlayerBlock, @NonNull SeekBar voiceSeekbar) {
        // These are one-to-one stores. No view is changed, so the tree stays exactly as it was
        // inflated.
        this.rootView = rootView;
        this.author = author;
        this.backBtn = backBtn;
        this.btnInfoVoice = btnInfoVoice;
        this.btnPlayNewsVoice = btnPlayNewsVoice;
        this.btnVoiceClose = btnVoiceClose;
        this.btnVoicePlayPause = btnVoicePlayPause;
        this.cardView = cardView;
        this.content = content;
        this.currentImageTV = currentImageTV;
        this.date = date;
        this.downloadAll = downloadAll;
        this.downloadAllIv = downloadAllIv;
        this.downloadAllTv = downloadAllTv;
        this.filesRV = filesRV;
        this.filesWrap = filesWrap;
        this.icPlayNewsVoice = icPlayNewsVoice;
        this.image = image;
        this.imageContainer = imageContainer;
        this.imageSlider = imageSlider;
        this.imagesDownloadRL = imagesDownloadRL;
        this.loaderProgressbar = loaderProgressbar;
        this.newsRecycler = newsRecycler;
        this.progressBarRl = progressBarRl;
        this.recommendedTitle = recommendedTitle;
        this.save = save;
        this.saveIv = saveIv;
        this.saveTv = saveTv;
        this.scrollView = scrollView;
        this.share = share;
        this.shareIv = shareIv;
        this.shareTv = shareTv;
        this.shimmerLayout = shimmerLayout;
        this.title = title;
        this.tvVoiceCurrentTime = tvVoiceCurrentTime;
        this.tvVoiceTotalTime = tvVoiceTotalTime;
        this.voiceListenBlock = voiceListenBlock;
        this.voiceLoadingProgress = voiceLoadingProgress;
        this.voicePlayerBlock = voicePlayerBlock;
        this.voiceSeekbar = voiceSeekbar;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which is the view a caller adds or
     * returns as the screen's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, the root's layout parameters are
     * not resolved against any container.
     */
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters while
        // inflate still returns the layout's own root rather than parent, which is the view bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
        // Attaching happens before bind runs. If a required view is missing, the root is already
        // inside parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout. The tree's root must be a ConstraintLayout,
     * and every looked-up id must resolve below it.
     */
    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view
        int id;
        // A break jumps past this block to the throw, with id still holding the id that failed.
        // Reaching the return inside the block means no lookup failed.
        missingId: {
            // Lookups run in the same order as the fields. id is reassigned before each lookup, so
            // at any break it names the view that could not be found.
            id = R.id.author;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view carries the id.
            GPTextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btn_info_voice;
            ImageView btnInfoVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoVoice == null) {
                break missingId;
            }

            id = R.id.btn_play_news_voice;
            FrameLayout btnPlayNewsVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayNewsVoice == null) {
                break missingId;
            }

            id = R.id.btn_voice_close;
            ImageView btnVoiceClose = ViewBindings.findChildViewById(rootView, id);
            if (btnVoiceClose == null) {
                break missingId;
            }

            id = R.id.btn_voice_play_pause;
            ImageView btnVoicePlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnVoicePlayPause == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.content;
            GPTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.currentImageTV;
            GPTextView currentImageTV = ViewBindings.findChildViewById(rootView, id);
            if (currentImageTV == null) {
                break missingId;
            }

            id = R.id.date;
            GPTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // Example: if the layout lacks R.id.downloadAll but has the ten views before it, the
            // search stops here with id equal to R.id.downloadAll. downloadAllIv and every later
            // id are then never looked up, even if they are also missing.
            id = R.id.downloadAll;
            ConstraintLayout downloadAll = ViewBindings.findChildViewById(rootView, id);
            if (downloadAll == null) {
                break missingId;
            }

            id = R.id.downloadAllIv;
            ImageView downloadAllIv = ViewBindings.findChildViewById(rootView, id);
            if (downloadAllIv == null) {
                break missingId;
            }

            id = R.id.downloadAllTv;
            GPTextView downloadAllTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadAllTv == null) {
                break missingId;
            }

            id = R.id.filesRV;
            RecyclerView filesRV = ViewBindings.findChildViewById(rootView, id);
            if (filesRV == null) {
                break missingId;
            }

            id = R.id.filesWrap;
            ConstraintLayout filesWrap = ViewBindings.findChildViewById(rootView, id);
            if (filesWrap == null) {
                break missingId;
            }

            id = R.id.ic_play_news_voice;
            ImageView icPlayNewsVoice = ViewBindings.findChildViewById(rootView, id);
            if (icPlayNewsVoice == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.image_slider;
            SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            id = R.id.imagesDownloadRL;
            RelativeLayout imagesDownloadRL = ViewBindings.findChildViewById(rootView, id);
            if (imagesDownloadRL == null) {
                break missingId;
            }

            id = R.id.loader_progressbar;
            ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgressbar == null) {
                break missingId;
            }

            id = R.id.news_recycler;
            RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (newsRecycler == null) {
                break missingId;
            }

            id = R.id.progress_bar_rl;
            RelativeLayout progressBarRl = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRl == null) {
                break missingId;
            }

            id = R.id.recommendedTitle;
            GPTextView recommendedTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendedTitle == null) {
                break missingId;
            }

            id = R.id.save;
            ConstraintLayout save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.saveIv;
            ImageView saveIv = ViewBindings.findChildViewById(rootView, id);
            if (saveIv == null) {
                break missingId;
            }

            id = R.id.saveTv;
            GPTextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            // The scroll view is found like any other child, so it is required even though it is
            // not the root.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share;
            ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.shareIv;
            ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
            if (shareIv == null) {
                break missingId;
            }

            id = R.id.shareTv;
            GPTextView shareTv = ViewBindings.findChildViewById(rootView, id);
            if (shareTv == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.title;
            GPTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_voice_current_time;
            GPTextView tvVoiceCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_voice_total_time;
            GPTextView tvVoiceTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTotalTime == null) {
                break missingId;
            }

            id = R.id.voice_listen_block;
            LinearLayout voiceListenBlock = ViewBindings.findChildViewById(rootView, id);
            if (voiceListenBlock == null) {
                break missingId;
            }

            id = R.id.voice_loading_progress;
            ProgressBar voiceLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (voiceLoadingProgress == null) {
                break missingId;
            }

            id = R.id.voice_player_block;
            LinearLayout voicePlayerBlock = ViewBindings.findChildViewById(rootView, id);
            if (voicePlayerBlock == null) {
                break missingId;
            }

            // This is the last lookup, so voiceSeekbar is reported missing only when every earlier
            // id was found. Because only the first absent view is ever reported, fixing one may
            // reveal the next on a later run.
            id = R.id.voice_seekbar;
            SeekBar voiceSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (voiceSeekbar == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root class throws
            // ClassCastException here, after all the lookups have succeeded.
            return new FragmentNewsDetailBinding((ConstraintLayout) rootView, author, backBtn,
                    btnInfoVoice, btnPlayNewsVoice, btnVoiceClose, btnVoicePlayPause, cardView,
                    content, currentImageTV, date, downloadAll, downloadAllIv, downloadAllTv,
                    filesRV, filesWrap, icPlayNewsVoice, image, imageContainer, imageSlider,
                    imagesDownloadRL, loaderProgressbar, newsRecycler, progressBarRl,
                    recommendedTitle, save, saveIv, saveTv, scrollView, share, shareIv, shareTv,
                    shimmerLayout, title, tvVoiceCurrentTime, tvVoiceTotalTime, voiceListenBlock,
                    voiceLoadingProgress, voicePlayerBlock, voiceSeekbar);
        }
        // getResourceName turns the numeric id into a name in package:type/entry form, for example
        // one ending in id/date, so the message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.dalralia.gen_procuratura.onboarding;

/**
 * One page of OnBoardingActivity: a title, a description and the raw video it plays. A page made
 * from the video alone has empty texts.
 */
public class OnBoardingItem {
    private final String title;
    private final String description;
    private final int video;

    public OnBoardingItem(String title, String description, int video) {
        this.title = title;
        this.description = description;
        this.video = video;
    }

    public OnBoardingItem(int video) {
        this("", "", video);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getVideo() {
        return video;
    }
}

package com.galnonia.beenlovememory.models;

/**
 * One page of the first-run onboarding pager (shown by MultiModeAdapter mode 0).
 */
public class OnboardingPage extends CategoryItem {

    /**
     * Adds nothing to CategoryItem.
     */
    public OnboardingPage() {
    }
}

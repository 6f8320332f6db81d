/*
 * Binds the gift animation views found in a host view to a shared action manager, lazily and at
 * most once per view until a reset. initAnimate maps a type string to one of the private binders.
 * Each binder looks up its view by id inside the host view, registers it with the manager as an
 * animation listener, and hands the manager back to it as its action listener. showNoticeAnimation
 * binds the notice view the same way but is called directly instead of through the type switch.
 * resetGiftViews releases every bound view and clears its field, so the next request binds that
 * view again.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.text.TextUtils;
import android.view.View;

import com.torlenor.xiaoju.R;

public class LiveGiftLayoutManager {

    /**
     * Host view searched by id. Every gift view the binders look up must be a descendant of it;
     * otherwise findViewById yields null and the two calls that follow throw.
     */
    private View mView;
    /**
     * Shared by all gift views: each one is registered with it as an animation listener and also
     * receives it as its action listener.
     */
    private LiveGiftActionManager mLiveGiftActionManager;

    /**
     * Each gift view field stays null until its type is first requested and goes back to null in
     * resetGiftViews. A non-null field is the only marker that the view is already bound.
     */
    private LiveViewForGiftBox mLiveViewForGiftBox;
    private LiveViewForGiftHeart mLiveViewForGiftHeart;
    private LiveViewForGiftChest mLiveViewForGiftChest;
    private LiveViewForGiftKiss mLiveViewForGiftKiss;
    private LiveViewForGiftCar mLiveViewForGiftCar;
    private LiveViewForGiftBlueLover mLiveViewForGiftBlueLover;
    private LiveViewForGiftPlane mLiveViewForGiftPlane;
    private LiveViewForGiftLove520 mLiveViewForGiftLove520;
    private LiveViewForGiftLove1314 mLiveViewForGiftLove1314;
    private LiveForGiftLuckFireworks mLiveForGiftLuckFireworks;
    private LiveForGiftAroundTheWorld mLiveForGiftAroundTheWorld;
    private LiveForGiftSpacewalk mLiveForGiftSpacewalk;
    private LiveForGiftLuxuryYacht mLiveForGiftLuxuryYacht;
    private LiveForGiftThroughCloudRocket mLiveForGiftThroughCloudRocket;
    private LiveViewForGiftNotice mLiveViewForGiftNotice;

    /**
     * Only stores the two references; no view is looked up until a gift type is requested.
     */
    public LiveGiftLayoutManager(View view, LiveGiftActionManager manager) {
        this.mView = view;
        this.mLiveGiftActionManager = manager;

    }

    /**
     * Type keys are matched exactly and case-sensitively. For example, "blue_lover" binds the view
     * whose getAnimate also returns "blue_lover", while "Blue_Lover" or any unlisted key falls
     * through the switch and does nothing.
     */
    public void initAnimate(String type) {
        // Null and empty strings return early, which also keeps the switch from throwing a
        // NullPointerException on a null key.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "box":
                showBoxAnimation();
                break;
            case "chest":
                showChestAnimation();
                break;
            case "blue_lover":
                showBlueLoverAnimation();
                break;
            case "car":
                showCarAnimation();
                break;
            case "heart":
                showHeartAnimation();
                break;
            case "kiss":
                showKissAnimation();
                break;
            case "plane":
                showPlaneAnimation();
                break;
            case "love_520":
                showLove520Animation();
                break;
            case "love_1314":
                showLove1314Animation();
                break;
            case "luck_fireworks":
                showLuckFireworksAnimation();
                break;
            case "around_the_world":
                showAroundTheWorldAnimation();
                break;
            case "spacewalk":
                showSpacewalkAnimation();
                break;
            case "luxury_yacht":
                showLuxuryYachtAnimation();
                break;
            case "through_cloud_rocket":
                showThroughCloudRocketAnimation();
                break;
        }
    }

    /**
     * Binds only on the first request. Later calls with "box" find the field set and return
     * without touching the manager, so the view is registered once per bind.
     */
    private void showBoxAnimation() {
        if (mLiveViewForGiftBox == null) {
            // If the host view has no child with this id, the lookup gives null and the
            // registration on the next line fails.
            mLiveViewForGiftBox = mView.findViewById(R.id.view_gift_box);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftBox);
            mLiveViewForGiftBox.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showKissAnimation() {
        if (mLiveViewForGiftKiss == null) {
            mLiveViewForGiftKiss = mView.findViewById(R.id.view_gift_kiss);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftKiss);
            mLiveViewForGiftKiss.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showChestAnimation() {
        if (mLiveViewForGiftChest == null) {
            mLiveViewForGiftChest = mView.findViewById(R.id.view_gift_chest);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftChest);
            mLiveViewForGiftChest.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showHeartAnimation() {
        if (mLiveViewForGiftHeart == null) {
            mLiveViewForGiftHeart = mView.findViewById(R.id.view_gift_heart);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftHeart);
            mLiveViewForGiftHeart.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showBlueLoverAnimation() {
        if (mLiveViewForGiftBlueLover == null) {
            mLiveViewForGiftBlueLover = mView.findViewById(R.id.view_gift_blue_lover);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftBlueLover);
            mLiveViewForGiftBlueLover.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showCarAnimation() {
        if (mLiveViewForGiftCar == null) {
            mLiveViewForGiftCar = mView.findViewById(R.id.view_gift_car);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftCar);
            mLiveViewForGiftCar.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showPlaneAnimation() {
        if (mLiveViewForGiftPlane == null) {
            mLiveViewForGiftPlane = mView.findViewById(R.id.view_gift_plane);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftPlane);
            mLiveViewForGiftPlane.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showLove520Animation() {
        if (mLiveViewForGiftLove520 == null) {
            mLiveViewForGiftLove520 = mView.findViewById(R.id.view_gift_love_520);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftLove520);
            mLiveViewForGiftLove520.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showLove1314Animation() {
        if (mLiveViewForGiftLove1314 == null) {
            mLiveViewForGiftLove1314 = mView.findViewById(R.id.view_gift_love_1314);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftLove1314);
            mLiveViewForGiftLove1314.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    /**
     * From here on the fields use the LiveFor prefix, but the binding steps are the same as for
     * the views above.
     */
    private void showLuckFireworksAnimation() {
        if (mLiveForGiftLuckFireworks == null) {
            mLiveForGiftLuckFireworks = mView.findViewById(R.id.view_gift_luck_fireworks);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftLuckFireworks);
            mLiveForGiftLuckFireworks.setLiveGiftActionListener(mLiveGiftActionManager);

        }
    }

    private void showAroundTheWorldAnimation() {
        if (mLiveForGiftAroundTheWorld == null) {
            mLiveForGiftAroundTheWorld = mView.findViewById(R.id.view_gift_around_the_world);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftAroundTheWorld);
            mLiveForGiftAroundTheWorld.setLiveGiftActionListener(mLiveGiftActionManager);

        }
    }

    private void showSpacewalkAnimation() {
        if (mLiveForGiftSpacewalk == null) {
            mLiveForGiftSpacewalk = mView.findViewById(R.id.view_gift_spacewalk);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftSpacewalk);
            mLiveForGiftSpacewalk.setLiveGiftActionListener(mLiveGiftActionManager);

        }
    }

    private void showLuxuryYachtAnimation() {
        if (mLiveForGiftLuxuryYacht == null) {
            mLiveForGiftLuxuryYacht = mView.findViewById(R.id.view_gift_luxury_yacht);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftLuxuryYacht);
            mLiveForGiftLuxuryYacht.setLiveGiftActionListener(mLiveGiftActionManager);

        }
    }

    private void showThroughCloudRocketAnimation() {
        if (mLiveForGiftThroughCloudRocket == null) {
            mLiveForGiftThroughCloudRocket = mView.findViewById(R.id.view_gift_through_cloud_rocket);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftThroughCloudRocket);
            mLiveForGiftThroughCloudRocket.setLiveGiftActionListener(mLiveGiftActionManager);

        }
    }

    /**
     * Unlike the other binders, this one is public and is not reachable from initAnimate, so
     * callers bind the notice view by calling it directly.
     */
    public void showNoticeAnimation() {
        if (mLiveViewForGiftNotice == null) {
            mLiveViewForGiftNotice = mView.findViewById(R.id.view_gift_notice);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftNotice);
            mLiveViewForGiftNotice.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    /**
     * Each bound view's release runs before its field is cleared, and views that were never bound
     * are skipped. Calling this twice in a row is harmless because the second pass finds every
     * field null.
     */
    public void resetGiftViews() {
        if (mLiveViewForGiftBox != null) {
            mLiveViewForGiftBox.release();
            // Clearing the field makes the next initAnimate("box") look the view up again and
            // register it with the manager again.
            mLiveViewForGiftBox = null;
        }
        if (mLiveViewForGiftHeart != null) {
            mLiveViewForGiftHeart.release();
            mLiveViewForGiftHeart = null;
        }
        if (mLiveViewForGiftChest != null) {
            mLiveViewForGiftChest.release();
            mLiveViewForGiftChest = null;
        }
        if (mLiveViewForGiftKiss != null) {
            mLiveViewForGiftKiss.release();
            mLiveViewForGiftKiss = null;
        }
        if (mLiveViewForGiftCar != null) {
            mLiveViewForGiftCar.release();
            mLiveViewForGiftCar = null;
        }
        if (mLiveViewForGiftBlueLover != null) {
            mLiveViewForGiftBlueLover.release();
            mLiveViewForGiftBlueLover = null;
        }
        if (mLiveViewForGiftPlane != null) {
            mLiveViewForGiftPlane.release();
            mLiveViewForGiftPlane = null;
        }
        if (mLiveViewForGiftLove520 != null) {
            mLiveViewForGiftLove520.release();
            mLiveViewForGiftLove520 = null;
        }
        if (mLiveViewForGiftLove1314 != null) {
            mLiveViewForGiftLove1314.release();
            mLiveViewForGiftLove1314 = null;
        }
        if (mLiveForGiftLuckFireworks != null) {
            mLiveForGiftLuckFireworks.release();
            mLiveForGiftLuckFireworks = null;
        }
        if (mLiveForGiftAroundTheWorld != null) {
            mLiveForGiftAroundTheWorld.release();
            mLiveForGiftAroundTheWorld = null;
        }
        if (mLiveForGiftSpacewalk != null) {
            mLiveForGiftSpacewalk.release();
            mLiveForGiftSpacewalk = null;
        }
        if (mLiveForGiftLuxuryYacht != null) {
            mLiveForGiftLuxuryYacht.release();
            mLiveForGiftLuxuryYacht = null;
        }
        if (mLiveForGiftThroughCloudRocket != null) {
            mLiveForGiftThroughCloudRocket.release();
            mLiveForGiftThroughCloudRocket = null;
        }
        // The notice view is reset as well, so after a reset showNoticeAnimation has to be called
        // again before that view is bound.
        if (mLiveViewForGiftNotice != null) {
            mLiveViewForGiftNotice.release();
            mLiveViewForGiftNotice = null;
        }
    }
}

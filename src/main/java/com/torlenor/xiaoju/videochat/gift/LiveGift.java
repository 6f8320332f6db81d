/*
 * Holds the string keys for the gift animation types. Each animation view returns one of them from
 * getAnimate, and LiveGiftActionManager compares it with a gift's animateType to pick the view
 * that plays the gift.
 */
package com.torlenor.xiaoju.videochat.gift;

public interface LiveGift {
    /**
     * The key that LiveForGiftSpacewalk returns from getAnimate.
     */
    String LIVE_GIFT_ANIMATE_SPACEWALK = "spacewalk";

    // 蓝色妖姬
    String LIVE_GIFT_ANIMATE_BLUE_LOVER = "blue_lover";

    String LIVE_GIFT_ANIMATE_NOTICE = "notice";

    // 吻
    String LIVE_GIFT_ANIMATE_KISS = "kiss";

    String LIVE_GIFT_ANIMATE_LOVE_1314 = "love_1314";

    String LIVE_GIFT_ANIMATE_LOVE_520 = "love_520";

    // 飞机
    String LIVE_GIFT_ANIMATE_PLANE = "plane";

    // 直通云霄
    String LIVE_GIFT_ANIMATE_THROUGH_CLOUD_ROCKET = "through_cloud_rocket";

    // 环游世界
    String LIVE_GIFT_ANIMATE_AROUND_THE_WORLD = "around_the_world";

    // 幸运烟火
    String LIVE_GIFT_ANIMATE_LUCK_FIREWORKS = "luck_fireworks";

    // 爱心上飞
    String LIVE_GIFT_ANIMATE_HEART = "heart";

    // 盒子
    String LIVE_GIFT_ANIMATE_BOX = "box";

    // 豪华游艇
    String LIVE_GIFT_ANIMATE_LUXURY_YACHT = "luxury_yacht";

    // 座驾
    String LIVE_GIFT_ANIMATE_CAR = "car";

    // 宝箱
    String LIVE_GIFT_ANIMATE_CHEST = "chest";
}

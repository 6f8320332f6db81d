/*
 * Single callback that DialogHandlerProxy calls when the user accepts an upgrade prompt.
 */
package com.torlenor.xiaoju.main;

import com.torlenor.xiaoju.common.model.UpgradeEntity;

public interface IUpgrade {
    void startUpgradeActivity(UpgradeEntity upgradeEntity);
}

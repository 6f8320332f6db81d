/*
 * Fills ViewHolderProviderPool with list-cell providers, pairing each model class with one
 * provider instance. Each register call keys a provider by the Class passed in, so an item's
 * class, not its content, decides which provider handles it. Every provider is constructed inside
 * this method, and calling it again builds a fresh set of instances. The pairs are grouped by
 * screen: skills and servicer pool, store, messages and settings, feed blocks, order lists, order
 * detail, verification, and the professional and speedy lists.
 */
package com.torlenor.xiaoju.common;

import com.solnevel.beyond.list.helper.ViewHolderProviderPool;
import com.torlenor.xiaoju.customer.model.DefaultCategoryBlock;
import com.torlenor.xiaoju.customer.model.ProfessionalCellModel;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.customer.model.StoreEmptyCellModel;
import com.torlenor.xiaoju.customer.model.StoreHistoryCellModel;
import com.torlenor.xiaoju.customer.model.VideoBlock;
import com.torlenor.xiaoju.customer.profession.ProfessionalListViewHolderProvider;
import com.torlenor.xiaoju.customer.viewholder.DefaultVHProvider;
import com.torlenor.xiaoju.customer.viewholder.StoreEmptyViewHolderProvider;
import com.torlenor.xiaoju.customer.viewholder.StoreHistoryTitleProvider;
import com.torlenor.xiaoju.customer.viewholder.StoreHistoryViewHolderProvider;
import com.torlenor.xiaoju.customer.viewholder.StoreViewHolderProvider;
import com.torlenor.xiaoju.customer.viewholder.VideoVHProvider;
import com.torlenor.xiaoju.customer.viewmodel.StoreHistoryTitleModel;
import com.torlenor.xiaoju.main.model.SettingCellModel;
import com.torlenor.xiaoju.main.model.SettingLogoutCellModel;
import com.torlenor.xiaoju.main.viewholder.SettingLogoutViewHolderProvider;
import com.torlenor.xiaoju.main.viewholder.SettingViewHolderProvider;
import com.torlenor.xiaoju.message.model.MessageCellModel;
import com.torlenor.xiaoju.message.viewholder.MessageListViewHolderProvider;
import com.torlenor.xiaoju.order.model.ClientRate;
import com.torlenor.xiaoju.order.model.OrderDetailCellModel;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderDetailLonger;
import com.torlenor.xiaoju.order.model.OrderListCellModel;
import com.torlenor.xiaoju.order.model.OrderLongerCellModel;
import com.torlenor.xiaoju.order.model.OrderOnLineListCellModel;
import com.torlenor.xiaoju.order.model.ServiceRate;
import com.torlenor.xiaoju.order.model.VerifyUsers;
import com.torlenor.xiaoju.order.viewholder.OrderDetailClientRateVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderDetailLongerVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderDetailServiceRateVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderDetailTopVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderListVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderLongerVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderOnLineListVHProvider;
import com.torlenor.xiaoju.order.viewholder.VerifyDetailVHProvider;
import com.torlenor.xiaoju.order.viewholder.VerifyUserVHProvider;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.publish.manager.SpeedyListVHProvider;
import com.torlenor.xiaoju.servicer.viewholder.SkillListViewHolderProvider;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.viewholder.ServicerPoolViewHolderProvider;

public class ViewHolderProviderHelper {

    public static void register() {
        // Most providers take a true argument, while StoreHistoryTitleProvider, both settings
        // providers, and the longer-order, rate and verify-user providers use no-argument
        // constructors.
        ViewHolderProviderPool.register(SkillDetails.class, new SkillListViewHolderProvider(true));
        ViewHolderProviderPool.register(ServicerPoolInfo.class, new ServicerPoolViewHolderProvider(true));
        // Store screen cells: a normal store item, an empty placeholder, history items, and the
        // history title, whose model class comes from the viewmodel package rather than model.
        ViewHolderProviderPool.register(StoreCellModel.class, new StoreViewHolderProvider(true));
        ViewHolderProviderPool.register(StoreEmptyCellModel.class, new StoreEmptyViewHolderProvider(true));
        ViewHolderProviderPool.register(StoreHistoryCellModel.class, new StoreHistoryViewHolderProvider(true));
        ViewHolderProviderPool.register(StoreHistoryTitleModel.class, new StoreHistoryTitleProvider());
        // Message list and settings rows; the logout row has its own model class, so it is bound
        // to a provider separate from ordinary setting rows.
        ViewHolderProviderPool.register(MessageCellModel.class, new MessageListViewHolderProvider(true));
        ViewHolderProviderPool.register(SettingCellModel.class, new SettingViewHolderProvider());
        ViewHolderProviderPool.register(SettingLogoutCellModel.class, new SettingLogoutViewHolderProvider());
        // Video blocks and default category blocks from the customer model package each map to
        // their own provider.
        ViewHolderProviderPool.register(VideoBlock.class, new VideoVHProvider(true));
        ViewHolderProviderPool.register(DefaultCategoryBlock.class, new DefaultVHProvider(true));
        // Order list cells, with separate model classes for longer orders, the plain list and the
        // online list.
        ViewHolderProviderPool.register(OrderLongerCellModel.class, new OrderLongerVHProvider());
        ViewHolderProviderPool.register(OrderListCellModel.class, new OrderListVHProvider(true));
        ViewHolderProviderPool.register(OrderOnLineListCellModel.class, new OrderOnLineListVHProvider(true));
        // Order detail sections: the top part, the longer-order part, and the service and client
        // rate parts, each keyed by its own model class.
        ViewHolderProviderPool.register(OrderDetailCellModel.class, new OrderDetailTopVHProvider(true));
        ViewHolderProviderPool.register(OrderDetailLonger.class, new OrderDetailLongerVHProvider());
        ViewHolderProviderPool.register(ServiceRate.class, new OrderDetailServiceRateVHProvider());
        ViewHolderProviderPool.register(ClientRate.class, new OrderDetailClientRateVHProvider());
        // Verification cells; the order-package OrderDetailInfo class is paired with
        // VerifyDetailVHProvider here.
        ViewHolderProviderPool.register(VerifyUsers.class, new VerifyUserVHProvider());
        ViewHolderProviderPool.register(OrderDetailInfo.class, new VerifyDetailVHProvider(true));
        // ServiceDatingInfo from the servicer home package is paired with SpeedyListVHProvider
        // from the publish manager package.
        ViewHolderProviderPool.register(ProfessionalCellModel.class,new ProfessionalListViewHolderProvider(true));
        ViewHolderProviderPool.register(ServiceDatingInfo.class,new SpeedyListVHProvider(true));
    }
}
